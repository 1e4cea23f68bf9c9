package app.capture;

import java.util.TimerTask;

import app.model.CloseAction;

/**
 * Ends the count when the battle is over, and offers the buttons for the next one.
 */
public class StopTimerTask extends TimerTask {
    public final ElixirTimer timers;

    public StopTimerTask(ElixirTimer timers) {
        this.timers = timers;
    }

    @Override
    public void run() {
        // Both timers stop, so no later tick runs. The buttons are then posted to the main thread.
        timers.stop();
        timers.callback.service.postState(CloseAction.SHOW_BUTTONS);
    }
}
