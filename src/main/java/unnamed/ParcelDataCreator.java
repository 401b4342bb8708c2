/*
 * Rebuilds a zzbh object from a Parcel in the SafeParcel format. It reads field headers up to the
 * end position returned by validateObjectHeader and fills locals by field ids 1 to 9, skipping
 * unknown ids. It then checks that reading stopped exactly at that end and calls the constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zzbh;

public final class ParcelDataCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int startObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String string = null;
    double d = 0.0d;
    double d2 = 0.0d;
    float f = 0.0f;
    int i = 0;
    int i2 = 0;
    // A field missing from the parcel keeps its default: -1 for field 9, and zero or null for the
    // rest.
    int i3 = -1;
    long j = 0;
    short s = 0;
    while (parcel.dataPosition() < startObjectHeader) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          string = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          j = SafeParcelReader.readLong(parcel, header);
          break;
        case 3:
          s = SafeParcelReader.readShort(parcel, header);
          break;
        case 4:
          d = SafeParcelReader.readDouble(parcel, header);
          break;
        case 5:
          d2 = SafeParcelReader.readDouble(parcel, header);
          break;
        case 6:
          f = SafeParcelReader.readFloat(parcel, header);
          break;
        case 7:
          i = SafeParcelReader.readInt(parcel, header);
          break;
        case 8:
          i2 = SafeParcelReader.readInt(parcel, header);
          break;
        case 9:
          i3 = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, startObjectHeader);
    // The constructor takes the fields in the id order 1, 7, 3, 4, 5, 6, 2, 8, 9, not in field id
    // order.
    return new zzbh(string, i, s, d, d2, f, j, i2, i3);
  }

  @Override
  public final Object[] newArray(int i) {
    // Returns a typed array of the requested size, as Parcelable.Creator requires.
    return new zzbh[i];
  }
}
