package com.google.firebase.ml.vision.text;

import android.graphics.Bitmap;

import java.awt.image.BufferedImage;

import net.sourceforge.tess4j.ITessAPI;
import net.sourceforge.tess4j.Tesseract;
import net.sourceforge.tess4j.TesseractException;

/**
 * Stand-in for ML Kit's on-device text recogniser: it hands the image on to Tesseract (tess4j,
 * with Debian's tesseract-ocr and its English data) and gives back the line it reads.
 */
public class TextRecognizer {
    private final Tesseract tesseract = new Tesseract();

    public TextRecognizer() {
        tesseract.setDatapath(System.getProperty("tessdata", "/usr/share/tesseract-ocr/5/tessdata"));
        tesseract.setLanguage("eng");
        tesseract.setPageSegMode(ITessAPI.TessPageSegMode.PSM_SINGLE_LINE);
    }

    /**
     * Unlike ML Kit's recogniser, which returns a Task, this blocks and returns plain text.
     */
    public String processImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        try {
            return tesseract.doOCR(image).replace('\n', ' ');
        } catch (TesseractException e) {
            throw new IllegalStateException("Text recognition failed", e);
        }
    }
}
