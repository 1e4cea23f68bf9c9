/*
 * Binder that hands out, through a public field, the OverlayService it was constructed with.
 */
package app.overlay.binder;

import android.os.Binder;

import brackets.elixircounter.home.screens.OverlayService;

public class OverlayBinder extends Binder {
    public OverlayService service;

    public OverlayBinder(OverlayService service) {
        this.service = service;
    }
}
