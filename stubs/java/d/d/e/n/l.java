package d.d.e.n;

/** Stand-in for the database's Query: a path in the store. */
public class l {
    public final h_2 a;
    public final String path;

    public l(h_2 repo, String path) {
        this.a = repo;
        this.path = path;
    }

    /** The query's spec: here, its path. */
    public String c() {
        return path;
    }

    /** Tells the listener the value once. */
    public void b(o listener) {
        a.deliver(path, listener);
    }
}
