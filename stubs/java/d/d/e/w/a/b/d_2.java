package d.d.e.w.a.b;

import android.app.ActivityThread;

import automl.imagelabeling.AutoMLRemoteModel;

import d.d.b.b.i.j.ha;
import d.d.b.b.i.j.ia;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import vision.automl.ondevice.ModelDownloader;

/**
 * Stand-in for FirebaseModelManager: the remote model managers by model type, as the ML
 * library's registrar would list them. AutoML models are downloaded by ModelDownloader.
 */
public class d_2 {
    public final Map<Class<?>, Supplier<Object>> a = new HashMap<>();

    public d_2() {
        a.put(AutoMLRemoteModel.class, () -> {
            ha context = new ha(ActivityThread.currentApplication());
            return new ModelDownloader(context, ia.a(context, 5));
        });
    }
}
