package app.capture;

import java.util.TimerTask;

/**
 * An elixir tick: it raises the count and schedules the next one. Made by startOverlay for the
 * first tick after the ones it counted, it also places the battle's start.
 */
public class TierTickTask extends TimerTask {
    public final ElixirTimer timers;

    public TierTickTask(ElixirTimer timers) {
        this.timers = timers;
    }

    /** initialDelay as scheduleTier takes it; the tick comes spare ms from now. */
    public TierTickTask(ElixirTimer timers, int initialDelay, int spare) {
        // The battle's start is placed when the task is built, before it is scheduled.
        this(timers);
        timers.placeBattleStart(initialDelay);
    }

    @Override
    public void run() {
        timers.increaseElixir();
        // The count rises first. Then the next tick is scheduled from the current time.
        timers.scheduleNextTick();
    }
}
