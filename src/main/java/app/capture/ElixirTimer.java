package app.capture;

import app.util.EncryptedStore;

import brackets.elixircounter.shared.objects.Mode;

import java.util.List;
import java.util.Timer;

/**
 * Keeps the opponent's elixir for the battle mode: it starts at mode.start and rises by one every
 * tierDelay(tier) ms, where the tier is the battle's minute and mode.tiers its rate multiplier,
 * up to 10 + mode.plus. Each change is reported to the OverlayController.
 */
public class ElixirTimer {
    /**
     * One tier lasts one minute of battle.
     */
    public static final int TIER_MILLIS = 60000;

    public final OverlayController callback;
    public final boolean counterMode;
    public Timer timer;
    public Timer rateTimer;
    public Mode mode;
    /** The index of the mode's last tier. */
    public int tierIndex;
    /** The length of the first tier, in minutes. */
    public float firstTierMinutes = 1;
    public int tickDelay;
    public int elixir;
    public long battleStart;

    public ElixirTimer(OverlayController callback) {
        this.callback = callback;
        this.counterMode = EncryptedStore.getSetting(callback.service).elixirCounterMode;
        List<Mode> modes = EncryptedStore.getInstance(callback.service).getModes();
        if (!modes.isEmpty()) {
            setMode(modes.get(0));
        }
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
        // Tiers past the last one reuse its multiplier, as tierDelay caps the index here.
        this.tierIndex = mode.tiers.size() - 1;
    }

    public int toMillis(float minutes) {
        // The cast truncates. Example: 1.5 minutes gives 90000 ms.
        return (int) (minutes * TIER_MILLIS);
    }

    /** The ms between two elixir in the tier. */
    public int tierDelay(int tier) {
        // Example: rate 2800 with multiplier 2 gives 1400 ms per elixir. Later minutes keep the
        // last multiplier.
        return (int) (mode.rate / mode.tiers.get(Math.min(tier, tierIndex)));
    }

    public synchronized void increaseElixir() {
        // The count stops at 10 + mode.plus. The overlay is told the count even when it did not
        // rise.
        if (elixir < 10 + mode.plus) {
            elixir++;
        }
        callback.updateCounter(elixir);
    }

    /**
     * A tick happens now, in the tier; initialDelay places the battle's start as startOverlay
     * counts it: this moment lies toMillis(firstTierMinutes) ms after it.
     */
    public void scheduleTier(int tier, int initialDelay) {
        placeBattleStart(initialDelay);
        scheduleNextTick();
    }

    /** Places the battle's start from initialDelay, as startOverlay counts it. */
    public void placeBattleStart(int initialDelay) {
        // Example: with firstTierMinutes 1 and initialDelay 5000, the battle began 55000 ms ago.
        battleStart = System.currentTimeMillis() - toMillis(firstTierMinutes) + initialDelay;
    }

    /** Schedules the next elixir; a tick that crosses a minute runs at both tiers' rates. */
    public synchronized void scheduleNextTick() {
        // A null rateTimer means the count was stopped or never started, so no tick is scheduled.
        if (rateTimer == null) {
            return;
        }
        long elapsed = System.currentTimeMillis() - battleStart;
        // Past the mode's duration the count ends through StopTimerTask, not another tick.
        if (elapsed >= mode.duration) {
            rateTimer.schedule(new StopTimerTask(this), 0);
            return;
        }
        int tier = (int) (elapsed / TIER_MILLIS);
        tickDelay = tierDelay(tier);
        long tierLeft = (long) (tier + 1) * TIER_MILLIS - elapsed;
        long next = tickDelay;
        // Near a minute's end, the tierLeft ms at this rate give tierLeft/tickDelay of an elixir,
        // and the rest comes at the next tier's rate. Example: tickDelay 2800, tierLeft 700 and
        // next delay 1400 give 700 + 0.75 * 1400 = 1750 ms.
        if (tier < tierIndex && tierLeft < tickDelay) {
            next = tierLeft + (long) ((1 - (double) tierLeft / tickDelay) * tierDelay(tier + 1));
        }
        // A tick is never scheduled past the battle's end, so the stop check runs on time.
        rateTimer.schedule(new TierTickTask(this), Math.min(next, (long) mode.duration - elapsed));
    }

    /**
     * This is synchronized with scheduleNextTick, so rateTimer can't be cancelled between its null
     * check and the schedule.
     */
    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (rateTimer != null) {
            rateTimer.cancel();
            rateTimer = null;
        }
    }
}
