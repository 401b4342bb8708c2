/*
 * Base for the service side of a Binder interface identified by the IGroundOverlayDelegate
 * descriptor string. Subclasses implement the overlay operations declared abstract here, and
 * asInterface turns an IBinder into a GroundOverlayDelegate. The constructor passes the descriptor
 * to BinderStub, and asInterface queries with the same string. Both strings must stay identical,
 * or a local object will not be found and calls will go through a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public abstract class GroundOverlayDelegateBase extends BinderStub implements GroundOverlayDelegate {
	protected GroundOverlayDelegateBase() {
		super("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
	}

	/**
	 * Returns null for a null binder. It returns the local object itself when the binder's local
	 * interface implements GroundOverlayDelegate, and otherwise a GroundOverlayDelegateProxy that
	 * forwards calls over the binder.
	 */
	public static GroundOverlayDelegate asInterface(IBinder iBinder) {
		if (iBinder == null) {
			return null;
		}
		IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
		if (iInterface instanceof GroundOverlayDelegate) {
			return (GroundOverlayDelegate) iInterface;
		}
		// A new proxy object is created on every call that reaches this line.
		return new GroundOverlayDelegateProxy(iBinder);
	}

	/**
	 * Every operation declares RemoteException, because a proxy implementation of the same
	 * interface may fail across the process boundary.
	 */
	@Override
	public abstract void setAnchor(float f, float f2) throws RemoteException;

	@Override
	public abstract void setBearing(float f) throws RemoteException;

	@Override
	public abstract void setClickable(boolean clickable) throws RemoteException;

	@Override
	public abstract void setDimensions(float f) throws RemoteException;

	@Override
	public abstract boolean isSameOverlay(GroundOverlayDelegate other) throws RemoteException;

	@Override
	public abstract void setImageWrapper(ObjectWrapper2 objectWrapper2) throws RemoteException;

	@Override
	public abstract void setTagWrapper(ObjectWrapper2 objectWrapper2) throws RemoteException;

	@Override
	public abstract int getHashCodeRemote() throws RemoteException;

	@Override
	public abstract ObjectWrapper2 getImageWrapper() throws RemoteException;

	@Override
	public abstract float getBearing() throws RemoteException;

	@Override
	public abstract LatLngBounds getBounds() throws RemoteException;

	@Override
	public abstract float getHeight() throws RemoteException;

	@Override
	public abstract String getId() throws RemoteException;

	@Override
	public abstract LatLng getPosition() throws RemoteException;

	@Override
	public abstract float getTransparency() throws RemoteException;

	@Override
	public abstract float getWidth() throws RemoteException;

	@Override
	public abstract float getZIndex() throws RemoteException;

	@Override
	public abstract boolean isClickable() throws RemoteException;

	@Override
	public abstract boolean isVisible() throws RemoteException;

	@Override
	public abstract void remove() throws RemoteException;

	@Override
	public abstract void setPosition(LatLng latLng) throws RemoteException;

	@Override
	public abstract void setPositionFromBounds(LatLngBounds latLngBounds) throws RemoteException;

	@Override
	public abstract void setTransparency(float f) throws RemoteException;

	@Override
	public abstract void setVisible(boolean visible) throws RemoteException;

	@Override
	public abstract void setZIndex(float f) throws RemoteException;
}
