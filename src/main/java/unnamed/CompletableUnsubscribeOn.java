/*
 * Wraps a Completable source so that disposing a subscription runs the upstream dispose on the
 * given scheduler instead of on the caller's thread. Each subscriber gets an
 * UnsubscribeOnObserver, which forwards terminal events and stands in as the Disposable seen
 * downstream.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.CompletableSource;

public final class CompletableUnsubscribeOn extends Completable {
    final CompletableSource source;
    final Scheduler scheduler;

    public CompletableUnsubscribeOn(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(new UnsubscribeOnObserver(observer, scheduler));
    }

    static final class UnsubscribeOnObserver implements CompletableObserver, Disposable, Runnable {
        final CompletableObserver downstream;
        final Scheduler scheduler;
        Disposable upstream;
        /**
         * Volatile because dispose may run on a different thread from the one delivering onError
         * or onComplete.
         */
        volatile boolean disposed;

        UnsubscribeOnObserver(CompletableObserver observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public void dispose() {
            // The flag flips at once, so terminal events arriving before the scheduled task runs
            // are already suppressed.
            disposed = true;
            scheduler.scheduleDirect(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe and disposes the extra Disposable, so upstream
            // is assigned only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (disposed) {
                RxJavaPlugins.onError(e);
                return;
            }
            // Errors after dispose went to the global handler above; here the subscription is
            // live, so the error goes downstream.
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            if (disposed) {
                return;
            }
            downstream.onComplete();
        }

        @Override
        public void run() {
            // Runs on the scheduler; upstream is set by then, because downstream only gets this
            // object from onSubscribe.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }
    }
}
