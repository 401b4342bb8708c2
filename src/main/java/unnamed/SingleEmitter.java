/*
 * Emitter for one result: delivers a value or an error and attaches a Cancellable or Disposable.
 */
package unnamed;

public interface SingleEmitter<T> {
 boolean isDisposed();

 void onError(Throwable t);

 void onSuccess(T t);

 void setCancellable(Cancellable cancellable);

 void setDisposable(io.reactivex.rxjava3.disposables.Disposable disposable);

 boolean tryOnError(Throwable t);
}
