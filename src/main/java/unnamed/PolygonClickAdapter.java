/*
 * Turns delegate-based polygon taps into GoogleMap.OnPolygonClickListener calls, wrapping each
 * IPolygonDelegate in a new Polygon.
 */
package unnamed;

import com.google.android.gms.maps.model.Polygon;

final class PolygonClickAdapter extends PolygonClickListenerBase {
  private final GoogleMap.OnPolygonClickListener listener;

  PolygonClickAdapter(GoogleMap map, GoogleMap.OnPolygonClickListener listener) {
    super();
    this.listener = listener;
  }

  @Override
  public final void onPolygonTap(IPolygonDelegate polygon) {
    listener.onPolygonClick(new Polygon(polygon));
  }
}
