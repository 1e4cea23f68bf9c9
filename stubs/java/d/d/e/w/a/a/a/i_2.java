package d.d.e.w.a.a.a;

import automl.imagelabeling.AutoMLRemoteModel;
import automl.imagelabeling.RemoteModelHelper;
import automl.imagelabeling.RemoteModelLoader;

import d.d.b.b.i.j.ha;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ML Kit's remote model manager: ties a remote model to its loader and helper. */
public class i_2 {
    public static final Map<String, i_2> j = new HashMap<>();

    public final ha context;
    public final AutoMLRemoteModel model;
    public final RemoteModelHelper helper;
    public final RemoteModelLoader loader;
    public final t type;

    public i_2(ha context, AutoMLRemoteModel model, RemoteModelHelper helper, RemoteModelLoader loader, t type) {
        this.context = context;
        this.model = model;
        this.helper = helper;
        this.loader = loader;
        this.type = type;
    }
}
