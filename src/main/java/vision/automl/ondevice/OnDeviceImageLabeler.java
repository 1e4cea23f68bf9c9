package vision.automl.ondevice;

import android.os.IInterface;
import android.os.Parcel;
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
     * OnDeviceImageLabelerProxy. Any other code returns false and writes nothing to parcel2.
     */
    @Override
    public final boolean s0(int code, Parcel parcel, Parcel parcel2, int flags)
        throws RemoteException {
      switch (code) {
        case 1:
          com.google.android.gms.dynamic.IObjectWrapper wrapper = com.google.android.gms.dynamic.IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
          // A non-zero marker precedes a present metadata object.
          fb metadata = (fb) (parcel.readInt() != 0 ? fb.CREATOR.createFromParcel(parcel) : null);
          ImageLabel[] labelList = labelImage(wrapper, metadata);
          parcel2.writeNoException();
          // Flag 1 is PARCELABLE_WRITE_RETURN_VALUE, which marks the array as a method result.
          parcel2.writeTypedArray(labelList, 1);
          break;
        case 2:
          loadModel();
          parcel2.writeNoException();
          break;
        case 3:
          this.close();
          parcel2.writeNoException();
          break;
        case 4:
          boolean isLoaded = isLoaded();
          parcel2.writeNoException();
          parcel2.writeInt(isLoaded ? 1 : 0);
          break;
        default:
          return false;
      }
      return true;
    }
  }
}
