/*
 * Binder stub for a map polygon delegate. Subclasses implement the polygon's getters and setters
 * for points, holes, colors, stroke, z-index, visibility, clickability and tag, and fromBinder
 * turns an IBinder into an IPolygonDelegate. The descriptor string given to the base constructor
 * must equal the one fromBinder queries. Only then does an in-process caller get the local object
 * back instead of a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public abstract class PolygonDelegateStub extends BinderStub implements IPolygonDelegate {

    /**
     * A null binder gives null. If the binder's local interface is an IPolygonDelegate, that
     * object is returned directly; otherwise every call goes through a PolygonDelegateProxy over
     * the binder.
     */
    public static IPolygonDelegate fromBinder(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");
        if (queryLocalInterface instanceof IPolygonDelegate) {
            return (IPolygonDelegate) queryLocalInterface;
        }
        return new PolygonDelegateProxy(iBinder);
    }

    /**
     * Equality and hash code are declared as remote calls that may throw RemoteException, separate
     * from equals and hashCode.
     */
    @Override
    public abstract boolean equalsRemote(IPolygonDelegate iPolygonDelegate) throws RemoteException;

    @Override
    public abstract int getFillColor() throws RemoteException;

    /**
     * Holes are a raw List, so this signature leaves their element type unfixed; setHoles takes
     * the same raw type.
     */
    @Override
    public abstract List getHoles() throws RemoteException;

    @Override
    public abstract String getId() throws RemoteException;

    @Override
    public abstract List<LatLng> getPoints() throws RemoteException;

    @Override
    public abstract int getStrokeColor() throws RemoteException;

    @Override
    public abstract int getStrokeJointType() throws RemoteException;

    @Override
    public abstract List<PatternItem> getStrokePattern() throws RemoteException;

    @Override
    public abstract float getStrokeWidth() throws RemoteException;

    /**
     * The tag crosses the binder boundary as an ObjectWrapper2 rather than a plain object.
     */
    @Override
    public abstract ObjectWrapper2 getWrappedTag() throws RemoteException;

    @Override
    public abstract float getZIndex() throws RemoteException;

    @Override
    public abstract int hashCodeRemote() throws RemoteException;

    @Override
    public abstract boolean isClickable() throws RemoteException;

    @Override
    public abstract boolean isGeodesic() throws RemoteException;

    @Override
    public abstract boolean isVisible() throws RemoteException;

    @Override
    public abstract void remove() throws RemoteException;

    @Override
    public abstract void setClickable(boolean clickable) throws RemoteException;

    @Override
    public abstract void setFillColor(int color) throws RemoteException;

    @Override
    public abstract void setGeodesic(boolean geodesic) throws RemoteException;

    @Override
    public abstract void setHoles(List list) throws RemoteException;

    @Override
    public abstract void setPoints(List<LatLng> list) throws RemoteException;

    @Override
    public abstract void setStrokeColor(int color) throws RemoteException;

    @Override
    public abstract void setStrokeJointType(int jointType) throws RemoteException;

    @Override
    public abstract void setStrokePattern(List<PatternItem> list) throws RemoteException;

    @Override
    public abstract void setStrokeWidth(float width) throws RemoteException;

    @Override
    public abstract void setVisible(boolean visible) throws RemoteException;

    @Override
    public abstract void setWrappedTag(ObjectWrapper2 objectWrapper) throws RemoteException;

    @Override
    public abstract void setZIndex(float zIndex) throws RemoteException;

    /**
     * Registers the descriptor with the base stub; it must match the string in fromBinder
     * character for character.
     */
    protected PolygonDelegateStub() {
        super("com.google.android.gms.maps.model.internal.IPolygonDelegate");
    }
}
