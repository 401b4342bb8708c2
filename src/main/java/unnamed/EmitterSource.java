/*
 * Callback that receives a SingleObserver to deliver one result or error.
 */
package unnamed;

import io.reactivex.rxjava3.core.SingleObserver;

@FunctionalInterface
public interface EmitterSource<T> {
    void subscribe(SingleObserver<? super T> emitter);
}
