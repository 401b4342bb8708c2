/*
 * Delivers one LocationSettingsResult to a ResultHolder. The constructor rejects a null holder,
 * and zza sets the result and then drops the holder.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationSettingsResult;

final class LocationSettingsResultCallback extends it3 {
    
    private ResultHolder<LocationSettingsResult> listener;
    
    public LocationSettingsResultCallback(ResultHolder<LocationSettingsResult> listener) {
        Preconditions.checkArgument(listener != null, "listener can't be null.");
        this.listener = listener;
    }
    
    @Override
    public final void zza(LocationSettingsResult locationSettingsResult) throws RemoteException {
        listener.setResult(locationSettingsResult);
        // After this, a second zza call throws NullPointerException instead of setting a result
        // twice.
        listener = null;
    }
}
