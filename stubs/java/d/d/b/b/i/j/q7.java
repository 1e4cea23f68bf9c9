package d.d.b.b.i.j;

/** Stand-in for the logged TFLite runtime details. */
public class q7 extends yc {
    public String version;

    public static a_2 u() {
        return new a_2();
    }

    public static class a_2 extends yc.b_2 {
        public a_2() {
            super(new q7());
        }

        public void j(String version) {
            ((q7) e).version = version;
        }
    }
}
