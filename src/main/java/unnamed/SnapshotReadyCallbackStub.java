/*
 * Binder stub for snapshot callbacks. Transaction code 1 unparcels a Bitmap for onSnapshotReady.
 * Code 2 turns the incoming strong binder into an ObjectWrapper2 for onWrappedSnapshot. Both then
 * write a no-exception reply; any other code returns false without touching the reply.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SnapshotReadyCallbackStub extends BinderStub implements OnSnapshotListener {
    public SnapshotReadyCallbackStub() {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                onSnapshotReady(ParcelUtils.readParcelable(data, Bitmap.CREATOR));
                break;
            case 2:
                onWrappedSnapshot(ObjectWrapper2.Stub.asInterface(data.readStrongBinder()));
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    @Override
    public abstract void onSnapshotReady(Bitmap bitmap) throws RemoteException;

    @Override
    public abstract void onWrappedSnapshot(ObjectWrapper2 wrapper) throws RemoteException;
}
