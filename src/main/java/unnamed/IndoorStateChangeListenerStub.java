/*
 * Binder receiving end for indoor-map events under the Google Maps listener interface name.
 * Incoming transactions are routed by code to the two abstract callbacks that a subclass
 * implements.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class IndoorStateChangeListenerStub extends BinderStub implements IndoorStateChangeListener {
    public IndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override // unnamed.BinderStub
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Code 1 reads nothing from the parcel. Code 2 reads a strong binder and wraps it as an
        // IndoorBuildingDelegate. Any other code returns false without writing a reply.
        if (code == 1) {
            onIndoorBuildingFocused();
        } else {
            if (code != 2) {
                return false;
            }
            onIndoorBuildingChanged(IndoorBuildingDelegateStub.asInterface(parcel.readStrongBinder()));
        }
        // Reached only after a callback returns; if the callback throws, no success marker is
        // written.
        parcel2.writeNoException();
        return true;
    }

    @Override // unnamed.IndoorStateChangeListener
    public abstract void onIndoorBuildingChanged(IndoorBuildingDelegate building) throws RemoteException;

    @Override // unnamed.IndoorStateChangeListener
    public abstract void onIndoorBuildingFocused() throws RemoteException;
}
