package d.d.b.b.i.j;

import android.content.Context;

/** Stand-in for MlKitContext: the app's context. */
public class ha {
    public final Context context;

    public ha(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context a() {
        return context;
    }
}
