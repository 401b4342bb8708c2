/*
 * Receives an emitter to push items into and may throw any exception.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

public interface OnSubscribeSource<T> {
    void subscribe(ObservableEmitter<T> upstream) throws Exception;
}
