/*
 * Turns a Reactive Streams Publisher into an RxJava 3 Observable. Each Observer gets its own
 * SourceObserver, which subscribes to the Publisher and hands itself to the Observer as the
 * Disposable. It then requests Long.MAX_VALUE, so the Publisher is never held back by
 * backpressure. Signals are forwarded as they arrive, and disposing cancels the upstream
 * Subscription.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

/**
 * Presents a {@link Publisher} as a {@link Completable}, requesting all items from it upfront.
 *
 * @param <T> the value type
 */
public final class PublisherObservable<T> extends Observable<T> {

    final Publisher<? extends T> source;

    public PublisherObservable(Publisher<? extends T> source) {
        this.source =source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new SourceObserver<>(observer));
    }

    static final class SourceObserver<T>
            implements FlowableSubscriber<T>, io.reactivex.rxjava3.disposables.Disposable {
        final Observer<? super T> downstream;

        Subscription upstream;


        SourceObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second Subscription when one is already stored, so only the first
            // Subscription is kept.
            if (SubscriptionHelper.validate(this.upstream,s)) {
                this.upstream=s;
                // The Observer receives its Disposable before the request is made, so it holds a
                // handle before any onNext can arrive.
                downstream.onSubscribe(this);
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.cancel();
            // The CANCELLED sentinel is what isDisposed compares against.
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream== SubscriptionHelper.CANCELLED;
        }
    }
}
