package d.d.b.b.i.a;

import android.content.Context;

/** Stand-in for the listener told when the ads service is initialised. */
public class cm2 {
    public final am2 manager;
    public final Context context;

    public cm2(am2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    public void a() {
        manager.e = true;
    }
}
