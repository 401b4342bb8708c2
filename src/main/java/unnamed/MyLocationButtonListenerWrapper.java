/*
 * Adapts a GoogleMap.OnMyLocationButtonClickListener to MyLocationButtonClickListenerStub,
 * forwarding each click and returning the listener's boolean unchanged.
 */
package unnamed;

import android.os.RemoteException;

final class MyLocationButtonListenerWrapper extends MyLocationButtonClickListenerStub {
    private final GoogleMap.OnMyLocationButtonClickListener listener;

    MyLocationButtonListenerWrapper(GoogleMap googleMap, GoogleMap.OnMyLocationButtonClickListener onMyLocationButtonClickListener) {
        this.listener = onMyLocationButtonClickListener;
    }

    @Override
    public final boolean onMyLocationButtonClick() throws RemoteException {
        // A null listener fails here with NullPointerException on the first click, not at
        // construction.
        return this.listener.onMyLocationButtonClick();
    }
}
