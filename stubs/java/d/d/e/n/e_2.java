package d.d.e.n;

/** Stand-in for DatabaseReference: child(), setValue() and the listeners of its Query. */
public class e_2 extends l {
    public e_2(h_2 repo, String path) {
        super(repo, path);
    }

    public e_2 d(String child) {
        return new e_2(a, path.isEmpty() ? child : path + "/" + child);
    }

    /**
     * Writes at once and returns nothing, where Firebase's setValue returns a Task.
     */
    public void f(Object value) {
        a.set(path, value);
    }
}
