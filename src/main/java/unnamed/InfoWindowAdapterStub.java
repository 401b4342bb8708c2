/*
 * Binder stub for the IInfoWindowAdapter descriptor. Transaction codes 1 and 2 each read a marker
 * binder and pass it as a MarkerDelegate to zzh or zzi respectively. The reply is a no-exception
 * header followed by the returned wrapper.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowAdapterStub extends BinderStub implements IInfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ObjectWrapper2 fetchConfig;
        if (code == 1) {
            fetchConfig = zzh(MarkerFactory.asInterface(data.readStrongBinder()));
        } else if (code != 2) {
            // Any other code returns false and is left unhandled here.
            return false;
        } else {
            fetchConfig = zzi(MarkerFactory.asInterface(data.readStrongBinder()));
        }
        reply.writeNoException();
        ParcelUtils.writeStrongInterface(reply, fetchConfig);
        return true;
    }

    @Override
    public abstract ObjectWrapper2 zzh(MarkerDelegate marker) throws RemoteException;

    @Override
    public abstract ObjectWrapper2 zzi(MarkerDelegate marker) throws RemoteException;
}
