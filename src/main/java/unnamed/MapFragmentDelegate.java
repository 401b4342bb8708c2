package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;

/**
 * Binder interface, so every call may cross a process boundary and can fail with RemoteException
 * when the remote side is gone.
 */
public interface MapFragmentDelegate extends IInterface {
    void initialize(ObjectWrapper wrapper, int i) throws RemoteException;

    MapViewDelegate createMapView(ObjectWrapper wrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    StreetViewPanoramaViewDelegate createStreetViewView(ObjectWrapper wrapper, StreetViewPanoramaOptions streetViewPanoramaOptions) throws RemoteException;

    FactoryDelegate getFactoryDelegate() throws RemoteException;

    MapDelegate getMapDelegate() throws RemoteException;

    MapViewFragmentDelegate getMapViewDelegate(ObjectWrapper wrapper) throws RemoteException;

    StreetViewDelegate getStreetViewDelegate(ObjectWrapper wrapper) throws RemoteException;
}
