/*
 * Forwards camera-idle callbacks to the wrapped GoogleMap.OnCameraIdleListener.
 */
package unnamed;

final class OnCameraIdleAdapter extends CameraIdleListenerBase {
  private final GoogleMap.OnCameraIdleListener listener;

  OnCameraIdleAdapter(GoogleMap map, GoogleMap.OnCameraIdleListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final void onCameraIdle() {
    listener.onCameraIdle();
  }
}
