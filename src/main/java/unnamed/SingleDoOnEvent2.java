/*
 * Single operator that runs one BiConsumer on either outcome before passing it downstream, as
 * (value, null) on success or (null, error) on failure. Subscribing wraps the downstream observer
 * and subscribes it to the source, and the Disposable is handed down unchanged.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiConsumer;

public final class SingleDoOnEvent2<T> extends Single<T> {

  final SingleSource<T> source;
  final BiConsumer<? super T, ? super Throwable> onEvent;

  public SingleDoOnEvent2(SingleSource<T> source, BiConsumer<? super T, ? super Throwable> onEvent) {
    this.source = source;
    this.onEvent = onEvent;
  }

  @Override
  protected void subscribeActual(SingleObserver<? super T> observer) {
    source.subscribe(new DoOnEventObserver(observer));
  }

  final class DoOnEventObserver implements SingleObserver<T> {

    private final SingleObserver<? super T> downstream;

    DoOnEventObserver(SingleObserver<? super T> observer) {
      this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {

      // If the callback throws on success, downstream receives that error instead of the value,
      // never both.
      try {
        onEvent.accept(value, null);
      } catch (Throwable e) {
        // Fatal errors are rethrown rather than delivered as onError.
        Exceptions.throwIfFatal(e);
        downstream.onError(e);
        return;
      }

      downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {

      try {
        onEvent.accept(null, e);
      } catch (Throwable ex) {
        Exceptions.throwIfFatal(ex);
        // A callback failure on the error path is combined with the original error so neither is
        // lost, and downstream still gets exactly one onError.
        e = new CompositeException(e, ex);
      }

      downstream.onError(e);
    }
  }
}
