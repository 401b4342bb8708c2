/*
 * Callback set for a stream: subscription handle, values, error and completion.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ReactiveSubscriber2<T> {
	void onSubscribe(Disposable s);

	void onNext(T value);

	void onError(Throwable e);

	void onComplete();
}
