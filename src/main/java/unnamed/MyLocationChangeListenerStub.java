package unnamed;

import android.location.Location;

final class MyLocationChangeListenerStub extends OnMyLocationChangeListenerStub {

    private final t31.t listener;

    MyLocationChangeListenerStub(t31 map,
                                 t31.t listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onMyLocationChanged(ObjectWrapper2 location) {
        // Unwraps the location object and passes it to the listener as a Location.
        listener.onMyLocationChange((Location) j02.unwrap(location));
    }
}
