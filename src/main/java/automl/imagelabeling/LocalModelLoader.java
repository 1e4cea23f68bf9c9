package automl.imagelabeling;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Finds the folder of a local model; an asset folder is first copied out of the app's assets,
 * since only a file can be mapped.
 */
public class LocalModelLoader {
    public final Context context;
    public final AutoMLLocalModel model;

    public LocalModelLoader(Context context, AutoMLLocalModel model) {
        this.context = context;
        this.model = model;
    }

    public File folder() throws IOException {
        // A device path is used as it is, and nothing is copied.
        if (model.filePath != null) {
            return new File(model.filePath);
        }
        // The copy goes under the cache folder, at the same relative path it has in the assets.
        File folder = new File(context.getCacheDir(), model.assetFilePath);
        folder.mkdirs();
        // Both files are copied again on every call, replacing the earlier copies. A missing asset
        // throws IOException.
        for (String name : new String[]{RemoteModelHelper.MODEL_FILE, RemoteModelHelper.LABEL_FILE}) {
            try (InputStream in = context.getAssets().open(model.assetFilePath + "/" + name)) {
                Files.copy(in, new File(folder, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return folder;
    }
}
