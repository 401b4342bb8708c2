/*
 * Binder-based callback reporting that a remote operation was cancelled or finished.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteResultCallback extends IInterface {


    public void onCancel() throws RemoteException;


    public void onFinish() throws RemoteException;
}
