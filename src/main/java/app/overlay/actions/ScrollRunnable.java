/*
 * Runnable that tells the overlay's card adapter what changed, with delta encoding the change. 0
 * redraws every item, a positive value marks that one position as changed, and a negative value
 * marks position -delta as removed.
 */
package app.overlay.actions;

import androidx.recyclerview.widget.RecyclerView;

import brackets.elixircounter.home.screens.OverlayService;

import app.capture.OverlayViews;

public final class ScrollRunnable implements Runnable {
    public final OverlayService service;
    public final int delta;

    public ScrollRunnable(OverlayService service, int delta) {
        this.service = service;
        this.delta = delta;
    }

    @Override
    public final void run() {
        OverlayViews overlay = service.overlayWindow;
        if (delta == 0) {
            overlay.cardAdapter.notifyDataSetChanged();
        } else if (delta > 0) {
            overlay.cardAdapter.notifyItemRangeChanged(delta, 1);
        } else {
            RecyclerView.Adapter adapter = overlay.cardAdapter;
            // A removal at position 0 would be encoded as -0, which equals 0, so it lands in the
            // full refresh branch above.
            int i = Math.abs(delta);
            adapter.notifyItemRangeRemoved(i, 1);
        }
    }
}
