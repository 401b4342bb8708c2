/*
 * Callback that receives a Subscription and then either one success value or an error.
 */
package unnamed;

import org.reactivestreams.Subscription;

public interface SingleCallback<T> {
 void onError(Throwable t);

 void onSubscribe(Subscription subscription);

 void onSuccess(T t);
}
