package automl.imagelabeling;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the folder that a downloaded remote model was put in: models/NAME in the files folder.
 */
public class RemoteModelLoader {
    public static final Map<String, RemoteModelLoader> instances = new HashMap<>();

    public final Context context;

    public RemoteModelLoader(Context context) {
        this.context = context;
    }

    public File folder(AutoMLRemoteModel model) {
        // This only builds the path and never creates or checks the folder. A missing download
        // fails when the model file is opened.
        return new File(new File(context.getFilesDir(), "models"), model.name);
    }
}
