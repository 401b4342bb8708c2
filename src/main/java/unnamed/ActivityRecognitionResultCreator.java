/*
 * Rebuilds an ActivityRecognitionResult from a Parcel in the SafeParcel layout. The object header
 * gives the end position of the payload. Inside it, each field header carries an id that picks
 * which of the five constructor arguments to read. Ids it does not know are skipped past rather
 * than rejected.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {

  /**
   * Creates an {@code ActivityRecognitionResult} from a {@code Parcel}.
   * 
   * @param parcel {@code Parcel} in which results are stored.
   * @return {@code ActivityRecognitionResult} created from a {@code Parcel}.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // This is an absolute parcel position, not a length; the loop below stops once dataPosition
    // reaches it.
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList arrayList = null;
    Bundle bundle = null;
    // Fields missing from the parcel keep these defaults: a null list and bundle, and zero for
    // both times and the int.
    int i = 0;
    long j = 0;
    long j2 = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          arrayList = SafeParcelReader.createTypedList(parcel, readHeader, DetectedActivity.CREATOR);
          break;
        case 2:
          j = SafeParcelReader.readLong(parcel, readHeader);
          break;
        case 3:
          j2 = SafeParcelReader.readLong(parcel, readHeader);
          break;
        case 4:
          i = SafeParcelReader.readInt(parcel, readHeader);
          break;
        case 5:
          bundle = SafeParcelReader.createBundle(parcel, readHeader);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Throws unless reading stopped exactly at the end position, for example when a field claimed
    // more bytes than the object holds.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new ActivityRecognitionResult(arrayList, j, j2, i, bundle);
  }

  @Override
  public final Object[] newArray(int i) {
    // Parcelable.Creator needs this to build typed arrays for parcelled lists of results.
    return new ActivityRecognitionResult[i];
  }
}
