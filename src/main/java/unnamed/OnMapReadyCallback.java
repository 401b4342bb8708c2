/*
 * Callback that receives a GoogleMap once it is ready.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
