package d.d.b.b.i.j;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the metadata sent with an image to label: its rotation. */
public class fb implements Parcelable {
    public int rotation;

    public static final Creator<fb> CREATOR = new Creator<fb>() {
        @Override
        public fb createFromParcel(Parcel in) {
            fb metadata = new fb();
            metadata.rotation = in.readInt();
            return metadata;
        }

        @Override
        public fb[] newArray(int size) {
            return new fb[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rotation);
    }
}
