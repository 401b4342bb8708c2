/*
 * A Completable that, on each subscription, gives the observer an empty disposable and then at
 * once signals the stored error.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

public final class ErrorObservable extends Completable {

    final Throwable error;
    public ErrorObservable(Throwable error) {
        this.error = error;
    }

    @Override
    protected void subscribeActual(CompletableObserver s) {
        EmptyDisposable.error(error, s);
    }
}
