package unnamed;

import android.location.Location;
import android.os.RemoteException;

final class MyLocationClickAdapter extends cu3 {
    private final t31.u listener;

    /**
     * The map argument is unused; the location is forwarded to the listener unchanged.
     */
    MyLocationClickAdapter(t31 googleMap, t31.u listener) {
        this.listener = listener;
    }

    @Override
    public final void onMyLocationClick(Location location) throws RemoteException {
        this.listener.onMyLocationClick(location);
    }
}
