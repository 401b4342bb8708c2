/*
 * Receives circle clicks as CircleDelegate objects, wraps each in a new Circle and forwards it to
 * the stored listener.
 */
package unnamed;

final class CircleClickListenerAdapter
    extends OnCircleClickListenerStub {
  private final GoogleMap.CircleClickListener listener;

  CircleClickListenerAdapter(GoogleMap googleMap, GoogleMap.CircleClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onCircleClick(CircleDelegate circle) {
    listener.onCircleClick(new com.google.android.gms.maps.model.Circle(circle));
  }
}
