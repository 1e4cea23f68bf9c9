package d.d.e.m;

import d.d.e.m.f.g.r;

/** Stand-in for FirebaseCrashlytics: its core holds the controller that records exceptions. */
public class e_2 {
    public final Core a = new Core();

    public static class Core {
        public final r f = new r();
    }
}
