/*
 * Wraps an Observer so that calls arriving from several threads reach it one at a time, in order.
 * A thread that finds no emission in progress sets emitting and calls downstream directly. Threads
 * that arrive meanwhile add their signals to a queue under the lock, and the emitting thread
 * drains that queue before giving up the flag. After a terminal event, later items are dropped,
 * and extra errors go to the global RxJavaPlugins handler.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.util.AppendOnlyLinkedArrayList;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;
    /**
     * Guarded by this; true while one thread owns delivery to downstream.
     */
    boolean emitting;
    /**
     * Volatile so the checks made outside the lock can skip locking once the stream has
     * terminated.
     */
    volatile boolean done;
    /**
     * Created lazily, in chunks of 4 entries, only when a signal arrives during an emission.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    Disposable upstream;
    final boolean delayError;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    /**
     * Swaps the queue out under the lock and replays it outside the lock, repeating until a swap
     * finds null, which clears emitting. accept returns true when it delivers a terminal signal;
     * that ends the loop with emitting still set, so nothing further is emitted. Example: thread A
     * is inside downstream.onNext when B queues x and y. A's drain delivers x and then y, and the
     * next pass finds null and clears emitting.
     */
    void drainLoop() {
        AppendOnlyLinkedArrayList<Object> queue;
        do {
            synchronized (this) {
                queue = this.queue;
                if (queue == null) {
                    this.emitting = false;
                    return;
                } else {
                    this.queue = null;
                }
            }
        } while (!queue.accept(this.downstream));
    }

    @Override // unnamed.Disposable
    public void dispose() {
        this.upstream.dispose();
    }

    @Override // unnamed.Disposable
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override // unnamed.ReactiveSubscriber2
    public void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> queue = this.queue;
                if (queue == null) {
                    queue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = queue;
                }
                // Queued without setting done here; the emitting thread delivers the completion
                // when it drains the queue.
                queue.add(NotificationLite.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override // unnamed.ReactiveSubscriber2
    public void onError(Throwable t) {
        boolean reportError;
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        synchronized (this) {
            // Another error or completion already won, so this error goes to RxJavaPlugins instead
            // of downstream.
            if (this.done) {
                reportError = true;
            } else {
                if (this.emitting) {
                    this.done = true;
                    AppendOnlyLinkedArrayList<Object> queue = this.queue;
                    if (queue == null) {
                        queue = new AppendOnlyLinkedArrayList<>(4);
                        this.queue = queue;
                    }
                    Object objError = NotificationLite.error(t);
                    // With delayError, the error follows the signals already queued. Otherwise
                    // setFirst writes it into the queue's first slot, so on draining it is
                    // delivered first and, being terminal, stops the replay of the rest.
                    if (this.delayError) {
                        queue.add(objError);
                    } else {
                        queue.setFirst(objError);
                    }
                    return;
                }
                this.done = true;
                this.emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(t);
        } else {
            this.downstream.onError(t);
        }
    }

    @Override // unnamed.ReactiveSubscriber2
    public void onNext(T t) {
        if (this.done) {
            return;
        }
        // A null item breaks the stream's rules, so the upstream is disposed and a
        // NullPointerException is signalled through onError instead.
        if (t == null) {
            this.upstream.dispose();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                AppendOnlyLinkedArrayList<Object> queue = this.queue;
                if (queue == null) {
                    queue = new AppendOnlyLinkedArrayList<>(4);
                    this.queue = queue;
                }
                queue.add(NotificationLite.next(t));
                return;
            }
            this.emitting = true;
        }
        // Called outside the lock so other threads can queue signals meanwhile; drainLoop then
        // delivers what they queued.
        this.downstream.onNext(t);
        drainLoop();
    }

    @Override // unnamed.ReactiveSubscriber2
    public void onSubscribe(Disposable dr) {
        // validate rejects a second upstream and leaves the first one in place.
        if (DisposableHelper.validate(this.upstream, dr)) {
            this.upstream = dr;
            this.downstream.onSubscribe(this);
        }
    }

    /**
     * delayError decides whether an error waits behind queued items or goes ahead of them.
     */
    public SerializedObserver(Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }
}
