/*
 * Adapts raw marker clicks to a listener by wrapping each Marker in a MapMarker and returning the
 * listener's result unchanged.
 */
package unnamed;

final class MarkerClickListenerAdapter extends MarkerClickStubBase {
    private final GoogleMap.OnMarkerClickListener listener;

    MarkerClickListenerAdapter(GoogleMap map, GoogleMap.OnMarkerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        return this.listener.onMarkerClick(new MapMarker(marker));
    }
}
