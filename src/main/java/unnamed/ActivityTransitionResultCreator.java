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
  public final Object[] newArray(int paramInt)
  {
    return new ActivityTransitionResult[paramInt];
  }
  
  /**
   * Reads fields up to the object's declared end. Only field 1, the event list, is kept, and
   * unknown fields are skipped. If field 1 is absent, the result is built from null.
   */
  public final Object createFromParcel(Parcel paramParcel)
  {
    int i = SafeParcelReader.validateObjectHeader(paramParcel);
    ArrayList localList = null;
    while (paramParcel.dataPosition() < i)
    {
      int j = SafeParcelReader.readHeader(paramParcel);
      if (SafeParcelReader.getFieldId(j) != 1) {
        SafeParcelReader.skipUnknownField(paramParcel, j);
      } else {
        localList = SafeParcelReader.createTypedList(paramParcel, j, ActivityTransitionEvent.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(paramParcel, i);
    return new ActivityTransitionResult(localList);
  }
}
