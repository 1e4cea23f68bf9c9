package vision.automl.ondevice;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import d.d.b.b.i.j.fb;

/**
 * Describes the operations of an on-device image labeler service.
 */
public interface OnDeviceImageLabeler extends IInterface {

  /**
   * Runs inference on the given image and returns its labels.
   */
  public ImageLabel[] labelImage(com.google.android.gms.dynamic.IObjectWrapper image, fb metadata)
      throws RemoteException;

  /**
   * Binder code 4. The stub replies 1 for true and 0 for false.
   */
  public boolean isLoaded() throws RemoteException;

  /**
   * Binder code 2: loads the model. The stub writes no value after writeNoException.
   */
  public void loadModel() throws RemoteException;

  /** Close the model. */
  public void close() throws RemoteException;

  /** Stub for implementing {@link OnDeviceImageLabeler}. */
  public abstract static class ImageLabelerBase extends d.d.b.b.i.j.a_2
      implements OnDeviceImageLabeler {
    public ImageLabelerBase() {
      // Keep this descriptor identical to the one passed in OnDeviceImageLabelerProxy.
      super("com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler");
    }

    /**
     * Codes 1 to 4 map to labelImage, loadModel, close and isLoaded, matching
     * OnDeviceImageLabelerProxy. Any other code returns false and writes nothing to reply.
     */
    @Override
    public final boolean s0(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      switch (code) {
        case 1:
          com.google.android.gms.dynamic.IObjectWrapper wrapper = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(data.readStrongBinder());
          // A non-zero marker precedes a present metadata object.
          fb metadata = data.readInt() != 0 ? fb.CREATOR.createFromParcel(data) : null;
          ImageLabel[] labelList = labelImage(wrapper, metadata);
          reply.writeNoException();
          reply.writeTypedArray(labelList, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          break;
        case 2:
          loadModel();
          reply.writeNoException();
          break;
        case 3:
          this.close();
          reply.writeNoException();
          break;
        case 4:
          boolean isLoaded = isLoaded();
          reply.writeNoException();
          reply.writeInt(isLoaded ? 1 : 0);
          break;
        default:
          return false;
      }
      return true;
    }
  }
}
