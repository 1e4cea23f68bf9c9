/*
 * Leaves the launch screen for either the tutorial or the home screen. It tells the next screen
 * whether an optional update exists, then finishes MainActivity with the pull_up_from_bottom and
 * fixed animations.
 */
package app.launch;

import android.content.Intent;
import android.view.View;

import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.HomeActivity;
import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.tutorial.screens.TutorialActivity;

import app.model.DialogArgument;
import app.startup.SetupManager;

public final class HomeLaunchTask implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        activity.progressBar.setVisibility(View.GONE);
        Class<?> activityClass;
        if (SetupManager.googleSignIn && activity.getResources().getBoolean(R.bool.elixir_counter_app_mode)) {
            activityClass = TutorialActivity.class;
        } else {
            activityClass = HomeActivity.class;
        }
        Intent intent = new Intent(activity, activityClass);
        // True when the installed version is below remoteVersions.app.optional, e.g. 1.2 < 1.3.
        // remoteVersions must already be set, as VersionsListener does, or this line throws
        // NullPointerException.
        intent.putExtra(DialogArgument.UPDATE.toString(), activity.appVersion < activity.remoteVersions.app.optional);
        intent.putExtra(DialogArgument.NEW_INSTANCE.toString(), true);
        activity.startActivity(intent);
        activity.finish();
        // Called right after startActivity and finish, so these animations replace the default
        // transition for this switch.
        activity.overridePendingTransition(R.anim.pull_up_from_bottom, R.anim.fixed);
    }

    public HomeLaunchTask(MainActivity activity) {
        this.activity = activity;
    }
}
