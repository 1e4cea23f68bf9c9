package d.d.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FirebaseApp: the default app and its component lookup. The components it hands
 * out (Crashlytics, the ML model manager) are stand-ins too, made on first use.
 */
public class c_2 {
    private static final c_2 DEFAULT = new c_2();

    public final Components d_5 = new Components();

    public static c_2 d() {
        return DEFAULT;
    }

    /** checkNotDeleted(): the default app is never deleted here. */
    public void a() {
    }

    public static class Components {
        private final Map<Class<?>, Object> made = new HashMap<>();

        /** get(): the one instance of a component class, made with its no-argument constructor. */
        public synchronized <T> T a(Class<T> type) {
            try {
                if (!made.containsKey(type)) {
                    made.put(type, type.getDeclaredConstructor().newInstance());
                }
                return type.cast(made.get(type));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No component " + type.getName(), e);
            }
        }
    }
}
