package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.projection.MediaProjectionManager;

import app.model.CloseAction;
import app.util.EncryptedStore;

import brackets.elixircounter.Host;
import brackets.elixircounter.home.screens.HomeActivity;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.main.screens.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.ScreenDevice;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    OverlayService service;
    OverlayViews views;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        // By default there is no game screen, so nothing can be recognised.
        ScreenDevice.shown = null;
    }

    void open() throws InterruptedException {
        service = Host.overlay();
        views = service.overlayWindow;
    }

    /**
     * A user's tokens are stored in the database under tokens/<user id>.
     */
    static Object tokens() {
        return Host.read("tokens/" + EncryptedStore.statics.id);
    }

    @Test
    public void startSpendsATokenAndCapturesStopRefundsAndStepsBackThenCloses() throws Exception {
        open();
        assertTrue(OverlayService.running);
        assertTrue(views.buttonsView.isAttachedToWindow() && views.stopView.isAttachedToWindow());

        views.tokenButton.performClick();
        Host.run(500);
        assertFalse(views.buttonsView.isAttachedToWindow());
        assertTrue(views.cardsLabelView.isAttachedToWindow());
        // Starting a capture spends one token: 5 becomes 4.
        assertEquals(4L, tokens());
        assertFalse(service.capture.cancelled);

        views.reopenButton.performClick();
        Host.run(500);
        assertTrue(views.buttonsView.isAttachedToWindow());
        assertFalse(views.cardsLabelView.isAttachedToWindow());
        // Stopping before a deck is shown gives the token back and releases the projection.
        assertEquals(5L, tokens());
        assertNull(HomeActivity.mediaProjection);

        // A second stop, made from the buttons, stops the service and drops its link to the home
        // screen.
        views.reopenButton.performClick();
        Host.run(500);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(service.homeActivity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withDefaultSettingsAStopAfterAShownDeckStepsBackToTheButtonsAndTheNextCaptureShowsItsDeck() throws Exception {
        open();
        ScreenDevice.shown = CaptureTest.screen("NIGHT OWLS", "LUCKY STAR", Color.rgb(40, 80, 220));
        views.tokenButton.performClick();
        Host.run(6000);
        assertTrue(views.cardsView.isAttachedToWindow());
        assertFalse(views.textView.isAttachedToWindow());

        views.reopenButton.performClick();
        Host.run(500);
        assertFalse(views.cardsView.isAttachedToWindow());
        assertTrue(views.buttonsView.isAttachedToWindow() && views.stopView.isAttachedToWindow());
        // Once a deck has been shown, stopping gives no token back.
        assertEquals(4L, tokens());

        // The stop released the projection, so a new one must be given before the next capture.
        HomeActivity.mediaProjection = ((MediaProjectionManager) service.getSystemService(Context.MEDIA_PROJECTION_SERVICE)).getMediaProjection(Activity.RESULT_OK, ScreenDevice.allowCapture());
        views.tokenButton.performClick();
        Host.run(6000);
        assertTrue(views.cardsView.isAttachedToWindow());
        assertEquals(8, views.cardAdapter.getItemCount());
    }

    @Test
    public void theCloseButtonDoesTheActionItWasTaggedWith() throws Exception {
        open();
        service.postState(CloseAction.SHOW_BUTTONS);
        Host.run(300);
        assertTrue(views.progressView.isAttachedToWindow());
        assertFalse(views.buttonsView.isAttachedToWindow());
        // The close button carries the action it will perform as its tag.
        assertEquals(CloseAction.SHOW_BUTTONS, views.closeButton.getTag());
        views.closeButton.performClick();
        Host.run(300);
        assertFalse(views.progressView.isAttachedToWindow());
        assertTrue(views.buttonsView.isAttachedToWindow());

        service.postState(CloseAction.REOPEN_APP);
        Host.run(300);
        views.closeButton.performClick();
        Host.run(300);
        assertEquals(MainActivity.class.getName(), shadowOf(service.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void withoutTokensTheOverlaySaysSoAndOffersToReopenTheApp() throws Exception {
        // Start-up runs first, so a user id and its token entry exist before the count is set to
        // zero.
        Host.home();
        d.d.e.n.h_2.a().b().d("tokens").d(EncryptedStore.statics.id).f(0);
        open();
        assertEquals("You have no tokens left.", ShadowToast.getTextOfLatestToast());
        assertFalse(views.buttonsView.isAttachedToWindow());
        assertTrue(views.progressView.isAttachedToWindow());
        assertEquals(CloseAction.REOPEN_APP, views.closeButton.getTag());
    }
}
