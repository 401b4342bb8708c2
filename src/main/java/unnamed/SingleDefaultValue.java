/*
 * Turns a Publisher into a Single of its last item: all items are requested, each overwrites the
 * held value, and completion emits the final one. An empty source succeeds with the default, or
 * fails with NoSuchElementException when the default is null. Example: items 1, 2, 3 give 3; no
 * items with default 7 give 7.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.NoSuchElementException;

import org.reactivestreams.Subscription;
import org.reactivestreams.Publisher;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;

public final class SingleDefaultValue<T> extends Single<T> {
    final Publisher<T> source;
    final T defaultValue;

    public SingleDefaultValue(Publisher<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }


    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleDefaultObserver<T>(observer, defaultValue));
    }

    static final class SingleDefaultObserver<T> implements FlowableSubscriber<T>,  Disposable {

        final SingleObserver<? super T> downstream;

        final T defaultValue;

        Subscription upstream;

        T value;

        SingleDefaultObserver(SingleObserver<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }


        @Override
        public void dispose() {
            // Cancels the upstream and marks it CANCELLED so isDisposed reports true afterwards.
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }


        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            // Marked CANCELLED first so isDisposed is already true when downstream is notified.
            upstream = SubscriptionHelper.CANCELLED;
            T v = value;
            if (v != null) {
                // Drops the stored item before emitting so this observer no longer holds it.
                value = null;
                downstream.onSuccess(v);
            } else {
                v = defaultValue;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }


        @Override
        public void onError(Throwable t) {
            upstream = SubscriptionHelper.CANCELLED;
            value = null;
            downstream.onError(t);
        }


        @Override
        public void onNext(T t) {
            // Sends nothing downstream here; only the latest item survives until completion.
            value = t;
        }


        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription once one is set, so only the first
            // Subscription is kept and passed on.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);

                // Requests without bound so the whole source is drained, since the Single only
                // answers on completion.
                s.request(Long.MAX_VALUE);
            }
        }
    }
}
