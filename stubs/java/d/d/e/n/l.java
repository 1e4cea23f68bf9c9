package d.d.e.n;

import d.d.e.n.s.r0;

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

    /** Adds a lasting listener: told now and after every change at, above or below the path. */
    public void a(r0 registration) {
        a.register(registration);
    }

    /** Tells the listener the value once. */
    public void b(o listener) {
        a.deliver(path, listener);
    }
}
