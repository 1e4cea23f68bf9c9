package d.d.b.b.i.j;

import d.d.e.w.a.a.a.t;

/** Stand-in for the logged details of a model: its name and type. */
public class x6 {
    public final String name;
    public final t type;

    public x6(String name, t type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return type + ":" + name;
    }
}
