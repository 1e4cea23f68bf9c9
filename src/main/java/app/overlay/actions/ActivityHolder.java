/*
 * Wraps a HomeActivity reference in one final public field set at construction.
 */
package app.overlay.actions;

import brackets.elixircounter.home.screens.HomeActivity;

public final class ActivityHolder {
    public final HomeActivity activity;

    public ActivityHolder(HomeActivity activity) {
        this.activity = activity;
    }
}
