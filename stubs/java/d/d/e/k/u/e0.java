package d.d.e.k.u;

/** Stand-in for AuthResult: the user a sign-in gave. */
public class e0 {
    public final j0 user;

    public e0(j0 user) {
        this.user = user;
    }
}
