package automl.imagelabeling;

/**
 * An AutoML model that is downloaded by its name.
 */
public class AutoMLRemoteModel extends d.d.e.w.a.b.e_2 {
    public AutoMLRemoteModel(String name, String baseModelHash) {
        super(name);
    }

    /** The key that the loaders and model managers of this model share. */
    public String b() {
        // Example: a model named badges gives the key AUTOML:badges.
        return "AUTOML:" + name;
    }
}
