/*
 * Runnable that hands a fixed exception and the no_capture message to the service's reportError,
 * with true so the user is shown the message.
 */
package app.capture;

import brackets.elixircounter.R;

/**
 * Reports that the screen can't be captured.
 */
public class MediaProjectionErrorTask implements Runnable {
    public final OverlayController controller;

    public MediaProjectionErrorTask(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.service.reportError(new Exception("Screen capture not available"), controller.service.getString(R.string.no_capture), true);
    }
}
