/*
 * Declares the single binder call that builds an OnDeviceImageLabeler from a wrapped object and
 * AutoMLLabelerOptions.
 */
package vision.automl.ondevice;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Creates on-device image labelers.
 */
public interface ImageLabelerCreator extends IInterface {

  public OnDeviceImageLabeler newOnDeviceAutoMLImageLabeler(com.google.android.gms.dynamic.IObjectWrapper params,
      AutoMLLabelerOptions modelOptions) throws RemoteException;
}
