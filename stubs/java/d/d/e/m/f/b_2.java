package d.d.e.m.f;

import android.util.Log;

/** Stand-in for Crashlytics' logger. */
public class b_2 {
    public static final b_2 a = new b_2();

    public void f(String message) {
        Log.w("Crashlytics", message);
    }
}
