/*
 * Rebuilds AutoMLLabelerOptions from a SafeParcel object. It reads fields until the end offset
 * returned by validateObjectHeader, assigns each field by its id and skips unknown ids. It then
 * checks that reading stopped exactly at that end before building the result.
 */
package vision.automl.ondevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creates an AutoMLLabelerOptions object from a Parcel. */
public final class RemoteModelOptionsCreator implements Parcelable.Creator<AutoMLLabelerOptions> {

  @Override
  public final AutoMLLabelerOptions createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep these defaults, so an object with no fields yields
    // threshold 0.0f and three null strings.
    float threshold = 0.0f;
    String modelName = null;
    String modelPath = null;
    String assetFilePath = null;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      // The field id is the header's low 16 bits. For example, a header of 0x00040001 selects
      // case 1. Ids must match AutoMLLabelerOptions.writeToParcel.
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          threshold = SafeParcelReader.readFloat(parcel, header);
          break;
        case 2:
          modelName = SafeParcelReader.createString(parcel, header);
          break;
        case 3:
          modelPath = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          assetFilePath = SafeParcelReader.createString(parcel, header);
          break;
        default:
          // Skipping by the header's size keeps the loop aligned on the next field instead of
          // failing on an id not listed here.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // ensureAtEnd rejects the parcel when reading stopped anywhere other than end, for example
    // after a field whose size ran past it.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AutoMLLabelerOptions(threshold, modelName, modelPath, assetFilePath);
  }

  @Override
  public final AutoMLLabelerOptions[] newArray(int size) {
    return new AutoMLLabelerOptions[size];
  }
}
