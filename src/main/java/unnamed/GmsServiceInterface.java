/*
 * Binder interface whose only call, getService, takes a callback and a GetServiceRequest and may
 * throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;

public interface GmsServiceInterface extends IInterface {
    public void getService(com.google.android.gms.common.internal.g iBinderCallback, GetServiceRequest getServiceRequest) throws RemoteException;
}
