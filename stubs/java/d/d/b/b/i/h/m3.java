package d.d.b.b.i.h;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the sign-in library's parcel helper: a marker int, then the parcelable or none. */
public final class m3 {
    private m3() {
    }

    public static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void b(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
