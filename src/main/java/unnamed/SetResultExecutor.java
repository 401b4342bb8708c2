/*
 * Completes a TaskSource with getResult() from the client, which a casts to LocationApiClient, so
 * any other client type fails with ClassCastException.
 */
package unnamed;

import android.os.RemoteException;

final class SetResultExecutor extends com.google.android.gms.common.api.internal.h {
    SetResultExecutor(ClientSettings clientSettings) {
    }

    @Override // com.google.android.gms.common.api.internal.h
    protected final void a(com.google.android.gms.common.api.a.b client, TaskSource taskSource) throws RemoteException {
        taskSource.setResult(((LocationApiClient) client).getResult());
    }
}
