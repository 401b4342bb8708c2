/*
 * Contract for objects that save their state to a Parcelable and restore it from one.
 */
package unnamed;

import android.os.Parcelable;

public interface Stateful {
    void restoreState(Parcelable parcelable);

    Parcelable saveState();
}
