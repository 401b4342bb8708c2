/*
 * Binder-facing interface that passes one callback argument; calls may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface CallbackDelegate extends IInterface {
    void onCallback(CallbackArgument argument) throws RemoteException;
}
