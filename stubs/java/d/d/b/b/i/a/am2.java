package d.d.b.b.i.a;

import android.content.Context;

/**
 * Stand-in for the Mobile Ads SDK's settings manager: b(Context) makes the ads service, whose
 * initialisation tells the listener handed to e7(), after which e is true. No ad is fetched.
 */
public class am2 {
    private static am2 instance;

    public final Object b = new Object();
    public final Object g = new Object();
    public boolean d_5;
    public boolean e;
    public xk2 c;
    public dm2 h;
    public Context context;

    public static synchronized am2 c() {
        if (instance == null) {
            instance = new am2();
        }
        return instance;
    }

    public void b(Context context) {
        this.context = context.getApplicationContext();
        if (c == null) {
            c = new xk2.Service();
        }
    }

    /** The SDK's version. */
    public String a() {
        return "19.5.0";
    }
}
