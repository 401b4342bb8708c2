/*
 * Adapts the internal point-of-interest callback zza to a public GoogleMap.OnPoiClickListener by
 * passing each PointOfInterest straight to it; the GoogleMap argument is not kept.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.PointOfInterest;

final class PoiClickListenerStub extends PoiClickListenerBase {
	private final GoogleMap.OnPoiClickListener listener;

	PoiClickListenerStub(GoogleMap googleMap, GoogleMap.OnPoiClickListener poiClickListener) {
		this.listener = poiClickListener;
	}

	@Override
	public final void zza(PointOfInterest pointOfInterest) throws RemoteException {
		this.listener.onPoiClick(pointOfInterest);
	}
}
