/*
 * Binder callback for a my-location button click, returning a boolean.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface MyLocationButtonListener extends IInterface {
    boolean onMyLocationButtonClick() throws RemoteException;
}
