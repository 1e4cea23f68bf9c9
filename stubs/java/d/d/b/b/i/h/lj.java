package d.d.b.b.i.h;

/** Stand-in for the listener that tells every adapter registered for a verification. */
public class lj extends ai {
    public final oj registry;
    public final String key;

    public lj(oj registry, ai adapter, String key) {
        super(adapter.callbacks, adapter.tag);
        this.registry = registry;
        this.key = key;
    }

    @Override
    public void a(String answer) {
        for (ai adapter : registry.answered(key)) {
            adapter.a(answer);
        }
    }
}
