/*
 * Fills the controller's shared Info from three bitmaps cut out of one capture. process sends the
 * clan and member regions through read and the badge region through labelBadge, and writes each
 * result straight into controller.info. The labeler is built on the first labelBadge call and
 * reused after that, so if building it fails, labeler stays null and the next call tries again.
 */
package app.capture;

import android.graphics.Bitmap;
import android.os.RemoteException;

import app.util.EncryptedStore;

import automl.imagelabeling.AutoMLRemoteModel;

import brackets.elixircounter.shared.objects.Info;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.ml.vision.text.TextRecognizer;

import d.d.b.b.i.j.fb;

import vision.automl.ondevice.AutoMLImageLabelerCreator;
import vision.automl.ondevice.AutoMLLabelerOptions;
import vision.automl.ondevice.ImageLabel;
import vision.automl.ondevice.ImageLabelerCreator;
import vision.automl.ondevice.ImageLabelerCreatorStub;
import vision.automl.ondevice.OnDeviceImageLabeler;

/**
 * Recognises the opponent in the captured regions: clan and player names by text recognition,
 * the badge by the AutoML model that start-up downloaded (its best label is the badge id).
 */
public class ImageTextProcessor {
    /**
     * Given to the labeler's options together with the name of the downloaded model.
     */
    public static final float CONFIDENCE_THRESHOLD = 0.8f;

    public final OverlayController controller;
    public final TextRecognizer textRecognizer = new TextRecognizer();
    public OnDeviceImageLabeler labeler;

    public ImageTextProcessor(OverlayController controller) {
        this.controller = controller;
    }

    public void process(Bitmap clan, Bitmap member, Bitmap badge) {
        Info info = controller.info;
        info.clanName = read(clan);
        info.memberName = read(member);
        info.badgeId = labelBadge(badge);
    }

    public final String read(Bitmap region) {
        // Blank or whitespace-only text becomes null, so an empty region reads the same as one
        // where nothing was recognised.
        String text = textRecognizer.processImage(region).trim();
        return text.isEmpty() ? null : text;
    }

    /** The badge id: 0 when no label reaches the threshold, -1 when labelling failed. */
    public final int labelBadge(Bitmap badge) {
        AutoMLRemoteModel model = EncryptedStore.statics.model;
        try {
            if (labeler == null) {
                ImageLabelerCreator creator = ImageLabelerCreatorStub.asInterface(new AutoMLImageLabelerCreator());
                labeler = creator.newOnDeviceAutoMLImageLabeler(ObjectWrapper.wrap(controller.service),
                        new AutoMLLabelerOptions(CONFIDENCE_THRESHOLD, model.name, null, null));
            }
            // Only the first returned label is used. Its entity id must parse as an integer, and a
            // NumberFormatException falls into the RuntimeException branch and gives -1.
            ImageLabel[] labels = labeler.labelImage(ObjectWrapper.wrap(badge), new fb());
            return labels.length == 0 ? 0 : Integer.parseInt(labels[0].entityId);
        } catch (RemoteException | RuntimeException e) {
            // false means the error is only logged, with no message to the user, and process still
            // stores the -1 in info.badgeId.
            controller.service.reportError(e, e.getMessage(), false);
            return -1;
        }
    }
}
