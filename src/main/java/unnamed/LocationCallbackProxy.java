/*
 * Client side of a binder interface, with the interface descriptor fixed in the constructor. Each
 * callback writes its argument into a parcel from the base proxy and sends it to the remote binder
 * under a fixed transaction code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackProxy extends BaseBinderProxy implements ILocationCallback {

    LocationCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.ILocationCallback");

    }

    @Override
    public final void onLocationAvailability(LocationAvailability availability) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeParcelable(parcel, availability);
        // Availability goes out as code 2 and results as code 1; the receiving side must use the
        // same codes.
        transact(2, parcel);
    }


    @Override
    public final void onLocationResult(LocationResult result) throws RemoteException {
        Parcel parcel = this.obtainParcel();
        ParcelHelper.writeParcelable(parcel, result);
        this.transact(1, parcel);
    }
}
