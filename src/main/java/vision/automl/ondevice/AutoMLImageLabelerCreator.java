package vision.automl.ondevice;

import android.content.Context;
import android.os.RemoteException;

import automl.imagelabeling.AutoMLImageLabeler;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.firebase.ml.common.FirebaseMLException;

import d.d.b.b.i.j.ha;

/**
 * Creates AutoMLImageLabelers; the wrapped parameter is the app's context.
 */
public final class AutoMLImageLabelerCreator extends ImageLabelerCreatorStub {

  @Override
  public OnDeviceImageLabeler newOnDeviceAutoMLImageLabeler(IObjectWrapper params,
      AutoMLLabelerOptions modelOptions) throws RemoteException {
    try {
      // The wrapped parameter must hold a Context; anything else fails the cast with
      // ClassCastException, which is not turned into a RemoteException.
      return new AutoMLImageLabeler(new ha((Context) ObjectWrapper.unwrap(params)), modelOptions);
    } catch (FirebaseMLException e) {
      // A Binder method may only throw RemoteException, so the ML failure is carried as its
      // message and cause.
      RemoteException remoteException = new RemoteException(e.getMessage());
      remoteException.initCause(e);
      throw remoteException;
    }
  }
}
