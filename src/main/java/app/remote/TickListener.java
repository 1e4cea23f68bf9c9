package app.remote;

/**
 * Told the user's token count each time RewardManager reads or changes it.
 */
public interface TickListener {
    /**
     * This receives the current token count, not the change to it.
     */
    void onTick(int tokens);
}
