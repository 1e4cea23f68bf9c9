package d.d.e.k;

/** Stand-in for FirebaseUser: c1() is the user id, d1() tells an anonymous user. */
public abstract class f_2 {
    public abstract String c1();

    public abstract boolean d1();
}
