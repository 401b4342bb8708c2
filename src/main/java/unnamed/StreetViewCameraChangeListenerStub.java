/*
 * Receives street view panorama camera changes over a Binder. The interface descriptor string goes
 * to BinderStub, and dispatchTransaction decodes transaction code 1 into a
 * StreetViewPanoramaCamera. It then passes the camera to the abstract
 * onStreetViewPanoramaCameraChange that subclasses implement.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public abstract class StreetViewCameraChangeListenerStub extends BinderStub implements StreetViewPanoramaCameraListener {
   public StreetViewCameraChangeListenerStub() {
      super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaCameraChangeListener");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == 1) {
         StreetViewPanoramaCamera camera = ParcelUtils.createParcelable(data, StreetViewPanoramaCamera.CREATOR);
         this.onStreetViewPanoramaCameraChange(camera);
         // This is written after the callback returns, so the reply starts with the no-exception
         // marker that the calling side reads.
         reply.writeNoException();
         return true;
      } else {
         // Any other code is reported as not handled.
         return false;
      }
   }

   @Override
   public abstract void onStreetViewPanoramaCameraChange(StreetViewPanoramaCamera camera) throws RemoteException;
}
