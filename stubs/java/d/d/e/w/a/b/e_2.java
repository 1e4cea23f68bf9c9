package d.d.e.w.a.b;

/** Stand-in for FirebaseRemoteModel: a model known by its name. */
public abstract class e_2 {
    public final String name;

    protected e_2(String name) {
        this.name = name;
    }
}
