/*
 * Turns a single-value source into a Completable. Each subscription subscribes the wrapped
 * SingleSource with an adapter that passes the Disposable and any error straight through, and
 * turns the success signal into onComplete while dropping the value.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * Wrap a {@link EmitterSource} and consume it, ignoring its onSuccess value.
 *
 * @param <T> the upstream value type (ignored)
 */
public final class CompletableFromSingle<T> extends Completable {
    
    final SingleSource<T> source;
    
    public CompletableFromSingle(SingleSource<T> source) {
        this.source = source;
    }
    
    @Override
    protected void subscribeActual(CompletableObserver s) {
        // A fresh adapter is made for each subscriber, so separate subscriptions share nothing but
        // the source.
        source.subscribe(new SingleToCompletableObserver<T>(s));
    }
    
    static final class SingleToCompletableObserver<T> implements SingleObserver<T> {
        
        final CompletableObserver downstream;
        
        SingleToCompletableObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }
        
        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }
        
        @Override
        public void onSuccess(T value) {
            // The value is discarded; only the fact that the source succeeded reaches the
            // CompletableObserver.
            downstream.onComplete();
        }
        
        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
