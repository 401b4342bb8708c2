/*
 * Lets several threads call onSubscribe, onNext, onError and onComplete on one FlowableProcessor
 * while delivering the signals one at a time. The first caller sets emitting under the lock and
 * signals downstream itself. Callers arriving meanwhile append NotificationLite-encoded signals to
 * queue, which onNext and onSubscribe drain after their own delivery. The volatile done flag makes
 * the first terminal signal final, and queries and subscribeActual go straight to downstream.
 */
package unnamed;

import io.reactivex.internal.util.NotificationLite;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

/**
 * Serializes calls to the wrapped processor; calls that arrive while another
 * one is being delivered are queued and replayed afterwards.
 */
final class SerializingWrapper<T> extends FlowableProcessor<T> {
    final FlowableProcessor<T> downstream;
    
    /**
     * True while one thread is delivering to downstream; read and written only under the lock.
     */
    boolean emitting;
    
    /**
     * Created lazily with capacity 4 on first contention; null means nothing is pending. Guarded
     * by this.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    
    /**
     * Volatile so the early checks outside the lock see a terminal signal; each method checks
     * again inside the lock because another thread may set it in between.
     */
    volatile boolean done;

    
    SerializingWrapper(final FlowableProcessor<T> downstream) {
        this.downstream = downstream;
    }
    
    /**
     * Takes the whole queue under the lock and replays it outside, repeating until none is left.
     * emitting is cleared in the same locked block that sees null, so a signal queued after the
     * last swap is never left behind.
     */
    void drainQueue() {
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
            
            q.accept(downstream);
        }
    }
    
    @Override
    public Throwable getThrowable() {
        return downstream.getThrowable();
    }
    
    @Override
    public boolean hasComplete() {
        return downstream.hasComplete();
    }
    
    @Override
    public boolean hasSubscribers() {
        return downstream.hasSubscribers();
    }
    
    @Override
    public boolean hasThrowable() {
        return downstream.hasThrowable();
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
            done = true;
            // While another thread is delivering, completion is queued for that thread's drain
            // instead of overlapping its delivery.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            emitting = true;
        }
        
        downstream.onComplete();
    }
    
    @Override
    public void onError(final Throwable t) {
        if (done) {
            // An error after termination goes to RxJavaPlugins.onError, the global handler,
            // instead of being dropped.
            RxJavaPlugins.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    AppendOnlyLinkedArrayList<Object> q = queue;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<Object>(4);
                        queue = q;
                    }
                    // setFirst writes the error into the queue's first slot instead of appending,
                    // so the drain reaches it before the other queued signals.
                    q.setFirst(NotificationLite.error(t));
                    return;
                }
                reportError = false;
                emitting = true;
            }
        }
        
        if (reportError) {
            RxJavaPlugins.onError(t);
            return;
        }
        downstream.onError(t);
    }
    
    @Override
    public void onNext(final T t) {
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
                    q = new AppendOnlyLinkedArrayList<Object>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }
            emitting = true;
        }
        
        // Delivered outside the lock; signals queued during this call are then replayed by
        // drainQueue.
        downstream.onNext(t);
        
        drainQueue();
    }
    
    @Override
    public void onSubscribe(final Subscription s) {
        boolean cancel;
        // A subscription that arrives after termination is cancelled at once.
        if (done) {
            cancel = true;
        } else {
            synchronized (this) {
                if (done) {
                    cancel = true;
                } else {
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<Object>(4);
                            queue = q;
                        }
                        q.add(NotificationLite.subscription(s));
                        return;
                    }
                    cancel = false;
                    emitting = true;
                }
            }
        }
        if (cancel) {
            s.cancel();
        } else {
            downstream.onSubscribe(s);
            drainQueue();
        }
    }
    
    @Override
    protected void subscribeActual(final Subscriber<? super T> s) {
        // Subscribers attach directly to downstream; only incoming signals are serialized.
        downstream.subscribe(s);
    }
}
