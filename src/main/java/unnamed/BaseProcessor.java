package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Abstract source that is also a subscriber, so it can receive signals and relay them downstream.
 */
public abstract class BaseProcessor<T> extends io.reactivex.a<T> implements Observer<T> {
	@Override
	public abstract void onSubscribe(Disposable s);

	@Override
	public abstract void onNext(T t);

	@Override
	public abstract void onError(Throwable t);

	@Override
	public abstract void onComplete();

	public abstract boolean hasObservers();

	public abstract Throwable getThrowable();

	public abstract boolean hasThrowable();

	public abstract boolean hasComplete();

	/**
	 * Returns this instance if it already is a {@link SerializingProcessor}, otherwise wraps it in one.
	 * @return BaseProcessor<T>
     */
	public final BaseProcessor<T> toSerialized() {
		// Prevents double wrapping, so repeated calls on a serialized instance return that same
		// instance.
		if (this instanceof SerializingProcessor) {
			return this;
		}
		return new SerializingProcessor<T>(this);
	}
}
