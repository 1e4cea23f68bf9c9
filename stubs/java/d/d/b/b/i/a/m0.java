package d.d.b.b.i.a;

import android.content.Context;

/** Stand-in for the ads SDK's flags. */
public class m0 {
    public static final z<Boolean> R2 = new z<>(true);

    public static void a(Context context) {
    }
}
