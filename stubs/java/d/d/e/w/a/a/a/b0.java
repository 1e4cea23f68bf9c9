package d.d.e.w.a.a.a;

import android.util.Log;

import automl.imagelabeling.AutoMLRemoteModel;

import d.d.b.b.i.j.ha;
import d.d.b.b.i.j.v6;
import d.d.b.b.i.j.w8;

/** Stand-in for the model download logger: writes each download event to the log. */
public class b0 {
    public final AutoMLRemoteModel model;

    public b0(ha context, AutoMLRemoteModel model) {
        this.model = model;
    }

    public void b(w8 error, boolean fromStorage, t type, v6.a_2 status) {
        Log.d("ModelDownload", model.name + " " + type + " " + status + " " + error);
    }
}
