package vision.automl.ondevice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * AutoML Image Labeling options.
 */
public class AutoMLLabelerOptions extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  public final float threshold;
  public final String modelName;
  public final String modelPath;
  public final String modelHash;

  public static final Parcelable.Creator<AutoMLLabelerOptions> CREATOR =
      new RemoteModelOptionsCreator();

  public AutoMLLabelerOptions(float threshold, String modelName, String modelPath, String modelHash) {
    this.threshold = threshold;
    this.modelName = modelName;
    this.modelPath = modelPath;
    this.modelHash = modelHash;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Every field is written between this z0 call and the n2 call that receives its result.
    int valueToPut = d.d.b.b.c.a_2.z0(dest, 20293);
    // Field ids 1 to 4 must match the cases in RemoteModelOptionsCreator. The raw threshold float
    // must follow this call directly.
    d.d.b.b.c.a_2.V1(dest, 1, 4);
    dest.writeFloat(this.threshold);
    d.d.b.b.c.a_2.l0(dest, 2, this.modelName, false);
    d.d.b.b.c.a_2.l0(dest, 3, this.modelPath, false);
    d.d.b.b.c.a_2.l0(dest, 4, this.modelHash, false);
    d.d.b.b.c.a_2.n2(dest, valueToPut);
  }
}
