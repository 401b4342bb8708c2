/*
 * Wraps a backport callback and passes both boolean results of a permission-revocation check to it
 * unchanged. A RemoteException from the callback propagates.
 */
package unnamed;

import android.os.RemoteException;
import androidx.core.app.unusedapprestrictions.IUnusedAppRestrictionsBackportCallback;

public class PermissionRevocationResult{
    private IUnusedAppRestrictionsBackportCallback callback;

    public PermissionRevocationResult(IUnusedAppRestrictionsBackportCallback callback) {
        this.callback = callback;
    }

    public void onResult(boolean value1, boolean value2) throws RemoteException {
        callback.onIsPermissionRevocationEnabledForAppResult(value1,value2);
    }
}
