/*
 * Binder stub under the street-view panorama long-click listener descriptor: transaction code 1
 * unparcels a StreetViewPanoramaOrientation, calls the abstract handler and writes a no-exception
 * reply, while any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public abstract class StreetViewLongClickStub extends BinderStub implements StreetViewPanoramaLongClickListener {
    public StreetViewLongClickStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaLongClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onStreetViewPanoramaLongClick(ParcelUtils.createParcelable(data, StreetViewPanoramaOrientation.CREATOR));
        // The empty exception header tells the remote caller the call succeeded.
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onStreetViewPanoramaLongClick(StreetViewPanoramaOrientation orientation) throws RemoteException;
}
