/*
 * Binder receiver that decodes incoming location-change transactions and passes each one to the
 * abstract onMyLocationChanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMyLocationChangeListenerStub extends BinderStub implements MyLocationChangeListener {
    public OnMyLocationChangeListenerStub() {
        // The descriptor string identifies the binder interface this stub answers for.
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws android.os.RemoteException {
        // Code 1 is the only code handled, and it carries one strong binder that is turned into an
        // ObjectWrapper2 proxy. Any other code returns false, which reports the transaction as not
        // handled.
        if (code == 1) {
            onMyLocationChanged(ObjectWrapper2.Stub.asInterface(in.readStrongBinder()));
            // Written only after the callback returns normally, so the caller sees success once
            // the handler has run.
            out.writeNoException();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public abstract void onMyLocationChanged(ObjectWrapper2 location) throws RemoteException;
}
