package brackets.elixircounter;

import android.app.Activity;

import brackets.elixircounter.home.screens.HomeActivity;
import brackets.elixircounter.main.screens.MainActivity;
import brackets.elixircounter.tutorial.screens.TutorialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (see README): launches MainActivity on the Robolectric host and prints each
 * screen it reaches, until the tutorial; then launches it again, until the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.prepare();
        // The second launch finds the user the first one created, so it ends on the home screen
        // instead of the tutorial.
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("== launch " + launch);
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            String shown = "";
            // At most 120 steps of 250 ms, about 30 s per launch.
            for (int step = 0; step < 120; step++) {
                Host.run(250);
                String screen = Host.screen(activity);
                // A screen is printed only when its text changes.
                if (!screen.equals(shown)) {
                    System.out.println(shown = screen);
                }
                // A screen the app asked to start is opened with the app's intent, and its first
                // screen is printed.
                Activity next = Host.startNext(activity);
                if (next != null) {
                    activity = next;
                    Host.run(250);
                    System.out.println(shown = Host.screen(activity));
                }
                if (activity instanceof HomeActivity || activity instanceof TutorialActivity) {
                    break;
                }
            }
        }
    }
}
