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
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String text = null;
    String entityId = null;
    float confidence = 0.0f;

    // validateObjectHeader returns the end offset of the object. Fields absent from the parcel
    // keep null, null and 0.0f.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);

      // The field id selects the field, while the full header goes to the read helpers. Ids must
      // match ImageLabel.writeToParcel.
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          text = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          entityId = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          confidence = SafeParcelReader.readFloat(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new ImageLabel(text, entityId, confidence);
  }

  @Override
  public final ImageLabel[] newArray(int size) {
    return new ImageLabel[size];
  }
}
