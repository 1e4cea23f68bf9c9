package d.d.b.b.i.h;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Stand-in for the proxy that sends callbacks to another process. */
public class ki implements mi {
    public final IBinder remote;

    public ki(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void a(String answer) throws RemoteException {
        send(1, answer);
    }

    @Override
    public void b(String failure) throws RemoteException {
        send(2, failure);
    }

    private void send(int code, String text) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeString(text);
            remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
