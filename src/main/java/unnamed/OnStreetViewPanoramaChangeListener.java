package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

/**
 * A listener for changes to a StreetViewPanorama's location.
 */
public interface OnStreetViewPanoramaChangeListener extends IInterface {
    /**
     * @param location The new panorama location.
     */
    void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) throws RemoteException;
}
