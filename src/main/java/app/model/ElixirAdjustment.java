/*
 * Four plain constants, DECREASE, INCREASE, KEEP_AS_IS and REWARD, carrying no state.
 */
package app.model;

public enum ElixirAdjustment {
    DECREASE, INCREASE, KEEP_AS_IS, REWARD;
}
