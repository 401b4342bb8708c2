/*
 * Wraps a location-update request as an API call. When the client executes it, the request, a
 * listener holder tied to a looper and a result callback are handed to the location client.
 */
package unnamed;

import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbd;
import com.google.android.gms.location.LocationRequest;

final class LocationRequestCall extends LocationApiMethod {
    private final LocationRequest request;
    private final Looper looper;
    private final LocationListener listener;

    LocationRequestCall(LocationApi locationSettings, com.google.android.gms.common.api.d locationClient, LocationRequest request, LocationListener locationListener, Looper looper) {
        super(locationClient);
        this.request = request;
        this.listener = locationListener;
        this.looper = looper;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a.b internalImpl) throws RemoteException {
        LocationApiClient locationClient = (LocationApiClient) internalImpl;
        // The callback is given this call, linking the service's reply back to it.
        SingleResultCallback callback = new SingleResultCallback(this);
        // The listener holder is keyed by the LocationListener class name and uses the looper that
        // LooperHelper.resolve returns for the stored looper.
        locationClient.requestLocationUpdates(zzbd.zza(this.request),
                ListenerHolders.createListenerHolder(this.listener, LooperHelper.resolve(this.looper),
                        LocationListener.class.getSimpleName()),
                callback);
    }
}
