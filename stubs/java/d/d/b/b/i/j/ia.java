package d.d.b.b.i.j;

import android.util.Log;

/** Stand-in for ML Kit's usage logger: writes each event to the log. */
public class ia {
    public final int component;

    public ia(int component) {
        this.component = component;
    }

    public static ia a(ha context, int component) {
        return new ia(component);
    }

    public void b(yc.b_2 event, x8 type) {
        Log.d("MLKit", type + " " + event.e);
    }
}
