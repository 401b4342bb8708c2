/*
 * Binder stub for camera-change callbacks. Transaction code 1 unparcels a CameraPosition, passes
 * it to the abstract onCameraChange and writes a no-exception reply. Any other code returns false
 * and is left unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class OnCameraChangeListenerStub extends BinderStub implements CameraChangeCallback {
    public OnCameraChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraChangeListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onCameraChange(ParcelUtils.readParcelable(data, CameraPosition.CREATOR));
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onCameraChange(CameraPosition position) throws RemoteException;
}
