/*
 * Binder stub for a map long-click callback. It handles only transaction code 1, reads a LatLng
 * parcelable from the data, passes it to onMapLongClick and writes a success reply.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public abstract class MapLongClickListenerStub extends BinderStub implements MapLongClickListener {
  public MapLongClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    // Returns false for any other code.
    if (code != 1) {
      return false;
    }
    onMapLongClick(ParcelUtils.readParcelable(data, LatLng.CREATOR));
    reply.writeNoException();
    return true;
  }

  @Override
  public abstract void onMapLongClick(LatLng latLng) throws RemoteException;
}
