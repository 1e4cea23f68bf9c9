package d.d.e.k.u;

import d.d.e.k.f_2;

/** Stand-in for the signed-in user record; every user here is anonymous. m marks a new user. */
public class j0 extends f_2 {
    public final String id;
    public boolean m = true;

    public j0(String id) {
        this.id = id;
    }

    @Override
    public String c1() {
        return id;
    }

    @Override
    public boolean d1() {
        return true;
    }
}
