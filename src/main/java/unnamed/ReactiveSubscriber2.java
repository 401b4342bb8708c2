package unnamed;

/**
 * Signals arrive in this order: onSubscribe first, then any number of onNext, then at most one of
 * onError or onComplete.
 */
public interface ReactiveSubscriber2<T> {
	void onSubscribe(SubscriptionHandle s);

	void onNext(T value);

	void onError(Throwable e);

	void onComplete();
}
