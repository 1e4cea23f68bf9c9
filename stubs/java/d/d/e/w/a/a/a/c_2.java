package d.d.e.w.a.a.a;

import java.io.File;

/** Stand-in for the model information the server gives: the model's name, hash and folder. */
public class c_2 {
    public final String name;
    public final String hash;
    public final File folder;

    public c_2(String name, String hash, File folder) {
        this.name = name;
        this.hash = hash;
        this.folder = folder;
    }
}
