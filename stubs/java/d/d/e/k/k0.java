package d.d.e.k;

import com.google.firebase.auth.FirebaseAuth;

/** Stand-in for the callback that makes a newly signed-in user the current one. */
public class k0 {
    public final FirebaseAuth auth;

    public k0(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void a(f_2 user) {
        auth.f = user;
    }
}
