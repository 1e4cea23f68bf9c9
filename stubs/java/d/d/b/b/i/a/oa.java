package d.d.b.b.i.a;

import android.content.Context;

/** Stand-in for the ads SDK's adapter registry, told the app's context. */
public class oa {
    public static oa b;
    public Context context;

    public void a(Context context, String adapters) {
        this.context = context;
    }
}
