/*
 * Unregistration step for a location listener. It casts the client to the location client and
 * builds a callback from the settings object that reports into the given task source. It then asks
 * the client to remove the listener registered under this operation's key.
 */
package unnamed;

import android.os.RemoteException;

final class LastLocationOperation extends com.google.android.gms.common.api.internal.UnregisterListenerMethod {

    private final ClientSettings client;

    LastLocationOperation(ClientSettings client, com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey listenerHolder) {
        super(listenerHolder);
        this.client = client;
    }

    @Override
    protected final void unregisterListener(com.google.android.gms.common.api.a.b apiClient,
                                   TaskSource out) throws RemoteException {
        LocationApiClient googleLocationApiClient = (LocationApiClient)apiClient;
        LocationCallback resultCallback = client.createCallback(out);
        try {
            // The key comes from the holder passed to the constructor, so it must be the key used
            // at registration.
            googleLocationApiClient.removeListener(getListenerKey(), resultCallback);
        } catch (RuntimeException e) {
            // Runtime failures go into the task instead of being thrown, so whoever waits on the
            // task sees them.
            out.trySetException(e);
        }
    }
}
