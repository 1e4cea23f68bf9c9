/*
 * Manages the overlay windows: each layer is a View paired with its LayoutParams, and showLayers
 * and hideLayers add or remove layers from WindowManager by OverlayAction. The constructor sets
 * only the store, settings, card values and the 3 dp offset, so windowManager and each view and
 * params field must be assigned before any layer is shown or hidden. Start-up ends in
 * onStartResult, which shows the buttons when tokens exist and otherwise shows the progress bar
 * and asks RewardManager for the current count.
 */
package app.capture;

import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CloseAction;
import app.model.ElixirAdjustment;
import app.model.OverlayAction;
import app.overlay.cards.CardAdapter;
import app.util.AppUtils;
import app.util.EncryptedStore;

import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.shared.objects.Dimensions;
import brackets.elixircounter.shared.objects.Setting;
import brackets.elixircounter.shared.objects.Values;

public class OverlayViews {
    public OverlayService service;
    public EncryptedStore appData;
    public Setting setting;
    public Dimensions dimensionsInfo;
    public WindowManager windowManager;

    public View buttonsView;
    public View cardsView;
    public View textView;
    public View progressView;
    public View stopView;
    public View addView;
    public View cardsLabelView;

    public ConstraintLayout buttonsLayout;
    public ConstraintLayout cardsLayout;

    public Button tokenButton;
    public Button reopenButton;
    public Button manualButton;
    public Button closeButton;
    public Button stopButton;
    public Button addButton;

    public WindowManager.LayoutParams buttonsParams;
    public WindowManager.LayoutParams cardsLabelParams;
    public WindowManager.LayoutParams cardsListParams;
    public WindowManager.LayoutParams progressParams;
    public WindowManager.LayoutParams stopParams;
    public WindowManager.LayoutParams statusParams;
    public WindowManager.LayoutParams addParams;

    public RecyclerView cardList;
    public TextView confidenceText;
    public TextView statusText;
    public CardAdapter cardAdapter;

    public boolean visible;

    /**
     * Card-row position and size; startOverlay reads y and height to place the card list and the
     * layers below it.
     */
    public Values values;
    public final int wrapSize = WindowManager.LayoutParams.WRAP_CONTENT;
    public final int matchSize = WindowManager.LayoutParams.MATCH_PARENT;
    public int screenOffset;
    /**
     * windowType and windowFlags feed every params object built by createLayoutParams, so they
     * must be set first.
     */
    public int windowType;
    public int windowFlags;

    public OverlayViews(OverlayService service) {
        this.service = service;
        this.appData = EncryptedStore.getInstance(service);
        this.setting = EncryptedStore.getSetting(service);
        dimensionsInfo = appData.getDimensions();
        values = dimensionsInfo.cards;
        screenOffset = AppUtils.dpToPx(service, 3);
        visible = true;
    }

    // Layers are addressed by their OverlayAction
    public void showLayers(OverlayAction... actions) {
        // addView throws if the view is already attached, so a layer that may be showing is hidden
        // first, as showStopButton and showButtonsOrError do.
        for (int i = 0, times = actions.length; i < times; i++) {
            OverlayAction action = actions[i];

            switch (action) {
                case BUTTONS:
                    // Showing the buttons pushes the stop button below them; showing PROGRESS_BAR
                    // returns it to the top.
                    windowManager.addView(buttonsView, buttonsParams);
                    showStopButton(true);
                    break;
                case STOP:
                    windowManager.addView(stopView, stopParams);
                    break;
                // RETRY shows progressView, while PROGRESS_BAR shows cardsLabelView.
                case RETRY:
                    windowManager.addView(progressView, progressParams);
                    break;
                case PROGRESS_BAR:
                    windowManager.addView(cardsLabelView, cardsLabelParams);
                    showStopButton(false);
                    break;
                case CARDS:
                    windowManager.addView(cardsView, cardsListParams);
                    break;
                case TEXTS:
                    windowManager.addView(textView, statusParams);
                    break;
                case ADD:
                    windowManager.addView(addView, addParams);
                    break;
                default:
                    break;
            }
        }
    }

    public final void showStopButton(boolean extend) {
        // With buttonHeight 120 px and an 8 px offset, the stop button sits at y 128 when extended
        // and 8 otherwise; it is removed and re-added so the new y takes effect.
        stopParams.y = extend ? dimensionsInfo.display.buttonHeight + screenOffset : screenOffset;
        hideLayers(OverlayAction.STOP);
        showLayers(OverlayAction.STOP);
    }

    public final WindowManager.LayoutParams createLayoutParams(int width, int height) {
        return new WindowManager.LayoutParams(width, height, windowType, windowFlags, PixelFormat.TRANSLUCENT);
    }

    public final void removeLayer(View layer) {
        // Skipping detached views makes hiding an absent layer a no-op, unlike showLayers.
        if (layer.isAttachedToWindow())
            windowManager.removeView(layer);
    }

    public void hideLayers(OverlayAction... actions) {
        for (int i = 0, times = actions.length; i < times; i++) {
            OverlayAction action = actions[i];

            switch (action) {
                case BUTTONS:
                    removeLayer(buttonsView);
                    break;
                case STOP:
                    removeLayer(stopView);
                    break;
                case RETRY:
                    removeLayer(progressView);
                    break;
                case PROGRESS_BAR:
                    removeLayer(cardsLabelView);
                    break;
                case CARDS:
                    removeLayer(cardsView);
                    break;
                case TEXTS:
                    removeLayer(textView);
                    break;
                case ADD:
                    removeLayer(addView);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * MODE sets the stop button text and ELIXIR the status text; other actions are ignored.
     */
    public void setLabel(OverlayAction type, String text) {
        switch (type) {
            case MODE:
                stopButton.setText(text);
                break;
            case ELIXIR:
                statusText.setText(text);
                break;
            default:
                break;
        }
    }

    public void showButtonsOrError(boolean hasTokens) {
        // The progress bar is removed in both outcomes; with tokens the buttons are re-added,
        // otherwise the service is told to reopen the app.
        hideLayers(OverlayAction.PROGRESS_BAR);

        if (hasTokens) {
            hideLayers(OverlayAction.BUTTONS);
            showLayers(OverlayAction.BUTTONS);
        } else {
            AppUtils.showToast(service, service.getString(R.string.no_tokens));
            service.postState(CloseAction.REOPEN_APP);
        }
    }

    /**
     * Without tokens the count is read with KEEP_AS_IS, which writes nothing and only reports the
     * value back through onTick.
     */
    public final void onStartResult(boolean hasTokens) {
        if (hasTokens)
            showButtonsOrError(true);
        else {
            showLayers(OverlayAction.PROGRESS_BAR);
            service.rewardManager.applyReward(service, ElixirAdjustment.KEEP_AS_IS);
        }
    }
}
