/*
 * Wraps a Subscriber so that onNext, onError and onComplete calls from several threads reach it
 * one at a time and in order. The first caller to find emitting false delivers directly and then
 * drains. Callers arriving while emitting is true enqueue a NotificationLite entry instead, which
 * the emitter's drainLoop replays. done marks a terminal event; it is read outside the lock as a
 * fast path and rechecked inside. request and cancel pass straight to the upstream Subscription,
 * which onSubscribe must set first.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;
import org.reactivestreams.Subscription;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;

/**
 * Serializes access to the Observer, Subscription and terminal events of a Subscriber while
 * they are relayed from any thread and delivered serially (non-overlapping) to the wrapped Observer.
 *
 * @param <T> the value type
 */
public final class SerializingSubscriber<T>
        implements FlowableSubscriber<T>, Subscription {
    final Subscriber<? super T> downstream;

    final boolean delayError;

    static final int QUEUE_LINK_SIZE = 4;

    Subscription upstream;

    boolean emitting;
    AppendOnlyLinkedArrayList<Object> queue;

    volatile boolean done;

    public SerializingSubscriber(Subscriber<? super T> downstream) {
        this(downstream, false);
    }

    public SerializingSubscriber(Subscriber<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Only the first Subscription is accepted, and downstream is subscribed once with this
        // wrapper.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        // A null value is treated as a protocol error: upstream is cancelled and an error goes
        // down instead.
        if (t == null) {
            upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    // The queue is created lazily, in links of four entries, only when a
                    // concurrent signal arrives.
                    q = new AppendOnlyLinkedArrayList<Object>(QUEUE_LINK_SIZE);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }

        // Delivery happens outside the lock so downstream code never runs while holding it.
        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }

        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else
            if (emitting) {
                done = true;
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(QUEUE_LINK_SIZE);
                    queue = q;
                }
                Object err = NotificationLite.error(t);
                // With delayError the error waits behind queued values. Otherwise setFirst
                // overwrites the first queued slot. For example, [next(a), next(b)] becomes
                // [error, next(b)], and the drain stops at the error, so b is dropped.
                if (delayError) {
                    q.add(err);
                } else {
                    q.setFirst(err);
                }
                return;
            } else {

                done = true;
                emitting = true;
                reportError = false;
            }
        }

        // A second terminal event can't reach downstream, so it goes to RxJavaPlugins.
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(QUEUE_LINK_SIZE);
                    queue = q;
                }

                q.add(NotificationLite.complete());

                return;
            }

            // A terminal event needs no drain; emitting stays true so nothing else is delivered.
            done = true;
            emitting = true;
        }

        downstream.onComplete();

    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    /**
     * Loops until all notifications in the queue has been processed.
     */
    void drainLoop() {
        // Takes the whole queue under the lock and replays it outside, looping to catch entries
        // added meanwhile. Only an empty queue clears emitting. accept returns true at a terminal
        // entry, leaving emitting set so later signals are queued and never delivered.
        for (;;) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            if (q.accept(downstream)) {
                return;
            }
        }
    }
}
