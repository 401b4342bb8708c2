/*
 * Wraps a RemoteHandleDelegate and forwards each call to it, turning a checked RemoteException
 * into an unchecked RuntimeRemoteException. equals and hashCode also ask the delegate, so two
 * wrappers compare by the delegate's notion of handle identity, not by object identity.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteMapHandle {

  private final RemoteHandleDelegate delegate;

  public RemoteMapHandle(RemoteHandleDelegate delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  /**
   * Activates this handle.
   */
  public final void activate() {
    try {
      delegate.activate();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final boolean equals(Object object) {
    // Null and any other type return false without a remote call.
    if (!(object instanceof RemoteMapHandle)) {
      return false;
    }
    try {
      // Compares the two delegates, not the wrapper objects.
      return delegate.isSameHandle(((RemoteMapHandle) object).delegate);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * @return the name of the handle
   */
  public final String getName() {
    try {
      return delegate.getName();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  /**
   * @return the shortName of the handle
   */
  public final String getShortName() {
    try {
      return delegate.getShortName();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final int hashCode() {
    try {
      // The hash also comes from the delegate, staying consistent with equals deciding through
      // isSameHandle.
      return delegate.handleHashCode();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
