package d.d.b.b.i.h;

/** Stand-in for the sign-in library's binder stub base: the same as ML Kit's (see d.d.b.b.i.j.a_2). */
public abstract class n2 extends d.d.b.b.i.j.a_2 {
    public n2(String descriptor) {
        super(descriptor);
    }
}
