package d.d.b.b.i.a;

/** Stand-in for the ads SDK's client singleton; its flag reader gives each flag's default. */
public class nj2 {
    public static final nj2 j = new nj2();
    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(z<T> flag) {
            return flag.value;
        }
    }
}
