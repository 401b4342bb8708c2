/*
 * Filters each rail of a parallel flow. subscribe wraps every rail's subscriber in a filter
 * subscriber and subscribes the wrapped array to the source, whose rail count passes through
 * unchanged. Items that fail the predicate are dropped. With a ConditionalSubscriber downstream
 * the filter forwards through tryOnNext, so rejection is reported back; otherwise onNext requests
 * one replacement item per drop. A predicate that throws cancels the rail and ends it with that
 * error.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.fuseable.ConditionalSubscriber;
import io.reactivex.parallel.ParallelFlowable;

public final class ParallelFilter<T> extends ParallelFlowable<T> {
    final ParallelFlowable<T> source;
    final Predicate<? super T> predicate;

    public ParallelFilter(ParallelFlowable<T> parallelFlowable2, Predicate<? super T> predicate) {
        this.source = parallelFlowable2;
        this.predicate = predicate;
    }

    @Override
    public int parallelism() {
        return this.source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscriberArr) {
        // validate returns false when the array length differs from parallelism(), after
        // signalling the mismatch to the subscribers; nothing is then subscribed to the source.
        if (validate(subscriberArr)) {
            int length = subscriberArr.length;
            Subscriber<? super T>[] subscriberArr2 = new Subscriber[length];
            for (int i = 0; i < length; i++) {
                Subscriber<? super T> subscriber = subscriberArr[i];
                // A conditional downstream gets the variant that forwards through tryOnNext, so
                // that subscriber's own rejection is passed back as false.
                if (subscriber instanceof ConditionalSubscriber) {
                    subscriberArr2[i] = new FilterConditionalSubscriber((ConditionalSubscriber) subscriber, this.predicate);
                } else {
                    subscriberArr2[i] = new FilterSubscriber(subscriber, this.predicate);
                }
            }
            this.source.subscribe(subscriberArr2);
        }
    }

    /**
     * Shared demand handling for both variants. done becomes true on the first terminal signal and
     * makes later items be ignored.
     */
    abstract static class BaseFilterSubscriber<T> implements ConditionalSubscriber<T>, Subscription {
        boolean done;
        final Predicate<? super T> predicate;
        Subscription upstream;

        public abstract void onComplete();

        public abstract void onError(Throwable th);

        public abstract void onSubscribe(Subscription subscription);

        public abstract boolean tryOnNext(T t);

        BaseFilterSubscriber(Predicate<? super T> predicate) {
            this.predicate = predicate;
        }

        @Override
        public final void request(long j) {
            this.upstream.request(j);
        }

        @Override
        public final void cancel() {
            this.upstream.cancel();
        }

        @Override
        public final void onNext(T t) {
            // An item that tryOnNext returns false for used up one unit of demand without being
            // consumed, so one more is requested to replace it. When done is set, for example
            // after the predicate threw, nothing more is requested.
            if (!tryOnNext(t) && !this.done) {
                this.upstream.request(1L);
            }
        }
    }

    static final class FilterConditionalSubscriber<T> extends BaseFilterSubscriber<T> {
        final ConditionalSubscriber<? super T> downstream;

        FilterConditionalSubscriber(ConditionalSubscriber<? super T> conditionalObserver, Predicate<? super T> predicate) {
            super(predicate);
            this.downstream = conditionalObserver;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            // Accepts only the first subscription; SubscriptionHelper cancels any later one and
            // reports it.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            // A second terminal signal must not go downstream, so it goes to the global
            // RxJavaPlugins error handler.
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            boolean passed;
            if (this.done) {
                return false;
            }
            try {
                passed = this.predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                cancel();
                onError(ex);
                passed = false;
            }
            // True only if the item passed and the downstream also accepted it. A false from
            // either lets the caller treat the item as not consumed.
            return passed && this.downstream.tryOnNext(t);
        }
    }

    static final class FilterSubscriber<T> extends BaseFilterSubscriber<T> {
        final Subscriber<? super T> downstream;

        FilterSubscriber(Subscriber<? super T> subscriber, Predicate<? super T> predicate) {
            super(predicate);
            this.downstream = subscriber;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                this.downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                RxJavaPlugins.onError(t);
                return;
            }
            this.done = true;
            this.downstream.onError(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            boolean passed;
            if (this.done) {
                return false;
            }
            try {
                // Same error handling as the conditional variant.
                passed = this.predicate.test(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                cancel();
                onError(ex);
                passed = false;
            }
            if (!passed) {
                return false;
            }
            // A plain downstream always takes an item that passed, so true is returned after
            // onNext.
            this.downstream.onNext(t);
            return true;
        }
    }
}
