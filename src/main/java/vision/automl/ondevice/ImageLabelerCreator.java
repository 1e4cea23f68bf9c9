package vision.automl.ondevice;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Creates on-device image labelers.
 */
public interface ImageLabelerCreator extends IInterface {

  /**
   * On the stub side, modelOptions is null when a zero marker precedes it.
   */
  public OnDeviceImageLabeler newOnDeviceAutoMLImageLabeler(d.d.b.b.f.a_2 params,
      AutoMLLabelerOptions modelOptions) throws RemoteException;
}
