/*
 * Rebuilds a StreetViewPanoramaOrientation from a safe-parcel. It reads fields up to the object's
 * end offset, taking field 2 as tilt and field 3 as bearing, skips any other field, and leaves an
 * absent field at 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;

public final class StreetViewOrientationCreator implements Parcelable.Creator {

   public StreetViewOrientationCreator() {
   }

   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      float bearing = 0.0F;
      float tilt = 0.0F;

      // Fields may arrive in any order. ensureAtEnd then checks that reading stopped exactly at
      // the object's end.
      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         int fieldId = SafeParcelReader.getFieldId(header);
         if (fieldId != 2) {
            if (fieldId != 3) {
               SafeParcelReader.skipUnknownField(parcel, header);
            } else {
               bearing = SafeParcelReader.readFloat(parcel, header);
            }
         } else {
            tilt = SafeParcelReader.readFloat(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor takes tilt first and bearing second.
      return new StreetViewPanoramaOrientation(tilt, bearing);
   }

   public final Object[] newArray(int size) {
      return new StreetViewPanoramaOrientation[size];
   }
}
