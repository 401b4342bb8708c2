/*
 * Adapts polyline click callbacks to a GoogleMap.OnPolylineClickListener, wrapping each event's
 * delegate in a new Polyline before passing it on.
 */
package unnamed;

import com.google.android.gms.maps.model.Polyline;

final class OnPolylineClickAdapter extends PolylineClickCallback {
    private final GoogleMap.OnPolylineClickListener listener;

    OnPolylineClickAdapter(GoogleMap googleMap, GoogleMap.OnPolylineClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onPolylineClickEvent(PolylineDelegate delegate) {
        listener.onPolylineClick(new Polyline(delegate));
    }
}
