/*
 * Runnable that, when run, shows the fixed elixir count as decimal text in the ELIXIR label of the
 * given service's overlay window.
 */
package app.overlay.actions;

import brackets.elixircounter.home.screens.OverlayService;

import app.model.OverlayAction;

public final class ElixirTextRunnable implements Runnable {
    public final OverlayService service;
    public final int elixir;

    public ElixirTextRunnable(OverlayService service, int elixir) {
        this.service = service;
        this.elixir = elixir;
    }

    @Override
    public final void run() {
        service.overlayWindow.setLabel(OverlayAction.ELIXIR, String.valueOf(elixir));
    }
}
