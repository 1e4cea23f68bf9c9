/*
 * Client side of the labeler binder interface. Each method puts its arguments into the parcel from
 * s0() and sends it under codes 1 to 4, the same codes ImageLabelerBase.s0 switches on. labelImage
 * and isLoaded read their answer from the parcel that I0 returns, then recycle it.
 */
package vision.automl.ondevice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import d.d.b.b.i.j.fb;
import d.d.b.b.i.j.j0;
import d.d.b.b.i.j.k0;

public final class OnDeviceImageLabelerProxy extends j0 implements OnDeviceImageLabeler {

  public OnDeviceImageLabelerProxy(IBinder iBinder) {
    super(iBinder, "com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler");
  }

  @Override
  public final ImageLabel[] labelImage(com.google.android.gms.dynamic.IObjectWrapper image, fb metadata)
      throws RemoteException {
    Parcel fromParcel = s0();
    k0.a(fromParcel, image);
    // The marker 1 tells the stub that a metadata object follows, matching its readInt() != 0
    // check.
    fromParcel.writeInt(1);
    metadata.writeToParcel(fromParcel, 0);
    Parcel toParcel = I0(1, fromParcel);
    // Reads the reply with ImageLabel.CREATOR, the counterpart of the stub's writeTypedArray.
    ImageLabel[] labelList = toParcel.createTypedArray(ImageLabel.CREATOR);
    toParcel.recycle();
    return labelList;
  }

  @Override
  public final void loadModel() throws RemoteException {
    Parcel loadModelParcel = s0();
    // No reply is read for loadModel or close.
    g1(2, loadModelParcel);
  }

  @Override
  public final void close() throws RemoteException {
    Parcel closeParcel = s0();
    g1(3, closeParcel);
  }

  @Override
  public final boolean isLoaded() throws RemoteException {
    Parcel loadParcel = s0();
    Parcel toParcel = I0(4, loadParcel);
    // Any non-zero int counts as loaded; the stub writes only 1 or 0.
    boolean loaded = (toParcel.readInt() != 0);
    toParcel.recycle();
    return loaded;
  }
}
