/*
 * Shared Completable that finishes every subscriber at once: EmptyDisposable.complete gives the
 * observer a disposable, then calls onComplete.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class EmptyCompletable extends Completable {

    public final static Completable INSTANCE = new EmptyCompletable();

    private EmptyCompletable() {

    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        EmptyDisposable.complete(observer);
    }
}
