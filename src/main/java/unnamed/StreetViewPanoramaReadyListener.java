package unnamed;

import com.google.android.gms.maps.StreetViewPanorama;

/**
 * Receives the panorama once it can be used.
 */
public interface StreetViewPanoramaReadyListener {

    /**
     * Callback triggered when the {@link Panorama} is ready to be
     * used.
     */
    void onStreetViewPanoramaReady(StreetViewPanorama panorama);


}
