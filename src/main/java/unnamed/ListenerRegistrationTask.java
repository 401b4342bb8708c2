/*
 * A LocationApiCall that, when run against the client, registers the stored LocationUpdateListener
 * with the LocationApiClient. It reports the outcome through a SingleResultCallback that wraps
 * this call.
 */
package unnamed;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;

final class ListenerRegistrationTask extends LocationApiCall {

    private final LocationUpdateListener listener;

    ListenerRegistrationTask(@NonNull LocationProviderApi api, @NonNull GoogleApiClient client, @NonNull LocationUpdateListener listener) {
        super(client);
        this.listener = listener;
    }

    @Override
    protected final void doExecute(@NonNull Api.AnyClient anyClient) throws RemoteException {
        LocationApiClient client = (LocationApiClient) anyClient;
        // The listener key pairs the listener object with its interface's simple class name as the
        // type label.
        client.registerListener(
                ListenerHolders.createListenerKey(listener, LocationUpdateListener.class.getSimpleName()),
                new SingleResultCallback(this));
    }
}
