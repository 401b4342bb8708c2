/*
 * Binder interface whose two methods each turn a RemoteRequest into a RemoteObjectHandle and may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteTransactor extends IInterface {
  RemoteObjectHandle createPrimaryHandle(RemoteRequest request) throws RemoteException;

  RemoteObjectHandle createSecondaryHandle(RemoteRequest request) throws RemoteException;
}
