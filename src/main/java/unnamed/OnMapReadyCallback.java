package unnamed;

public interface OnMapReadyCallback {
    /**
     * The callback receives the map object as its only argument.
     */
    void onMapReady(GoogleMap map);
}
