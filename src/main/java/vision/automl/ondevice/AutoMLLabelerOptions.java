package vision.automl.ondevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * AutoML Image Labeling options.
 */
public class AutoMLLabelerOptions extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  public final float threshold;
  public final String modelName;
  public final String modelPath;
  public final String assetFilePath;

  public static final Parcelable.Creator<AutoMLLabelerOptions> CREATOR =
      new RemoteModelOptionsCreator();

  public AutoMLLabelerOptions(float threshold, String modelName, String modelPath, String assetFilePath) {
    this.threshold = threshold;
    this.modelName = modelName;
    this.modelPath = modelPath;
    this.assetFilePath = assetFilePath;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Every field is written between beginObjectHeader and the finishObjectHeader call that
    // receives its result.
    int valueToPut = SafeParcelWriter.beginObjectHeader(dest);
    // Field ids 1 to 4 must match the cases in RemoteModelOptionsCreator.
    SafeParcelWriter.writeFloat(dest, 1, this.threshold);
    SafeParcelWriter.writeString(dest, 2, this.modelName, false);
    SafeParcelWriter.writeString(dest, 3, this.modelPath, false);
    SafeParcelWriter.writeString(dest, 4, this.assetFilePath, false);
    SafeParcelWriter.finishObjectHeader(dest, valueToPut);
  }
}
