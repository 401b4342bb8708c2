/*
 * Binder interface for delivering a snapshot either as a Bitmap or as an IObjectWrapper; each call
 * may throw RemoteException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface OnSnapshotListener extends IInterface {
    void onSnapshotReady(Bitmap bitmap) throws RemoteException;

    void onWrappedSnapshot(IObjectWrapper wrapper) throws RemoteException;
}
