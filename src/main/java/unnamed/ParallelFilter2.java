/*
 * Filters every rail of a parallel flowable with one predicate and keeps the source's rail count.
 * subscribe wraps each downstream rail subscriber in a filter subscriber and subscribes the
 * wrappers to the source as one array. It uses the conditional variant when the downstream can
 * itself report whether it kept an item. Rejected items are made up for by requesting one more
 * upstream, so downstream demand is still met. A throwing predicate cancels the rail and becomes
 * its error, and a done flag allows only one terminal signal per rail.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.operators.ConditionalSubscriber;
import io.reactivex.rxjava3.parallel.ParallelFlowable;

public final class ParallelFilter2<T> extends ParallelFlowable<T> {

    final ParallelFlowable<T> source;
    final Predicate<? super T> predicate;

    public ParallelFilter2(ParallelFlowable<T> source, Predicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        // The plugin hook may return a different array, which is then used in place of the given
        // one.
        subscribers = RxJavaPlugins.onSubscribe(this, subscribers);

        // validate signals an error to each subscriber and returns false when the array length
        // differs from parallelism().
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<? super T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            Subscriber<? super T> s = subscribers[i];
            // A ConditionalSubscriber receives tryOnNext calls, so its own rejections also count
            // as dropped items.
            if (s instanceof ConditionalSubscriber) {
                parents[i] = new ParallelFilter2.ConditionalFilterSubscriber<T>((ConditionalSubscriber<? super T>)s, predicate);
            } else {
                parents[i] = new ParallelFilter2.FilterSubscriber<T>(s, predicate);
            }
        }

        source.subscribe(parents);
    }

    static abstract class BaseFilterSubscriber<T>
            implements ConditionalSubscriber<T>, Subscription {
        final Predicate<? super T> predicate;

        /**
         * Set once in onSubscribe; request and cancel assume it is already set.
         */
        Subscription upstream;

        /**
         * Set by the first onError or onComplete. After that, items are dropped and further errors
         * go to RxJavaPlugins.
         */
        boolean done;

        BaseFilterSubscriber(Predicate<? super T> predicate) {
            this.predicate = predicate;
        }

        @Override
        public abstract void onSubscribe(Subscription s);

        @Override
        public final void onNext(T t) {
            // A dropped item used up one unit of demand without being delivered, so one more is
            // requested. Example: downstream asks for 2 and the first item fails the test;
            // request(1) lets a third item arrive, so 2 can still be delivered.
            if (!tryOnNext(t) && !done) {
                upstream.request(1);
            }
        }

        @Override
        public abstract void onError(Throwable t);

        @Override
        public abstract void onComplete();

        @Override
        public final void request(long n) {
            upstream.request(n);
        }

        @Override
        public final void cancel() {
            upstream.cancel();
        }

    }

    /**
     * Filters values and forwards them to the child subscriber.
     */
    static final class ConditionalFilterSubscriber<T> extends ParallelFilter2.BaseFilterSubscriber<T> {

        final ConditionalSubscriber<? super T> actual;


        ConditionalFilterSubscriber(ConditionalSubscriber<? super T> actual, Predicate<? super T> predicate) {
            super(predicate);
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Accepts only the first subscription for this rail; a second one is refused.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                actual.onSubscribe(this);
            }
        }


        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;

            actual.onError(t);
        }


        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            boolean b;
            try {
                b = this.predicate.test(t);
            } catch (Throwable e) {
                // Fatal errors are rethrown instead of being delivered.
                Exceptions.throwIfFatal(e);
                // Upstream is cancelled before the error, and onError sets done, so no further
                // items reach the predicate.
                cancel();
                onError(e);
                return false;
            }

            if (b) {
                // Returns the downstream's answer, so an item the downstream refuses is also
                // replaced by the request in onNext.
                return this.actual.tryOnNext(t);
            }

            return false;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            actual.onComplete();
        }
    }

    /**
     * Filters values and forwards them to the child subscriber.
     */
    static final class FilterSubscriber<T> extends ParallelFilter2.BaseFilterSubscriber<T> {

        final Subscriber<? super T> actual;


        FilterSubscriber(Subscriber<? super T> actual, Predicate<? super T> predicate) {
            super(predicate);
            this.actual = actual;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                actual.onSubscribe(this);
            }
        }


        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;

            actual.onError(t);
        }


        @Override
        public boolean tryOnNext(T t) {
            if (done) {
                return false;
            }

            boolean b;
            try {
                b = this.predicate.test(t);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                cancel();
                onError(e);
                return false;
            }

            if (b) {
                // A plain subscriber cannot refuse an item, so a passing item counts as delivered.
                this.actual.onNext(t);
                return true;
            }

            return false;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            actual.onComplete();
        }
    }
}
