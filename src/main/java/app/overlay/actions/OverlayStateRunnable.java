/*
 * Runnable that steps the overlay back by one state each time it runs, choosing by its CloseAction
 * and by which views are attached. Any action other than NO_ACTION swaps the working layers for
 * the RETRY layer and tags the close button with the action. Otherwise an attached cards view is
 * closed first, then an attached stop view. Only when neither is attached does the service
 * disconnect from HomeActivity and stop itself.
 */
package app.overlay.actions;

import android.view.WindowManager;

import brackets.elixircounter.home.screens.OverlayService;

import app.capture.OverlayViews;
import app.model.CloseAction;
import app.model.ElixirAdjustment;
import app.model.OverlayAction;

public final class OverlayStateRunnable implements Runnable {
    public final OverlayService service;
    public final CloseAction action;

    public OverlayStateRunnable(OverlayService service, CloseAction action) {
        this.service = service;
        this.action = action;
    }

    @Override
    public final void run() {
        OverlayViews overlay = service.overlayWindow;
        // The service only stops when no overlay state is left to step back from
        boolean destroyOverlay = false;
        if (action != CloseAction.NO_ACTION) {
            overlay.hideLayers(OverlayAction.BUTTONS, OverlayAction.PROGRESS_BAR, OverlayAction.CARDS, OverlayAction.TEXTS, OverlayAction.ADD);

            WindowManager.LayoutParams layoutParams = overlay.progressParams;
            // An x of 0 counts as unset, so the progress window is placed one and a third
            // card-strip widths from the left. For example, a width of 300 gives 300 + 100 = 400.
            if (layoutParams.x == 0) {
                layoutParams.x = overlay.cardsView.getWidth() + (overlay.cardsView.getWidth() / 3);
            }

            overlay.closeButton.setTag(action);
            overlay.showLayers(OverlayAction.RETRY);

            overlay.showStopButton(false);
        } else if (overlay.cardsView.isAttachedToWindow()) {
            // The cards view is checked before the stop view, so the stop view is only stepped
            // back from once the cards view is gone; onStartResult is passed false here and true
            // below.
            overlay.hideLayers(OverlayAction.CARDS, OverlayAction.TEXTS, OverlayAction.ADD);
            overlay.onStartResult(false);
        } else if (overlay.stopView.isAttachedToWindow()) {
            // Leaving the stop view first applies an INCREASE reward, with a null first argument,
            // and only then removes the progress bar.
            overlay.service.rewardManager.applyReward(null, ElixirAdjustment.INCREASE);
            overlay.hideLayers(OverlayAction.PROGRESS_BAR);
            overlay.onStartResult(true);
        } else {
            destroyOverlay = true;
        }

        if (destroyOverlay) {
            // homeActivity can be null here; the disconnect is then skipped, but the service still
            // stops.
            if (service.homeActivity != null) {
                service.homeActivity.disconnectOverlay();
            }

            service.stopSelf();
        }
    }
}
