/*
 * Rebuilds an ActivityTransitionResult from a SafeParcel-encoded Parcel. It reads the object
 * header to find where the object ends, then walks the field headers, keeping field 1 as a typed
 * list of ActivityTransitionEvent and skipping every other id; newArray supplies typed arrays for
 * Parcel array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

public final class ActivityTransitionResultCreator
  implements Parcelable.Creator
{
  public final Object[] newArray(int size)
  {
    return new ActivityTransitionResult[size];
  }
  
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    ArrayList transitionEvents = null;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      // Unknown field ids are skipped rather than rejected, so a parcel carrying extra fields
      // still parses.
      if (SafeParcelReader.getFieldId(header) != 1) {
        SafeParcelReader.skipUnknownField(parcel, header);
      } else {
        // If field 1 appears more than once, the later list replaces the earlier one.
        transitionEvents = SafeParcelReader.createTypedList(parcel, header, ActivityTransitionEvent.CREATOR);
      }
    }
    // Checks that the read position matches the end offset taken from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // If field 1 never appeared, the result is built with a null list.
    return new ActivityTransitionResult(transitionEvents);
  }
}
