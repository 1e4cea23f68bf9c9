package d.d.b.b.i.a;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/** Stand-in for the ads service interface, with the one local service that implements it. */
public interface xk2 {
    void o5(ua configuration) throws RemoteException;

    void T() throws RemoteException;

    void e7(String adUnit, IObjectWrapper initListener) throws RemoteException;

    class Service implements xk2 {
        public ua configuration;
        public boolean initialized;

        @Override
        public void o5(ua configuration) {
            this.configuration = configuration;
        }

        @Override
        public void T() {
            initialized = true;
        }

        @Override
        public void e7(String adUnit, IObjectWrapper initListener) {
            if (initialized) {
                ((cm2) ObjectWrapper.unwrap(initListener)).a();
            }
        }
    }
}
