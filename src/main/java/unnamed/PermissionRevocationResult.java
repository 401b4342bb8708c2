package unnamed;

import android.os.RemoteException;

public class PermissionRevocationResult{
    private PermissionRevocationListener callback;

    public PermissionRevocationResult(PermissionRevocationListener callback) {
        this.callback = callback;
    }

    /**
     * Forwards both flags unchanged and in order. A RemoteException from the callback propagates
     * to the caller.
     */
    public void onResult(boolean value1, boolean value2) throws RemoteException {
        callback.onIsPermissionRevocationEnabledForAppResult(value1,value2);
    }
}
