package d.d.b.b.i.j;

/** Stand-in for ML Kit's log message base, with its builder (e: the message being built). */
public class yc {
    public static class b_2 {
        public Object e;
        public boolean f;

        public b_2(Object message) {
            this.e = message;
        }

        /** Copies the message before a change, once it was shared. */
        public void g() {
        }

        public Object i() {
            // g() is empty here, so the message returned is not copied afterwards, and later calls
            // on this builder still change it.
            f = true;
            return e;
        }
    }
}
