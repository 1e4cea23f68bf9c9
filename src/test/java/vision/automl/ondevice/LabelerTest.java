/*
 * Robolectric tests for the on-device labelling classes, covering three areas. First, three
 * objects written back to back into one parcel are read back through their CREATORs in the same
 * order. Second, a labeler is built through the creator proxy and used through its binder proxy on
 * plain coloured bitmaps. Third, model downloads are checked: a known name copies the model into
 * the app's files and an unknown name fails.
 */
package vision.automl.ondevice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;

import automl.imagelabeling.AutoMLRemoteModel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.common.FirebaseMLException;

import d.d.b.b.i.j.fb;
import d.d.b.b.i.j.ha;
import d.d.b.b.i.j.ia;
import d.d.e.w.a.b.c_2;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import brackets.elixircounter.Host;

@RunWith(RobolectricTestRunner.class)
public class LabelerTest {
    @Test
    public void parcelablesComeBackThroughTheirCreators() {
        Parcel parcel = Parcel.obtain();
        new AutoMLLabelerOptions(0.5f, "badges", null, "models/badges").writeToParcel(parcel, 0);
        new ImageLabel("text", "3", 0.75f).writeToParcel(parcel, 0);
        // The third object is written by hand: field 2 and a field 9 unread by the creator.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, "only the id", false);
        SafeParcelWriter.writeString(parcel, 9, "unknown field", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        AutoMLLabelerOptions options = AutoMLLabelerOptions.CREATOR.createFromParcel(parcel);
        // A delta of 0 means the threshold must come back as exactly 0.5f.
        assertEquals(0.5f, options.threshold, 0);
        assertEquals("badges", options.modelName);
        assertNull(options.modelPath);
        assertEquals("models/badges", options.assetFilePath);
        assertEquals(new ImageLabel("text", "3", 0.75f), ImageLabel.CREATOR.createFromParcel(parcel));
        // Field 9 is skipped and the missing values take defaults: null, and 0f for the score,
        // with field 2 becoming the second constructor argument.
        assertEquals(new ImageLabel(null, "only the id", 0f), ImageLabel.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void aBadgeIsLabelledThroughTheProxiesAndStubs() throws Exception {
        ImageLabelerCreator creator = new ImageLabelerCreatorProxy(new AutoMLImageLabelerCreator());
        OnDeviceImageLabeler local = creator.newOnDeviceAutoMLImageLabeler(ObjectWrapper.wrap(RuntimeEnvironment.getApplication()),
                new AutoMLLabelerOptions(0.8f, null, "stubs/data/models/badges", null));
        // Wrapping the local labeler's binder makes every later call go through the proxy's parcel
        // path rather than a direct method call.
        OnDeviceImageLabeler labeler = new OnDeviceImageLabelerProxy(local.asBinder());
        // The labeler reports not loaded until loadModel() is called.
        assertFalse(labeler.isLoaded());
        labeler.loadModel();
        assertTrue(labeler.isLoaded());

        Bitmap badge = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        badge.eraseColor(Color.rgb(45, 175, 65));
        // A 30 by 30 bitmap of rgb(45, 175, 65) gives exactly one label, with entity id "2", at
        // the 0.8 threshold set above.
        ImageLabel[] labels = labeler.labelImage(ObjectWrapper.wrap(badge), new fb());
        assertEquals(1, labels.length);
        assertEquals("2", labels[0].entityId);
        badge.eraseColor(Color.GRAY);
        // A grey bitmap gives no label above that threshold.
        assertEquals(0, labeler.labelImage(ObjectWrapper.wrap(badge), new fb()).length);
        labeler.close();
    }

    @Test
    public void modelDownloadsCopyAKnownModelAndFailForAnUnknownOne() throws Exception {
        ha context = new ha(RuntimeEnvironment.getApplication());
        ModelDownloader downloader = new ModelDownloader(context, ia.a(context, 5));
        c_2 conditions = new c_2(false, false, false, null);

        Task known = downloader.a(new AutoMLRemoteModel("badges", null), conditions);
        Host.run(500);
        assertTrue(known.isSuccessful());
        // A successful download leaves labels.txt under files/models/badges in the app's files
        // directory.
        assertTrue(new File(context.a().getFilesDir(), "models/badges/labels.txt").isFile());

        Task unknown = downloader.a(new AutoMLRemoteModel("nothing", null), conditions);
        Host.run(200);
        assertFalse(unknown.isSuccessful());
        // An unknown model fails with this message, and the FirebaseMLException is its cause.
        assertEquals("Failed to schedule the download task", unknown.getException().getMessage());
        assertTrue(unknown.getException().getCause() instanceof FirebaseMLException);
    }
}
