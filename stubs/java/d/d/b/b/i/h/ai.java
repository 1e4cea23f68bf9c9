package d.d.b.b.i.h;

import android.os.RemoteException;
import android.util.Log;

/** Stand-in for the adapter that tells a request's callbacks its answer. */
public class ai {
    public final mi callbacks;
    public final String tag;

    public ai(mi callbacks, String tag) {
        this.callbacks = callbacks;
        this.tag = tag;
    }

    public void a(String answer) {
        try {
            callbacks.a(answer);
        } catch (RemoteException e) {
            Log.e(tag, "The callbacks are gone", e);
        }
    }
}
