/*
 * Binder stub for the IOnMyLocationClickListener descriptor. Transaction code 1 reads a Location
 * parcelable, calls onMyLocationClick and replies with only a no-exception header; any other code
 * returns false.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnMyLocationClickListenerStub extends BinderStub implements IOnMyLocationClickListener {
    public OnMyLocationClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return false;
        }
        onMyLocationClick(ParcelUtils.readParcelable(data, Location.CREATOR));
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onMyLocationClick(Location location) throws RemoteException;
}
