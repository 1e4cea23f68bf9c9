package d.d.e.n.s;

import d.d.e.n.h_2;
import d.d.e.n.o;

/** Stand-in for the database's lasting value listener registration at one path. */
public class r0 {
    public final String path;
    public final o listener;

    public r0(h_2 repo, o listener, String path) {
        this.path = path;
        this.listener = listener;
    }
}
