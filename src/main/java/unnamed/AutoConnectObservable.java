/*
 * Delays connecting a ConnectableObservable until a set number of observers have subscribed. Each
 * subscriber is first attached to the source, then counted; the subscriber that makes the count
 * equal connectionCount triggers the single connect call. With connectionCount 2, the first
 * subscriber only waits, the second connects, and a third just joins.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observables.ConnectableObservable;

public final class AutoConnectObservable<T> extends Observable<T> {

    final ConnectableObservable<? extends T> source;

    final int connectionCount;

    final Consumer<? super Disposable> connectionConsumer;

    /**
     * Atomic so that concurrent subscriptions see each count exactly once and only one of them can
     * hit connectionCount. Counting starts at 1, so a connectionCount of 0 or less is never
     * reached.
     */
    final AtomicInteger subscriptionCount = new AtomicInteger();

    public AutoConnectObservable(ConnectableObservable<? extends T> source,
                                 int connectionCount, Consumer<? super Disposable> connectionConsumer) {
        this.source = source;
        this.connectionCount = connectionCount;
        this.connectionConsumer = connectionConsumer;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Subscribing before connecting makes sure the subscriber that triggers the connection
        // also receives the items emitted once it starts.
        source.subscribe(observer);
        if (subscriptionCount.incrementAndGet() == connectionCount) {
            // The consumer receives the connection's Disposable, which is the handle for
            // disconnecting later.
            source.connect(connectionConsumer);
        }
    }
}
