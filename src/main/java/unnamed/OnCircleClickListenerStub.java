/*
 * Receives circle-click binder calls and forwards each one to the abstract onCircleClick.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnCircleClickListenerStub extends BinderStub implements IOnCircleClickListener {

  public OnCircleClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCircleClickListener");
  }

  @Override
  protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes other than 1 return false so the binder base can handle or reject them.
    if (code != 1) {
      return false;
    } else {
      // The incoming binder is turned into a CircleDelegate via CircleDelegateStub.asInterface.
      onCircleClick(
          (CircleDelegate) CircleDelegateStub.asInterface(data.readStrongBinder()));
      // Reports success to the caller after the handler returns.
      reply.writeNoException();
    }
    return true;
  }

  @Override
  public abstract void onCircleClick(
      CircleDelegate circleDelegate) throws RemoteException;
}
