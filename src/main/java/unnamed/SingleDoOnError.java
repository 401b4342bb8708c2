/*
 * Wraps a Single so that an error is first handed to a consumer and then forwarded to the
 * downstream observer. Subscription and success signals pass through unchanged.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;

public final class SingleDoOnError<T> extends Single<T> {
  final Consumer<? super Throwable> onErrorConsumer;
  final SingleSource<T> source;

  public SingleDoOnError(SingleSource<T> source, Consumer<? super Throwable> onErrorConsumer) {
    this.source = source;
    this.onErrorConsumer = onErrorConsumer;
  }

  @Override
  protected void subscribeActual(SingleObserver<? super T> observer) {
    this.source.subscribe(new DoOnErrorObserver(observer));
  }

  /**
   * One instance is created per subscription and holds only its downstream observer.
   */
  final class DoOnErrorObserver implements SingleObserver<T> {
    private final SingleObserver<? super T> downstream;

    DoOnErrorObserver(SingleObserver<? super T> observer) {
      this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
      this.downstream.onSubscribe(disposable);
    }

    @Override
    public void onSuccess(T value) {
      this.downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
      // If the consumer itself throws, fatal errors are rethrown at once; otherwise the original
      // error and the consumer's failure go downstream together in a CompositeException, so
      // neither is lost.
      try {
        SingleDoOnError.this.onErrorConsumer.accept(e);
      } catch (Throwable e2) {
        Exceptions.throwIfFatal(e2);
        e = new CompositeException(e, e2);
      }
      this.downstream.onError(e);
    }
  }
}
