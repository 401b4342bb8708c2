/*
 * Rebuilds a StreetViewPanoramaLocation from a Parcel in SafeParcel format, reading tagged fields
 * in any order until the object's end position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.StreetViewPanoramaLink;
import com.google.android.gms.maps.model.StreetViewPanoramaLocation;

public final class StreetViewPanoramaLocationCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Returns the position where this object's data ends, which bounds the read loop.
    int i = SafeParcelReader.validateObjectHeader(parcel);
    LatLng latLng = null;
    String str = null;
    StreetViewPanoramaLink[] streetViewPanoramaLinkArr = null;
    while (parcel.dataPosition() < i) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      // Field 2 holds the link array, field 3 the LatLng and field 4 a String. Any other id is
      // skipped, so extra fields from a newer writer do not break reading.
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            SafeParcelReader.skipUnknownField(parcel, readHeader);
          } else {
            str = SafeParcelReader.createString(parcel, readHeader);
          }
        } else {
          latLng =
                  SafeParcelReader.createParcelable(parcel, readHeader, LatLng.CREATOR);
        }
      } else {
        streetViewPanoramaLinkArr =
            SafeParcelReader.createTypedArray(
                parcel, readHeader, StreetViewPanoramaLink.CREATOR);
      }
    }
    // Checks that the loop stopped exactly at the object's end position.
    SafeParcelReader.ensureAtEnd(parcel, i);
    // Fields that never appeared stay null. The constructor takes the fields in the order 2, 3, 4,
    // whatever order they were read in.
    return new StreetViewPanoramaLocation(streetViewPanoramaLinkArr, latLng, str);
  }

  @Override
  public final Object[] newArray(int i) {
    // Creates a typed array so callers get StreetViewPanoramaLocation elements rather than plain
    // Objects.
    return new StreetViewPanoramaLocation[i];
  }
}
