/*
 * Receives Street View panorama change callbacks over a Binder, registered under its interface
 * descriptor. dispatchTransaction reads a StreetViewPanoramaLocation from the parcel and passes it
 * to the abstract onStreetViewPanoramaChange that subclasses implement.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public abstract class StreetViewPanoramaChangeStub
        extends
        BinderStub
        implements
        OnStreetViewPanoramaChangeListener {
    public StreetViewPanoramaChangeStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaChangeListener");
    }

    @Override
    protected final boolean dispatchTransaction(
            int code,
            Parcel data,
            Parcel reply,
            int flags)
            throws RemoteException {
        // Any other code returns false and is left unhandled. The no-exception reply header is
        // written only after the callback returns normally.
        switch (code) {
            case 1:
                onStreetViewPanoramaChange(ParcelUtils.createParcelable(
                        data,
                        StreetViewPanoramaLocation.CREATOR));
                reply.writeNoException();
                return true;
        }
        return false;
    }

    @Override
    public abstract void onStreetViewPanoramaChange(StreetViewPanoramaLocation location) throws RemoteException;
}
