/*
 * Adapts a wrapped location callback to a GoogleMap.OnMyLocationChangeListener: each
 * onMyLocationChanged call unwraps its argument into a Location and forwards it to the listener.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;

final class MyLocationChangeListenerStub extends OnMyLocationChangeListenerStub {

    private final GoogleMap.OnMyLocationChangeListener listener;

    MyLocationChangeListenerStub(GoogleMap map,
                                 GoogleMap.OnMyLocationChangeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onMyLocationChanged(ObjectWrapper2 location) {
        // The unwrapped object is cast to Location, so any other type throws ClassCastException.
        listener.onMyLocationChange((Location) ObjectWrapper.unwrap(location));
    }
}
