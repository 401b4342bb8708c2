/*
 * Converts a raw IBinder into an IDeviceOrientationListener, preferring a local implementation
 * over a proxy. The stub itself rejects every incoming transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class DeviceOrientationListenerStub extends LocationBinderStub implements IDeviceOrientationListener {

  public static IDeviceOrientationListener asInterface(IBinder binder) {
    // A null binder gives null instead of a proxy.
    if (binder == null) return null;
    IInterface iInterface = binder.queryLocalInterface(
        "com.google.android.gms.location.IDeviceOrientationListener");
    // queryLocalInterface finds an object in the same process; otherwise calls go through a
    // DeviceOrientationListenerProxy wrapping the binder.
    return iInterface instanceof IDeviceOrientationListener
        ? (IDeviceOrientationListener) iInterface
        : new DeviceOrientationListenerProxy(binder);
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    throw new NoSuchMethodError();
  }

  protected DeviceOrientationListenerStub() {
    // The descriptor must match the string asInterface queries, or local lookups will not find
    // this object.
    super("com.google.android.gms.location.IDeviceOrientationListener");
  }
}
