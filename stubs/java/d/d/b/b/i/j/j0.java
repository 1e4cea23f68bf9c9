package d.d.b.b.i.j;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for ML Kit's binder proxy base: writes the interface token and sends transactions. */
public class j0 implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public j0(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel s0() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and gives back the reply, past its exception header. */
    public Parcel I0(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Sends the call and reads no reply. */
    public void g1(int code, Parcel data) throws RemoteException {
        I0(code, data).recycle();
    }
}
