/*
 * Bridges the three marker drag callbacks from the binder stub to a
 * GoogleMap.OnMarkerDragListener. It wraps each MarkerDelegate in a new Marker before forwarding.
 */
package unnamed;

final class MarkerDragAdapter extends OnMarkerDragListenerStub {
    private final GoogleMap.OnMarkerDragListener listener;

    MarkerDragAdapter(GoogleMap map, GoogleMap.OnMarkerDragListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void onMarkerDragStart(MarkerDelegate marker) {
        // A new Marker object is built on each callback, so start, drag and end events for one
        // marker pass different wrapper instances.
        this.listener.onMarkerDragStart(new Marker(marker));
    }

    @Override
    public final void onMarkerDragEnd(MarkerDelegate marker) {
        this.listener.onMarkerDragEnd(new Marker(marker));
    }

    @Override
    public final void onMarkerDrag(MarkerDelegate marker) {
        this.listener.onMarkerDrag(new Marker(marker));
    }
}
