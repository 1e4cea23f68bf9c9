package d.d.b.b.i.j;

/** Stand-in for the logged image labelling event. */
public class q6 extends yc {
    public b8 load;
    public String runtimeVersion;

    public static a_2 s() {
        return new a_2();
    }

    public static void p(q6 event, b8 load) {
        event.load = load;
    }

    @Override
    public String toString() {
        return load + " on TFLite " + runtimeVersion;
    }

    public static class a_2 extends yc.b_2 {
        public a_2() {
            super(new q6());
        }

        public void j(q7.a_2 details) {
            ((q6) e).runtimeVersion = ((q7) details.e).version;
        }
    }
}
