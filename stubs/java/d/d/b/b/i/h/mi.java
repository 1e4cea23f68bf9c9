package d.d.b.b.i.h;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the auth service's callbacks: a() is told the answer to a request, b() a failure.
 * Stub is the side that receives them.
 */
public interface mi extends IInterface {
    String DESCRIPTOR = "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks";

    void a(String answer) throws RemoteException;

    void b(String failure) throws RemoteException;

    abstract class Stub extends Binder implements mi {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code != 1 && code != 2) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            String text = data.readString();
            if (code == 1) {
                a(text);
            } else {
                b(text);
            }
            reply.writeNoException();
            return true;
        }
    }
}
