package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;

/**
 * Wraps a ConnectableSource and calls its connect() method once the specified
 * number of subscribers have subscribed.
 *
 * @param <T> the value type held by the source ConnectableSource
 */
public final class AutoConnectObservable2<T> extends io.reactivex.Observable<T> {
    final int connectCount;
    final Consumer<? super Disposable> connection;
    final ConnectableObservable<? extends T> source;
    /**
     * Atomic, so concurrent subscribers each count once and exactly one of them reaches
     * connectCount.
     */
    final AtomicInteger subscriberCount;

    public AutoConnectObservable2(ConnectableObservable<? extends T> source, int connectCount,
                                  Consumer<? super Disposable> connection) {
        this.source = source;
        this.connectCount = connectCount;
        this.connection = connection;
        this.subscriberCount = new AtomicInteger();
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        source.subscribe(s);
        // Subscribing before connecting keeps the Nth subscriber from missing early items. connect
        // runs only once. A connectCount of 0 or less is never matched, because the count starts
        // at 1.
        if (subscriberCount.incrementAndGet() == connectCount) {
            source.connect(connection);
        }
    }
}
