package automl.imagelabeling;

import d.d.b.b.i.j.x6;
import d.d.e.w.a.a.a.t;

/**
 * An AutoML model folder that ships with the app (an asset path) or lies on the device (a file
 * path).
 */
public class AutoMLLocalModel {
    public final String assetFilePath;
    public final String filePath;

    public AutoMLLocalModel(String assetFilePath, String filePath, String uri) {
        this.assetFilePath = assetFilePath;
        this.filePath = filePath;
    }

    /** The model's details for the load event. */
    public x6 a(t type) {
        // A device file path, when one is given, is used instead of the asset path.
        return new x6(filePath != null ? filePath : assetFilePath, type);
    }
}
