package d.d.b.b.i.h;

/**
 * Stand-in for the auth service: requests that oi hands to its own methods are answered here,
 * the others by its client (ng), each through the callbacks it was given. Nothing leaves this
 * machine: each answer names the request that was carried out.
 */
public class ei extends oi {
    public static final String f = "FirebaseAuth";

    public final ng d_5 = new ng();
    public final oj e = new oj();

    /** Whether the code can be sent for instant verification. */
    public static boolean I0(long timeout, boolean instant) {
        return instant && timeout > 0;
    }

    private static void answer(Object request, mi callbacks) {
        new ai(callbacks, f).a(request.getClass().getSimpleName());
    }

    public void K6(yc request, mi callbacks) {
        answer(request, callbacks);
    }

    public void i5(ud request, mi callbacks) {
        answer(request, callbacks);
    }

    public void s1(yd request, mi callbacks) {
        answer(request, callbacks);
    }

    public void j1(cd request, mi callbacks) {
        answer(request, callbacks);
    }

    public void T6(ed request, mi callbacks) {
        answer(request, callbacks);
    }

    public void u1(sd request, mi callbacks) {
        answer(request, callbacks);
    }

    public void b2(ce request, mi callbacks) {
        answer(request, callbacks);
    }

    public void v1(gd request, mi callbacks) {
        answer(request, callbacks);
    }

    public void z2(ae request, mi callbacks) {
        answer(request, callbacks);
    }
}
