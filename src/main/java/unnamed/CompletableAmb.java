/*
 * Terminates the same way as whichever CompletableSource finishes first, then disposes the rest.
 * Sources come from the array when it is non-null; otherwise they are copied out of the iterable
 * at each subscription. Every source gets an AmbObserver, and all of them share one AtomicBoolean
 * that lets only the first terminal event through. They also share one CompositeDisposable, which
 * is handed to the downstream and holds every inner subscription.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.core.CompletableSource;

public final class CompletableAmb extends Completable {
 
    private final CompletableSource[] sources;
    private final Iterable<? extends CompletableSource> sourcesIterable;

    public CompletableAmb(CompletableSource[] sources, Iterable<? extends CompletableSource> sourcesIterable) {
        this.sources = sources;
        this.sourcesIterable = sourcesIterable;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        int count;
        CompletableSource[] sources = this.sources;
        if (sources == null) {
            // Starts with room for 8 and grows by a quarter when full: 8 to 10, then 12, 15 and
            // 18.
            sources = new CompletableSource[8];
            try {
                count = 0;
                Iterator<? extends CompletableSource> iterator = sourcesIterable.iterator();
                while (iterator.hasNext()) {
                    CompletableSource element = iterator.next();
                    // A null element ends the subscription with a NullPointerException before any
                    // source is subscribed.
                    if (element == null) {
                        EmptyDisposable.error((Throwable)new NullPointerException("One of the sources is null"), s);
                        return;
                    }
                    if (count == sources.length) {
                        CompletableSource[] b = new CompletableSource[count + (count >> 2)];
                        System.arraycopy(sources, 0, b, 0, count);
                        sources = b;
                    }
                    sources[count++] = element;
                }
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other failure from the iterable is reported to
                // the observer, and EmptyDisposable.error gives it an onSubscribe first.
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, s);
                return;
            }
        } else {
            count = sources.length;
        }
        CompositeDisposable set = new CompositeDisposable();
        // The downstream gets the composite, so disposing it cancels every inner subscription and
        // stops the loop below.
        s.onSubscribe(set);
        AtomicBoolean once = new AtomicBoolean();
        int i = 0;
        while (i < count) {
            CompletableSource c = sources[i];
            // The set is already disposed if a source terminated synchronously or the downstream
            // disposed, so the remaining sources are then not subscribed.
            if (!set.isDisposed()) {
                if (c == null) {
                    NullPointerException npe = new NullPointerException("One of the sources is null");
                    // A null in the array counts as a terminal error. It wins only if no source
                    // has finished yet; otherwise it goes to RxJavaPlugins.
                    if (once.compareAndSet(false, true)) {
                        set.dispose();
                        s.onError((Throwable)npe);
                    } else {
                        RxJavaPlugins.onError((Throwable)npe);
                    }
                    return;
                }
                c.subscribe((CompletableObserver)new AmbObserver(once, set, s));
                ++i;
                continue;
            }
            return;
        }
        // With no sources nothing would ever terminate, so an empty array or iterable completes at
        // once.
        if (count == 0) {
            s.onComplete();
        }
    } 

    static final class AmbObserver
    implements CompletableObserver {
        /**
         * Kept so the winner can remove its own disposable from the set before disposing the
         * others.
         */
        io.reactivex.rxjava3.disposables.Disposable upstream;
        final AtomicBoolean once;
        final CompositeDisposable set;
        final CompletableObserver downstream;

        AmbObserver(AtomicBoolean once, CompositeDisposable set, CompletableObserver downstream) {
            this.once = once;
            this.set = set;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            this.upstream = d;
            this.set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            // Only the first terminal event wins. A later error goes to RxJavaPlugins instead of
            // being lost.
            if (this.once.compareAndSet(false, true)) {
                this.set.delete(this.upstream);
                this.set.dispose();
                this.downstream.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // A completion after another source has won is dropped.
            if (this.once.compareAndSet(false, true)) {
                this.set.delete(this.upstream);
                this.set.dispose();
                this.downstream.onComplete();
            }
        }
    }

}
