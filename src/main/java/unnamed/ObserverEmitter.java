/*
 * Emitter contract for signalling completion or an error to an observer, with hooks to attach a
 * Cancellable or Disposable and a disposed check.
 */
package unnamed;

import io.reactivex.rxjava3.functions.Cancellable;

public interface ObserverEmitter {

    boolean isDisposed();

    void onComplete();

    void onError(Throwable error);

    void setCancellable(Cancellable c);

    void setDisposable(io.reactivex.rxjava3.disposables.Disposable d);

    boolean tryOnError(Throwable error);
}
