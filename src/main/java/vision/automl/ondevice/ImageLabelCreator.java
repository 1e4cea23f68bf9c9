package vision.automl.ondevice;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates an ImageLabel object from a Parcel.
 */
public final class ImageLabelCreator implements Parcelable.Creator<ImageLabel> {

  @Override
  public final ImageLabel createFromParcel(Parcel parcel) {
    int size = SafeParcelReader.validateObjectHeader(parcel);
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
          str = SafeParcelReader.createString(parcel, separatorIndex);
          break;
        case 2:
          entityId = SafeParcelReader.createString(parcel, separatorIndex);
          break;
        case 3:
          confidence = SafeParcelReader.readFloat(parcel, separatorIndex);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, separatorIndex);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, size);
    return new ImageLabel(str, entityId, confidence);
  }

  @Override
  public final ImageLabel[] newArray(int size) {
    return new ImageLabel[size];
  }
}
