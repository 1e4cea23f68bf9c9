package d.d.e.w.a.a.a;

import java.io.File;

import d.d.b.b.i.j.ha;

/**
 * Stand-in for the model file manager: where a model's folder comes from (the folder that
 * stubs/data/models holds for each model the server knows, or the system property
 * models.source) and where the app keeps it (models/NAME in its files folder).
 */
public class p {
    public final ha context;

    public p(ha context) {
        this.context = context;
    }

    public File source(String modelName) {
        return new File(System.getProperty("models.source", "stubs/data/models"), modelName);
    }

    public File local(String modelName) {
        return new File(new File(context.a().getFilesDir(), "models"), modelName);
    }

    /** The hash of the download that is staged for the model, or null. */
    public String g(String modelName) {
        a0.Download download = a0.DOWNLOADS.get(modelName);
        return download == null ? null : download.hash;
    }
}
