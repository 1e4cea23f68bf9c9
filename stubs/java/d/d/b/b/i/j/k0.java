package d.d.b.b.i.j;

import android.os.IInterface;
import android.os.Parcel;

/** Stand-in for ML Kit's parcel helper. */
public final class k0 {
    private k0() {
    }

    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
