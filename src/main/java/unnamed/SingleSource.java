package unnamed;

import androidx.annotation.NonNull;

/**
 * Source that delivers its outcome to a SingleCallback.
 */
public interface SingleSource<T> {
    /**
     * The callback must not be null.
     */
    void subscribe(@NonNull SingleCallback<? super T> singleCallback);
}
