package d.d.b.b.i.h;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the sign-in library's binder stub base: checks the token, hands on to s0(). */
public abstract class n2 extends Binder implements IInterface {
    public n2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return s0(code, data, reply, flags);
    }

    public abstract boolean s0(int code, Parcel data, Parcel reply, int flags) throws RemoteException;
}
