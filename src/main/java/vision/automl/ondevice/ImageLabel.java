package vision.automl.ondevice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;

/**
 * When the check with the on-device machine learning model returns, its label result will be
 * encapsuated in the ImageLabel object.
 */
public final class ImageLabel extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
  /** Text of the entity. */
  public final String text;

  /** Entity ID. */
  public final String entityId;

  /** Overall confidence of the result. */
  public final float confidence;

  public static final Parcelable.Creator<ImageLabel> CREATOR = new ImageLabelCreator();

  public ImageLabel(String text, String entityId, float confidence) {
    this.text = text;
    this.entityId = entityId;
    this.confidence = confidence;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof ImageLabel)) {
      return false;
    }

    ImageLabel imageLabel = (ImageLabel) obj;
    return Objects.equal(this.text, imageLabel.text)
        && Objects.equal(this.entityId, imageLabel.entityId)
        && Float.compare(this.confidence, imageLabel.confidence) == 0;
  }

  @Override
  public final int hashCode() {
    // Hashes the same three fields that equals compares. A null text or entityId is allowed.
    return Arrays.hashCode(new Object[]{this.text, this.entityId, this.confidence});
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int valueToPut = SafeParcelWriter.beginObjectHeader(dest);
    // Field ids 1 to 3 must match ImageLabelCreator.
    SafeParcelWriter.writeString(dest, 1, this.text, false);
    SafeParcelWriter.writeString(dest, 2, this.entityId, false);
    SafeParcelWriter.writeFloat(dest, 3, this.confidence);
    SafeParcelWriter.finishObjectHeader(dest, valueToPut);
  }
}
