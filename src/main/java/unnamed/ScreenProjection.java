/*
 * Binder interface that converts between map coordinates and IObjectWrapper-wrapped screen
 * locations and returns the visible map region. Each call can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface ScreenProjection extends IInterface {
    LatLng fromScreenLocation(IObjectWrapper screenLocation)
            throws RemoteException;

    IObjectWrapper toScreenLocation(LatLng latLng)
            throws RemoteException;


    VisibleRegion getVisibleRegion()
            throws RemoteException;

}
