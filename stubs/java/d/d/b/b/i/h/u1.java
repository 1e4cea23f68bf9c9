package d.d.b.b.i.h;

import automl.imagelabeling.AutoMLRemoteModel;

import d.d.b.b.i.j.x6;
import d.d.e.w.a.a.a.t;

/** Stand-in for ML Kit's logging helper that describes a remote model. */
public final class u1 {
    private u1() {
    }

    public static x6 V0(AutoMLRemoteModel model, t type) {
        return new x6(model.name, type);
    }
}
