/*
 * Client-side binder proxy for a remote projection delegate. Each method writes its arguments into
 * a data parcel, sends a transaction whose code picks the remote method (1 from screen, 2 to
 * screen, 3 visible region) and reads the result from the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class ProjectionProxy extends BinderProxy implements ScreenProjection {

    /**
     * @param iBinder The remote object binder
     */
    ProjectionProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IProjectionDelegate");
    }

    @Override
    public final LatLng fromScreenLocation(ObjectWrapper2 objectWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeInterface(data, objectWrapper);
        // The codes must match what the remote side expects; 1 converts a wrapped screen point
        // into a LatLng.
        Parcel reply = transactForReply(1, data);
        LatLng latLng = ParcelUtils.readParcelable(reply, LatLng.CREATOR);
        // The reply is recycled only after the result has been read out of it.
        reply.recycle();
        return latLng;
    }


    @Override
    public final VisibleRegion getVisibleRegion() throws RemoteException {
        // No arguments are needed, so an empty data parcel is sent.
        Parcel reply = transactForReply(3, obtainData());
        VisibleRegion visibleRegion = ParcelUtils.readParcelable(reply, VisibleRegion.CREATOR);
        reply.recycle();
        return visibleRegion;
    }


    @Override
    public final ObjectWrapper2 toScreenLocation(LatLng latLng) throws RemoteException {
        Parcel data = obtainData();
        ParcelUtils.writeParcelable(data, latLng);
        Parcel reply = transactForReply(2, data);
        // The reply holds a binder, which is wrapped back into an ObjectWrapper2 interface.
        ObjectWrapper2 wrapper = ObjectWrapper2.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
