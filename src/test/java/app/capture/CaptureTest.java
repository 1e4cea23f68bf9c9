package app.capture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.util.EncryptedStore;

import brackets.elixircounter.Host;
import brackets.elixircounter.R;
import brackets.elixircounter.home.screens.HomeActivity;
import brackets.elixircounter.home.screens.OverlayService;
import brackets.elixircounter.shared.objects.Dimensions;
import brackets.elixircounter.shared.objects.Values;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import standin.ScreenDevice;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {
    OverlayService service;

    @Before
    public void setUp() throws Exception {
        Host.prepare();
        service = Host.overlay();
    }

    /** The game's screen with the opponent's names in their regions and a badge of one colour. */
    static Bitmap screen(String clan, String player, int badgeColour) {
        // The bitmap has the device's stored real size, so the stored regions fall where the
        // capture code looks for them.
        Dimensions dimensions = EncryptedStore.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).getDimensions();
        Bitmap bitmap = Bitmap.createBitmap(dimensions.device.realWidth, dimensions.device.realHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        write(canvas, paint, dimensions.clan, clan);
        write(canvas, paint, dimensions.member, player);
        paint.setColor(badgeColour);
        Values badge = dimensions.badge;
        canvas.drawRect(badge.x, badge.y, badge.x + badge.width, badge.y + badge.height, paint);
        return bitmap;
    }

    static void write(Canvas canvas, Paint paint, Values region, String text) {
        paint.setColor(Color.BLACK);
        // Text is 70% of the region's height with its baseline at 80%, 8 px in. For a 50 px region
        // that is 35 px text with its baseline 40 px below the top.
        paint.setTextSize(region.height * 0.7f);
        canvas.drawText(text, region.x + 8, region.y + region.height * 0.8f, paint);
    }

    @Test
    public void aCapturedOpponentIsRecognisedAndTheirDeckShown() throws Exception {
        // ScreenDevice.shown is the frame the capture will read.
        ScreenDevice.shown = screen("NIGHT OWLS", "LUCKY STAR", Color.rgb(40, 80, 220));
        service.overlayWindow.tokenButton.performClick();
        // Six seconds leaves time for recognition and the deck lookup to finish.
        Host.run(6000);
        assertEquals(8, service.overlayWindow.cardAdapter.getItemCount());
        assertTrue(service.overlayWindow.cardsView.isAttachedToWindow());
    }

    @Test
    public void anOpponentWithLongNonAsciiNamesGetsTheirDeck() throws Exception {
        // In UTF-8 the opponent's details take more than one RSA block of 117 bytes.
        service.capture.info.clanName = "夜更かしのフクロウたちの森";
        // The opponent is set directly, so recognition is skipped and only the deck lookup runs.
        service.capture.info.memberName = "幸運の星と月の光の戦士たち";
        service.capture.info.badgeId = 4;
        service.capture.captureStartTime = System.currentTimeMillis();
        service.capture.loadDeck();
        Host.run(500);
        assertEquals(8, service.overlayWindow.cardAdapter.getItemCount());
    }

    void captureFails(String toast) throws InterruptedException {
        service.overlayWindow.tokenButton.performClick();
        Host.run(6000);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A failure may leave either the progress view or the buttons on screen, but never the
        // cards.
        assertTrue(service.overlayWindow.progressView.isAttachedToWindow() || service.overlayWindow.buttonsView.isAttachedToWindow());
        assertFalse(service.overlayWindow.cardsView.isAttachedToWindow());
        // Closing the progress view brings back the buttons, so the next capture can start.
        if (service.overlayWindow.progressView.isAttachedToWindow()) {
            service.overlayWindow.closeButton.performClick();
            Host.run(300);
        }
    }

    @Test
    public void captureFailuresAreReported() throws Exception {
        ScreenDevice.shown = screen("NOBODY HERE", "STRANGER", Color.rgb(40, 80, 220));
        captureFails("The opponent's deck was not found.");

        // Loading a deck ends the projection: the user gives it again from the home screen.
        android.media.projection.MediaProjectionManager projections = (android.media.projection.MediaProjectionManager) service.getSystemService(android.content.Context.MEDIA_PROJECTION_SERVICE);
        HomeActivity.mediaProjection = projections.getMediaProjection(Activity.RESULT_OK, ScreenDevice.allowCapture());
        // A grey badge matches no known badge, so badgeId stays -1 even though the names are
        // readable.
        ScreenDevice.shown = screen("NIGHT OWLS", "LUCKY STAR", Color.rgb(128, 128, 128));
        captureFails("The opponent's deck was not found.");
        assertEquals(-1, service.capture.info.badgeId);

        // Without a projection the capture cannot start, and the buttons stay on screen.
        HomeActivity.mediaProjection = null;
        captureFails("Screen capture is not available.");
        assertTrue(service.overlayWindow.buttonsView.isAttachedToWindow());
    }
}
