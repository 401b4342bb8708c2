/*
 * Adapts a LocationSource listener to a delegate, forwarding each location. A RemoteException is
 * rethrown as the unchecked RuntimeRemoteException, since onLocationChanged cannot declare checked
 * exceptions.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

final class LocationCallbackAdapter implements LocationSource.OnLocationChangedListener {
    private final LocationChangeDelegate delegate;

    LocationCallbackAdapter(ActivationForwarder forwarder, LocationChangeDelegate activationForwarder) {
        this.delegate = activationForwarder;
    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            delegate.deliverLocation(location);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
