package vision.automl.ondevice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import d.d.b.b.i.j.j0;
import d.d.b.b.i.j.k0;

/**
 * Sends {@link ImageLabelerCreator} calls to a creator in another process.
 */
public final class ImageLabelerCreatorProxy extends j0 implements ImageLabelerCreator {

  public ImageLabelerCreatorProxy(IBinder iBinder) {
    // This descriptor must match the interface token the remote stub checks, or the call is
    // refused.
    super(iBinder, "com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabelerCreator");
  }

  @Override
  public final OnDeviceImageLabeler newOnDeviceAutoMLImageLabeler(IObjectWrapper params,
      AutoMLLabelerOptions modelOptions) throws RemoteException {
    Parcel fromParcel = s0();
    // The wrapper, the marker and then the options are written in the order the receiving side
    // reads them.
    k0.a(fromParcel, params);
    // A zero marker tells the stub that no options follow.
    if (modelOptions == null) {
      fromParcel.writeInt(0);
    } else {
      fromParcel.writeInt(1);
      modelOptions.writeToParcel(fromParcel, 0);
    }
    Parcel toParcel = I0(1, fromParcel);
    IBinder binder = toParcel.readStrongBinder();
    // The binder is read before recycling, because a recycled Parcel must not be read again.
    toParcel.recycle();
    // A null binder means no labeler came back, and the caller gets null.
    if (binder == null) {
      return null;
    }
    // In the same process the labeler object is returned directly; otherwise calls to it go
    // through a proxy over the binder.
    IInterface local = binder.queryLocalInterface("com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler");
    return local instanceof OnDeviceImageLabeler ? (OnDeviceImageLabeler) local : new OnDeviceImageLabelerProxy(binder);
  }
}
