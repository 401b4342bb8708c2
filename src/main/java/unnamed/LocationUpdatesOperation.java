/*
 * Registers a listener for the location updates described by the request. When the API runs
 * doExecute, it casts the client to the location client. It wraps the listener in a listener
 * holder tagged with the listener class's simple name. It passes a callback bound to this
 * operation so the registration result reaches it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

final class LocationUpdatesOperation extends LocationApiMethod {

    private final LocationRequest request;
    private final LocationListener listener;

    LocationUpdatesOperation(LocationApi api,
                             com.google.android.gms.common.api.d client, LocationRequest request,
                             LocationListener listener) {
        super(client);
        this.request = request;
        this.listener = listener;
    }

    @Override
    protected final void doExecute(com.google.android.gms.common.api.a.b apiClient) throws RemoteException {
        LocationApiClient googleLocationApiClient = (LocationApiClient)apiClient;
        // Binding the callback to this operation lets the registration outcome complete this
        // method's pending result.
        SingleResultCallback resultCallback = new
                SingleResultCallback(this);

        // The holder delivers listener callbacks on the executor returned by
        // GmsExecutors.executor().
        googleLocationApiClient.requestLocationUpdates(request,
                com.google.android.gms.common.api.internal.ListenerHolders.createListenerHolder(
                        listener, GmsExecutors.executor(), LocationListener.class.getSimpleName()),
                resultCallback);
    }
}
