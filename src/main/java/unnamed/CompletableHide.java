package unnamed;

import io.reactivex.rxjava3.core.CompletableSource;

/**
 * 直接把下游观察者交给源订阅，不做任何包装
 */
public final class CompletableHide extends Completable2 {

    final CompletableSource source;

    public CompletableHide(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Observer is passed through unwrapped, with no disposal or duplicate-event guarding.
        source.subscribe(observer);
    }
}
