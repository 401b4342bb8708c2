/*
 * Abstract binder stub for a circle map-overlay delegate: its constructor passes the interface
 * descriptor to the BinderStub base, and every delegate operation is left abstract for a subclass
 * to implement. The static asInterface is the client-side entry point, turning a raw IBinder into
 * a CircleDelegate by preferring an in-process object and otherwise wrapping the binder in a
 * proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public abstract class CircleDelegateStub extends BinderStub implements CircleDelegate {

  /** Returns the local implementation behind the binder if there is one, otherwise a proxy. */
  public static CircleDelegate asInterface(IBinder binder) {
    // A null binder yields null rather than a proxy, so callers must check the result.
    if (binder == null) {
      return null;
    }

    // This descriptor must stay identical to the one given to the base constructor below, since
    // both name the same interface for the local lookup.
    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
    // A same-process caller gets the object itself and calls it directly, without parceling
    // arguments.
    if (iInterface instanceof CircleDelegate) {
      return (CircleDelegate) iInterface;
    }
    // Any other binder, including a remote one, is wrapped so calls are forwarded through it.
    return new CircleDelegateProxy(binder);
  }

  @Override
  public abstract boolean isClickable() throws RemoteException;

  @Override
  public abstract void setCenter(LatLng center) throws RemoteException;

  @Override
  public abstract LatLng getCenter() throws RemoteException;

  @Override
  public abstract void setRadius(double radius) throws RemoteException;

  @Override
  public abstract double getRadius() throws RemoteException;

  @Override
  public abstract void setStrokeWidth(float width) throws RemoteException;

  @Override
  public abstract float getStrokeWidth() throws RemoteException;

  @Override
  public abstract void setStrokeColor(int color) throws RemoteException;

  @Override
  public abstract int getStrokeColor() throws RemoteException;

  @Override
  public abstract void setFillColor(int color) throws RemoteException;

  @Override
  public abstract int getFillColor() throws RemoteException;

  @Override
  public abstract void setZIndex(float zIndex) throws RemoteException;

  @Override
  public abstract float getZIndex() throws RemoteException;

  @Override
  public abstract void setVisible(boolean visible) throws RemoteException;

  @Override
  public abstract boolean isVisible() throws RemoteException;

  @Override
  public abstract void setClickable(boolean clickable) throws RemoteException;

  @Override
  public abstract String getId() throws RemoteException;

  @Override
  public abstract void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

  @Override
  public abstract List<PatternItem> getStrokePattern() throws RemoteException;

  @Override
  public abstract boolean isSameAs(CircleDelegate other) throws RemoteException;

  @Override
  public abstract void remove() throws RemoteException;

  @Override
  public abstract void setTag(ObjectWrapper2 tag) throws RemoteException;

  @Override
  public abstract ObjectWrapper2 getTag() throws RemoteException;

  @Override
  public abstract int getHashCode() throws RemoteException;

  /**
   * Protected so that only subclasses, which supply the abstract methods, can create a stub.
   */
  protected CircleDelegateStub() {
    super("com.google.android.gms.maps.model.internal.ICircleDelegate");
  }
}
