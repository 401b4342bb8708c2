/*
 * Declares a remote interface, an android.os.IInterface whose methods can all throw
 * RemoteException. It initializes from an IObjectWrapper and an int, and builds map and Street
 * View view delegates from GoogleMapOptions or StreetViewPanoramaOptions. It also returns the
 * camera update factory delegate, plus map and Street View fragment delegates for a wrapped
 * object.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaViewDelegate;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;

public interface MapFragmentDelegate extends IInterface {
    void initialize(IObjectWrapper wrapper, int i) throws RemoteException;

    IMapViewDelegate createMapView(IObjectWrapper wrapper, GoogleMapOptions googleMapOptions) throws RemoteException;

    IStreetViewPanoramaViewDelegate createStreetViewView(IObjectWrapper wrapper, StreetViewPanoramaOptions streetViewPanoramaOptions) throws RemoteException;

    ICameraUpdateFactoryDelegate getFactoryDelegate() throws RemoteException;

    com.google.android.gms.internal.maps.zzi getMapDelegate() throws RemoteException;

    /**
     * Returns an IMapFragmentDelegate, a fragment delegate, despite the view wording in its name.
     */
    IMapFragmentDelegate getMapViewDelegate(IObjectWrapper wrapper) throws RemoteException;

    IStreetViewPanoramaFragmentDelegate getStreetViewDelegate(IObjectWrapper wrapper) throws RemoteException;
}
