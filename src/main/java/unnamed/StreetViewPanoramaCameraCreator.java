/*
 * Rebuilds a StreetViewPanoramaCamera from a SafeParcel-formatted Parcel by reading tagged fields
 * until it reaches the object's end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;

public final class StreetViewPanoramaCameraCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Checks the object header and returns the parcel position where this object ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        float s = 0.0f;
        float c = 0.0f;
        float f = 0.0f;
        // Fields may come in any order. Ids 2, 3 and 4 are read as floats, and any field that is
        // absent stays 0.0. Unknown ids are skipped so that extra fields do not stop parsing.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    s = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 3:
                    c = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    f = SafeParcelReader.readFloat(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Values are passed in field-id order: 2, then 3, then 4.
        return new StreetViewPanoramaCamera(s, c, f);
    }
    @Override
    public final Object[] newArray(int size) {
        return new StreetViewPanoramaCamera[size];
    }
}
