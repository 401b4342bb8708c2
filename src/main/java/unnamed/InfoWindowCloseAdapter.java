/*
 * Bridges the stub's info-window-close callback to a GoogleMap.OnInfoWindowCloseListener, wrapping
 * each MarkerDelegate in a new Marker before forwarding. The GoogleMap argument is not kept.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

final class InfoWindowCloseAdapter extends InfoWindowCloseListenerStub {
    private final GoogleMap.OnInfoWindowCloseListener listener;

    InfoWindowCloseAdapter(GoogleMap googleMap, GoogleMap.OnInfoWindowCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onInfoWindowClose(MarkerDelegate marker) {
        this.listener.onInfoWindowClose(new Marker(marker));
    }
}
