/*
 * Single that answers whether any item of the source Flowable passes the predicate. AnyObserver
 * subscribes with unbounded demand and tests each item. On the first match it cancels upstream and
 * succeeds with true; if the source completes first, it succeeds with false. The done flag limits
 * it to one terminal signal, and fuseToFlowable exposes the same check as a FlowableAny.
 */
package unnamed;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableAny;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;

public final class MaybeAny<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {

    final Predicate<? super T> predicate;

    final Flowable<T> source;

    public MaybeAny(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Flowable<Boolean> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableAny<>(source, predicate));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AnyObserver<>(observer, predicate));
    }

    static final class AnyObserver<T> implements FlowableSubscriber<T>, io.reactivex.rxjava3.disposables.Disposable {
        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;
        Subscription upstream;

        /**
         * Set by the first terminal outcome; later items are ignored and later errors go to
         * RxJavaPlugins.onError.
         */
        boolean done;

        AnyObserver(SingleObserver<? super Boolean> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            // Also true after any terminal event, because every terminal path replaces upstream
            // with CANCELLED.
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // Completing without a match, including on an empty source, means no item passed,
                // so the answer is false.
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (done) {
                RxJavaPlugins.onError(error);
            } else {
                done = true;
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onError(error);
            }
        }

        @Override
        public void onNext(T value) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(value);
            } catch (Throwable ex) {
                // A throwing predicate cancels the source and is routed through onError; done is
                // still false at that point, so the error reaches downstream.
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                onError(ex);
                return;
            }

            // Example: for source 1, 2, 3 with predicate x > 1, item 1 fails and item 2 passes, so
            // upstream is cancelled and true is emitted; if 3 still arrives, done drops it.
            if (b) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // validate rejects a second subscription and cancels it, so only the first upstream is
            // kept; downstream is told before the request so it can dispose before items flow.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                downstream.onSubscribe(this);
                subscription.request(Long.MAX_VALUE);
            }
        }
    }
}
