package d.d.b.b.a;

/** Stand-in for AdRequest, made from its builder. */
public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
