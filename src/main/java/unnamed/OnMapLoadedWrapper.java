/*
 * Forwards the binder-side map-loaded notification to a GoogleMap.OnMapLoadedCallback.
 */
package unnamed;

import android.os.RemoteException;

final class OnMapLoadedWrapper extends OnMapLoadedCallbackStub {
  private final GoogleMap.OnMapLoadedCallback delegate;

  OnMapLoadedWrapper(GoogleMap map, GoogleMap.OnMapLoadedCallback callback) {
    super();
    this.delegate = callback;
  }

  @Override
  public final void onMapLoaded() throws RemoteException {
    // Any exception the callback throws is passed on to the binder caller.
    this.delegate.onMapLoaded();
  }
}
