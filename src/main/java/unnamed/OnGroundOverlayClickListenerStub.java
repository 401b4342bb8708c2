/*
 * Receives binder calls under the ground-overlay-click interface descriptor and turns each call
 * into one onGroundOverlayClick call on a wrapped delegate.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnGroundOverlayClickListenerStub extends BinderStub implements OnGroundOverlayClickListener {
    public OnGroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is handled; returning false for any other code leaves it to the
        // parent binder.
        if (code != 1) {
            return false;
        }
        onGroundOverlayClick(GroundOverlayDelegateBase.asInterface(data.readStrongBinder()));
        // Runs after the callback returns normally, so an exception from the callback skips this
        // reply.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onGroundOverlayClick(GroundOverlayDelegate groundOverlay) throws RemoteException;
}
