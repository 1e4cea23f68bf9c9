package d.d.b.b.i.h;

import android.os.IInterface;

/** Stand-in for the auth service's interface. */
public interface pi extends IInterface {
}
