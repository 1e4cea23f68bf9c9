package vision.automl.ondevice;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creates an AutoMLLabelerOptions object from a Parcel. */
public final class RemoteModelOptionsCreator implements Parcelable.Creator<AutoMLLabelerOptions> {

  @Override
  public final AutoMLLabelerOptions createFromParcel(Parcel parcel) {
    int length = SafeParcelReader.validateObjectHeader(parcel);
    float threshold = 0.0f;
    String modelName = null;
    String modelPath = null;
    String assetFilePath = null;

    // Fields missing from the parcel keep their defaults: threshold 0.0f and null strings. Ids
    // other than 1 to 4 fall to the default branch.
    while (parcel.dataPosition() < length) {
      int separatorIndex = parcel.readInt();
      // The char cast keeps the low 16 bits as the field id. For example, a header of 0x00040001
      // selects case 1. Ids must match AutoMLLabelerOptions.writeToParcel.
      switch ((char) separatorIndex) {
        case 1:
          threshold = SafeParcelReader.readFloat(parcel, separatorIndex);
          break;
        case 2:
          modelName = SafeParcelReader.createString(parcel, separatorIndex);
          break;
        case 3:
          modelPath = SafeParcelReader.createString(parcel, separatorIndex);
          break;
        case 4:
          assetFilePath = SafeParcelReader.createString(parcel, separatorIndex);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, separatorIndex);
          break;
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, length);
    return new AutoMLLabelerOptions(threshold, modelName, modelPath, assetFilePath);
  }

  @Override
  public final AutoMLLabelerOptions[] newArray(int size) {
    return new AutoMLLabelerOptions[size];
  }
}
