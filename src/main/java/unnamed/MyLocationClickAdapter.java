/*
 * Forwards my-location click callbacks from the stub to a GoogleMap.OnMyLocationClickListener,
 * passing the Location through unchanged. The GoogleMap constructor argument is not stored.
 */
package unnamed;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;

final class MyLocationClickAdapter extends OnMyLocationClickListenerStub {
    private final GoogleMap.OnMyLocationClickListener listener;

    MyLocationClickAdapter(GoogleMap googleMap, GoogleMap.OnMyLocationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onMyLocationClick(Location location) throws RemoteException {
        this.listener.onMyLocationClick(location);
    }
}
