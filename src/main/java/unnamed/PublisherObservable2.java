/*
 * Turns a Publisher into a Completable that ignores every item and reports only the terminal error
 * or completion to its observer. The inner subscriber requests an unbounded count so the source
 * can run to its end. It also serves as the observer's Disposable, cancelling the upstream
 * subscription on dispose.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import org.reactivestreams.Publisher;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;

public final class PublisherObservable2<T> extends Completable {

    final Publisher<T> source;

    public PublisherObservable2(Publisher<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new PublisherSubscriber<>(observer));
    }

    static final class PublisherSubscriber<T>
            implements FlowableSubscriber<T>, Disposable {

        final CompletableObserver downstream;

        Subscription subscription;

        PublisherSubscriber(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // A second onSubscribe fails validate, which cancels the new subscription instead of
            // replacing the first.
            if (SubscriptionHelper.validate(this.subscription, s)) {
                this.subscription = s;
                downstream.onSubscribe(this);

                // An unbounded request lets the source emit freely, since every item is dropped
                // anyway.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            // Items are ignored; only completion and errors are passed on.
        }

        @Override
        public void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            subscription.cancel();
            // The CANCELLED marker is what isDisposed checks.
            subscription = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return subscription == SubscriptionHelper.CANCELLED;
        }
    }
}
