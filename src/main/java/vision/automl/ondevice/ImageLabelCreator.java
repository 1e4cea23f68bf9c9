package vision.automl.ondevice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates an ImageLabel object from a Parcel.
 */
public final class ImageLabelCreator implements Parcelable.Creator<ImageLabel> {

  @Override
  public final ImageLabel createFromParcel(Parcel parcel) {
    int size = d.d.b.b.c.a_2.c0(parcel);
    String str = null;
    String entityId = null;
    float confidence = 0.0f;

    // The c0 result is compared with the data position, so it acts as an end offset. Fields absent
    // from the parcel keep null, null and 0.0f.
    while (parcel.dataPosition() < size) {
      int separatorIndex = parcel.readInt();

      // Only the low 16 bits of the header select the field, while the full int goes to the read
      // helpers. Ids must match ImageLabel.writeToParcel.
      switch ((char) separatorIndex) {
        case 1:
          str = d.d.b.b.c.a_2.z(parcel, separatorIndex);
          break;
        case 2:
          entityId = d.d.b.b.c.a_2.z(parcel, separatorIndex);
          break;
        case 3:
          confidence = d.d.b.b.c.a_2.U(parcel, separatorIndex);
          break;
        default:
          d.d.b.b.c.a_2.a0(parcel, separatorIndex);
      }
    }
    d.d.b.b.c.a_2.G(parcel, size);
    return new ImageLabel(str, entityId, confidence);
  }

  @Override
  public final ImageLabel[] newArray(int size) {
    return new ImageLabel[size];
  }
}
