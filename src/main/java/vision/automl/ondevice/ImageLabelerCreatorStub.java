/*
 * Receives binder transactions for the labeler creator and lets callers reach it either directly
 * or through ImageLabelerCreatorProxy. asInterface returns the object registered for the
 * descriptor in this process when it implements ImageLabelerCreator, and otherwise wraps the
 * binder in a proxy. s0 decodes code 1 into a newOnDeviceAutoMLImageLabeler call and writes the
 * resulting labeler into the reply.
 */
package vision.automl.ondevice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import d.d.b.b.i.j.k0;

/**
 * Stub for implementing {@link ImageLabelerCreator}.
 */
public abstract class ImageLabelerCreatorStub extends d.d.b.b.i.j.a_2 implements
    ImageLabelerCreator {
  public ImageLabelerCreatorStub() {
    super("com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabelerCreator");
  }

  public static ImageLabelerCreator asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface onDeviceImageLabelerCreator =
        binder.queryLocalInterface("com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabelerCreator");

    if (onDeviceImageLabelerCreator instanceof ImageLabelerCreator) {
      return (ImageLabelerCreator) onDeviceImageLabelerCreator;
    } else {
      return new ImageLabelerCreatorProxy(binder);
    }
  }

  @Override
  public final boolean s0(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {

    if (code == 1) {
      // Arguments are read in the order the caller wrote them: the wrapper binder, then the
      // options marker, then the option fields.
      com.google.android.gms.dynamic.IObjectWrapper autoMLConfigs = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder());
      // A zero marker means no options were sent.
      AutoMLLabelerOptions remoteModelOptions =
          data.readInt() == 0 ? null : AutoMLLabelerOptions.CREATOR.createFromParcel(data);
      OnDeviceImageLabeler remoteModelImageLabeler = newOnDeviceAutoMLImageLabeler(autoMLConfigs,
          remoteModelOptions);
      reply.writeNoException();
      k0.a(reply, remoteModelImageLabeler);
      return true;
    }
      return false;
  }
}
