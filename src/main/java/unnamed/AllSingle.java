/*
 * Emits true to a single observer when every item of a Flowable passes the predicate, and false as
 * soon as one item fails it. subscribeActual wraps the observer in AllObserver, which requests all
 * items, tests each one in onNext and cancels upstream on the first failing item. Completing with
 * no failure yields true, so an empty source gives true. The done flag stops any second terminal
 * signal, and fuseToFlowable offers the same check as a Flowable operator.
 */
package unnamed;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableAll;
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

public final class AllSingle<T> extends Single<Boolean> implements FuseToFlowable<Boolean> {

    final Flowable<T> source;

    final Predicate<? super T> predicate;

    public AllSingle(Flowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Flowable<Boolean> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableAll<>(source, predicate));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        source.subscribe(new AllObserver<>(observer, predicate));
    }

    /**
     * Passes Flowable signals on to the SingleObserver and also acts as its Disposable; once
     * finished, upstream is replaced by the CANCELLED marker, which is what isDisposed checks.
     */
    static final class AllObserver<T> implements FlowableSubscriber<T>, io.reactivex.rxjava3.disposables.Disposable {

        final SingleObserver<? super Boolean> downstream;

        final Predicate<? super T> predicate;

        Subscription upstream;

        boolean done;

        AllObserver(SingleObserver<? super Boolean> downstream, Predicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            // Cancels the real subscription before swapping in the marker, or the source would
            // keep emitting.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            // Reaching completion means no item failed, so the answer is true.
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(true);
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                // A late error after the result is already out goes to the global handler, not to
                // the observer a second time.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(e);
        }

        @Override
        public void onNext(T e) {
            if (done) {
                return;
            }

            boolean b;
            try {
                b = predicate.test(e);
            } catch (Throwable ex) {
                // Fatal errors are rethrown here; any other predicate failure cancels upstream and
                // ends the Single with that error.
                Exceptions.throwIfFatal(ex);
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                onError(ex);
                return;
            }

            // The first false decides the result; done makes onNext ignore any items that are
            // still in flight.
            if (!b) {
                done = true;
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate refuses a second subscription if one is already set.
            if (SubscriptionHelper.validate(upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Every item has to be tested and none is buffered, so demand is unbounded.
                s.request(Long.MAX_VALUE);
            }
        }
    }
}
