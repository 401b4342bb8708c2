package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Converts between wrapped screen positions and LatLng. Every call crosses a binder and can throw
 * RemoteException.
 */
public interface ScreenProjection extends IInterface {
    LatLng fromScreenLocation(ObjectWrapper2 screenLocation)
            throws RemoteException;

    ObjectWrapper2 toScreenLocation(LatLng latLng)
            throws RemoteException;


    VisibleRegion getVisibleRegion()
            throws RemoteException;

}
