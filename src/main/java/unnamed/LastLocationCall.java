/*
 * Asks the client, cast to LocationApiClient, for its last location and sets that as the result of
 * the given task source.
 */
package unnamed;

import android.os.RemoteException;

final class LastLocationCall extends com.google.android.gms.common.api.internal.h {

    LastLocationCall(j21 owner) {
        super();
    }

    @Override
    protected final void a(com.google.android.gms.common.api.a.b client, TaskSource source) throws RemoteException {
        source.setResult(((LocationApiClient) client).getLastLocation());
    }
}
