/*
 * Handles one frame from an ImageReader: it copies the first plane into a bitmap, crops the
 * regions given by controller.dimensions and passes them to the text processor, which fills
 * controller.info. Then, depending on whether info is complete and how long ago captureStartTime
 * was, it loads the deck, asks for another capture, or reports the failure and shows the buttons.
 */
package app.capture;

import android.graphics.Bitmap;
import android.media.Image;
import android.media.ImageReader;

import app.model.CloseAction;

import brackets.elixircounter.R;
import brackets.elixircounter.shared.objects.Dimensions;
import brackets.elixircounter.shared.objects.Values;

/**
 * Takes the captured screen, cuts the opponent's regions out of it and has them recognised; then
 * the deck is loaded. An opponent not yet recognised is captured again, for a while.
 */
public class ScreenImageListener implements ImageReader.OnImageAvailableListener {
    public static final long RETRY_MILLIS = 15000;

    public final OverlayController controller;
    public final boolean reset;

    public ScreenImageListener(OverlayController controller, boolean reset) {
        this.controller = controller;
        this.reset = reset;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        Image image = reader.acquireLatestImage();
        if (image == null) {
            return;
        }
        Image.Plane plane = image.getPlanes()[0];
        // A row can hold padding beyond the image width, so the bitmap is made as wide as a full
        // row and cropped back afterwards; e.g. a 4352-byte stride at 4 bytes per pixel gives 1088
        // px, cropped to a width of 1080.
        Bitmap padded = Bitmap.createBitmap(plane.getRowStride() / plane.getPixelStride(), image.getHeight(), Bitmap.Config.ARGB_8888);
        padded.copyPixelsFromBuffer(plane.getBuffer());
        Bitmap screen = Bitmap.createBitmap(padded, 0, 0, image.getWidth(), image.getHeight());
        image.close();
        // Image and reader are closed before the cancel check, so a cancelled capture still
        // releases them.
        reader.close();
        if (controller.cancelled) {
            return;
        }

        Dimensions dimensions = controller.dimensions;
        controller.textProcessor.process(cut(screen, dimensions.clan), cut(screen, dimensions.member), cut(screen, dimensions.badge));
        if (!controller.info.isNotComplete()) {
            controller.loadDeck();
        } else if (System.currentTimeMillis() - controller.captureStartTime < RETRY_MILLIS) {
            controller.captureScreen(false);
        } else {
            controller.service.reportError(new Exception("Opponent not recognised"), controller.service.getString(R.string.no_deck), true);
            controller.service.postState(CloseAction.SHOW_BUTTONS);
        }
    }

    /**
     * The region must lie inside the screen bitmap, otherwise createBitmap throws.
     */
    public static Bitmap cut(Bitmap screen, Values region) {
        return Bitmap.createBitmap(screen, region.x, region.y, region.width, region.height);
    }
}
