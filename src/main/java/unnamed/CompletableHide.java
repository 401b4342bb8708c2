/*
 * Subscribes the observer straight to the wrapped source, adding no wrapper or disposable, so any
 * CompletableSource can be used as a Completable.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * 直接把下游观察者交给源订阅，不做任何包装
 */
public final class CompletableHide extends Completable {

    final CompletableSource source;

    public CompletableHide(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
