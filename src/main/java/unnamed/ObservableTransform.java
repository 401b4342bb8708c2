/*
 * Completable that inserts an operator between a source and its subscriber. On each subscription,
 * the mapper wraps the incoming observer, and the source is subscribed with the wrapped observer.
 * Errors thrown while doing this never reach the observer.
 */
package unnamed;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.CompletableOperator;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ObservableTransform extends Completable{
    final CompletableSource source;
    final CompletableOperator mapper;

    public ObservableTransform(CompletableSource source, CompletableOperator mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {

        try {
            CompletableObserver co = mapper.apply(observer);

            source.subscribe(co);
        } catch (NullPointerException ex) {
            // A NullPointerException propagates to the caller of subscribe.
            throw ex;
        } catch (Throwable ex) {
            // Fatal throwables are rethrown; any other goes to RxJavaPlugins.onError, and the
            // observer gets no onError call.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }
}
