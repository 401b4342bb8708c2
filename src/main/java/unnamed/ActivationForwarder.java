/*
 * Forwards activate and deactivate calls to a wrapped location provider, wrapping each incoming
 * listener in a LocationCallbackAdapter that also holds this forwarder.
 */
package unnamed;

final class ActivationForwarder extends LocationProviderDelegate.Stub {

  private final LocationProvider delegate;

  ActivationForwarder(MapHost map, LocationProvider delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void activate(LocationChangeListener listener) {
    this.delegate.activate(new LocationCallbackAdapter(this, listener));
  }

  @Override
  public final void deactivate() {
    this.delegate.deactivate();
  }
}
