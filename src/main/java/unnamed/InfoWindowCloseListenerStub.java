/*
 * Binder stub for an info-window close callback. It accepts only transaction code 1, reads a
 * marker binder from the parcel, passes it to onInfoWindowClose and writes an empty success reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class InfoWindowCloseListenerStub extends BinderStub implements InfoWindowCloseListener {
  public InfoWindowCloseListenerStub() {
    super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Returns false for any other code.
    if (code != 1) {
      return false;
    }
    onInfoWindowClose(MarkerFactory.asInterface(data.readStrongBinder()));
    reply.writeNoException();
    return true;
  }

  @Override
  public abstract void onInfoWindowClose(MarkerDelegate marker) throws RemoteException;
}
