package d.d.b.b.i.a;

/** Stand-in for the ads SDK's initialisation status. */
public class dm2 {
    public final am2 manager;

    public dm2(am2 manager) {
        this.manager = manager;
    }
}
