/*
 * Robolectric tests for the home screen, covering three areas. The first follows the whole
 * start-up path: the token count, a rewarded ad adding tokens, and the overlay start. That start
 * goes through the overlay-permission request and then the screen-capture request before
 * OverlayService is created by hand. The second opens each message type's dialog, checking whether
 * it can be cancelled and what its buttons start or finish. The third applies each
 * ElixirAdjustment and checks the stored count and the activity's field. Each action is followed
 * by Host.run before its result is checked.
 */
package brackets.elixircounter.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.capture.RewardManager;
import app.dialog.MessageDialog;
import app.model.ElixirAdjustment;
import app.model.MessageType;
import app.util.AppUtils;
import app.util.EncryptedStore;

import brackets.elixircounter.Host;
import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.HomeActivity;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.main.screens.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;

import standin.ScreenDevice;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        // Host.prepare runs before every test, so each test starts from whatever state it sets up.
        Host.prepare();
    }

    /**
     * Clicks a button in the dialog at fragment index 0, so it only fits when the dialog is the
     * first fragment the activity holds; show() below takes the last fragment instead.
     */
    static void tapDialogButton(HomeActivity home, int button) throws InterruptedException {
        // A first fragment that is not a MessageDialog makes this cast throw ClassCastException.
        MessageDialog dialog = (MessageDialog) home.getSupportFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(button).performClick();
        Host.run(300);
    }

    @Test
    public void homeShowsTokensRewardsAnAdAndStartsTheOverlayAfterItsPermissions() throws Exception {
        HomeActivity home = Host.home();
        Host.run(500);
        assertTrue(Host.screen(home).contains("Tokens: 5"));

        // The ad button first asks through a "Watch an ad" dialog, and the tokens rise only after
        // its positive button: from 5 to 8 here.
        home.findViewById(R.id.adButton).performClick();
        Host.run(300);
        assertTrue(Host.screen(home).contains("Watch an ad"));
        tapDialogButton(home, R.id.positiveButton);
        assertTrue(Host.screen(home).contains("Tokens: 8"));

        // The controller is taken before the start button is pressed because Robolectric only
        // records a started service; the service is created later by overlay.create().
        ServiceController<OverlayService> overlay = Host.serve(OverlayService.class);
        // With overlays refused, the start button leads to a dialog whose positive button asks for
        // ACTION_MANAGE_OVERLAY_PERMISSION.
        ShadowSettings.setCanDrawOverlays(false);
        home.findViewById(R.id.startButton).performClick();
        Host.run(300);
        tapDialogButton(home, R.id.positiveButton);
        ShadowActivity shadow = shadowOf(home);
        ShadowActivity.IntentForResult overlayRequest = shadow.getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlayRequest.intent.getAction());
        // Overlays are marked allowed before that request's result arrives; the next request
        // expected is the one for screen capture.
        ShadowSettings.setCanDrawOverlays(true);
        shadow.receiveResult(overlayRequest.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult captureRequest = shadow.getNextStartedActivityForResult();
        // ScreenDevice.allowCapture() is the result data for the capture request; afterwards the
        // static HomeActivity.mediaProjection must be set.
        shadow.receiveResult(captureRequest.intent, Activity.RESULT_OK, ScreenDevice.allowCapture());
        assertNotNull(HomeActivity.mediaProjection);

        // Only the intent is checked here, because the service is not running until create() on
        // the next line.
        assertEquals(OverlayService.class.getName(), shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());
        OverlayService service = overlay.create().get();
        Host.run(1000);
        assertTrue(OverlayService.running);
        assertEquals(home, service.homeActivity);
        assertTrue(service.overlayWindow.buttonsView.isAttachedToWindow());
    }

    /**
     * Shows a dialog of the given type and returns the newest fragment, so it still works while
     * earlier dialogs remain in the fragment manager.
     */
    static MessageDialog show(HomeActivity home, MessageType type) throws InterruptedException {
        AppUtils.showDialog(home, type);
        Host.run(300);
        java.util.List<androidx.fragment.app.Fragment> shown = home.getSupportFragmentManager().getFragments();
        return (MessageDialog) shown.get(shown.size() - 1);
    }

    @Test
    public void eachMessageShowsItsTextAndItsButtonsAct() throws Exception {
        HomeActivity home = Host.home();
        MessageDialog error = show(home, MessageType.ERROR);
        assertTrue(error.isCancelable());
        assertTrue(Host.screen(home).contains("Something went wrong"));
        // An ERROR dialog is dismissed by its neutral button, so it is no longer added afterwards.
        error.getView().findViewById(R.id.neutralButton).performClick();
        Host.run(300);
        assertFalse(error.isAdded());

        MessageDialog update = show(home, MessageType.OPTIONAL_UPDATE);
        assertTrue(update.isCancelable());
        // The update dialog's positive button opens R.string.update_link with ACTION_VIEW and
        // finishes the activity.
        update.getView().findViewById(R.id.positiveButton).performClick();
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(home.getString(R.string.update_link), link.getDataString());
        assertTrue(home.isFinishing());

        // A new HomeActivity is needed because the previous one is finishing.
        home = Host.home();
        MessageDialog reopen = show(home, MessageType.REOPEN);
        // REOPEN and MAINTENANCE dialogs cannot be cancelled; their buttons either start
        // MainActivity or only finish the home screen.
        assertFalse(reopen.isCancelable());
        reopen.getView().findViewById(R.id.positiveButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());

        home = Host.home();
        MessageDialog closing = show(home, MessageType.MAINTENANCE);
        assertFalse(closing.isCancelable());
        closing.getView().findViewById(R.id.neutralButton).performClick();
        assertTrue(home.isFinishing());

        home = Host.home();
        ServiceController<OverlayService> overlay = Host.serve(OverlayService.class);
        // The overlay is started directly and created by hand, so back press is tested while the
        // service exists.
        home.startOverlay();
        overlay.create();
        Host.run(500);
        home.onBackPressed();
        Host.run(300);
        assertTrue(Host.screen(home).contains("Do you want to exit?"));
        List<androidx.fragment.app.Fragment> shown = home.getSupportFragmentManager().getFragments();
        shown.get(shown.size() - 1).getView().findViewById(R.id.positiveButton).performClick();
        // Confirming the exit question stops OverlayService and finishes the activity.
        assertEquals(OverlayService.class.getName(), shadowOf(home.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void tokenAdjustmentsAddTheStaticsValuesAndTellTheCount() throws Exception {
        HomeActivity home = Host.home();
        String id = EncryptedStore.statics.id;
        RewardManager rewards = new RewardManager(home);
        // The expected counts follow the adjustments in order: 4, then 5, then 8, then 8 again.
        // KEEP_AS_IS leaves the count where REWARD put it, and REWARD adds 3, as the ad did in the
        // first test.
        int[] expected = {4, 5, 8, 8};
        ElixirAdjustment[] adjustments = {ElixirAdjustment.DECREASE, ElixirAdjustment.INCREASE, ElixirAdjustment.REWARD, ElixirAdjustment.KEEP_AS_IS};
        for (int i = 0; i < adjustments.length; i++) {
            rewards.applyReward(home, adjustments[i]);
            Host.run(200);
            // The stored value lives under "tokens/" plus the statics id and is read back as a
            // long, so the int is widened before comparing.
            assertEquals((long) expected[i], Host.read("tokens/" + id));
            assertEquals(expected[i], home.tokens);
        }
        // With the limit lowered to the current count of 8, the ad button gives a "token limit"
        // message instead of an ad.
        EncryptedStore.statics.limitValue = 8;
        home.findViewById(R.id.adButton).performClick();
        Host.run(300);
        assertTrue(Host.screen(home).contains("token limit"));
    }
}
