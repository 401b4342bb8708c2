/*
 * Declares one subscribe method that hands a SingleObserver to the source.
 */
package unnamed;

import androidx.annotation.NonNull;
import io.reactivex.SingleObserver;

public interface SingleSource<T> {
    void subscribe(@NonNull SingleObserver<? super T> singleCallback);
}
