/*
 * Wraps a Callable as an Observable that, for each subscriber, runs the callable once and emits
 * its result then completes, or signals its exception; a null result becomes a
 * NullPointerException.
 */
package unnamed;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Callable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;

public final class CallableObservable<T> extends io.reactivex.Observable<T> implements Callable<T> {
  final Callable<? extends T> callable;

  public CallableObservable(Callable<? extends T> callable2) {
    this.callable = callable2;
  }

  @Override
  public T call() throws Exception {
    return ObjectHelper.requireNonNull(this.callable.call(), "The callable returned a null value");
  }

  @Override
  public void subscribeActual(Observer<? super T> observer) {
    DeferredScalarDisposable deferredScalarDisposable = new DeferredScalarDisposable<>(observer);
    // onSubscribe comes first so the observer can dispose before any work is done; disposing there
    // skips the callable entirely.
    observer.onSubscribe(deferredScalarDisposable);
    if (deferredScalarDisposable.isDisposed()) {
      return;
    }
    Object value;
    try {
      value = ObjectHelper.requireNonNull(this.callable.call(), "Callable returned null");
    } catch (Throwable ex) {
      Exceptions.throwIfFatal(ex);
      // An error after disposal can no longer reach the observer, so it goes to the global
      // RxJavaPlugins handler.
      if (!deferredScalarDisposable.isDisposed()) {
        observer.onError(ex);
      } else {
        RxJavaPlugins.onError(ex);
      }
      return;
    }
    deferredScalarDisposable.complete(value);
  }
}
