package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class SingleDoOnEvent2<T> extends Single2<T> {

  final SingleSource<T> source;
  final BiConsumer<? super T, ? super Throwable> onEvent;

  public SingleDoOnEvent2(SingleSource<T> source, BiConsumer<? super T, ? super Throwable> onEvent) {
    this.source = source;
    this.onEvent = onEvent;
  }

  @Override
  protected void subscribeActual(SingleCallback<? super T> observer) {
    source.subscribe(new DoOnEventObserver(observer));
  }

  final class DoOnEventObserver implements SingleCallback<T> {

    private final SingleCallback<? super T> downstream;

    DoOnEventObserver(SingleCallback<? super T> observer) {
      this.downstream = observer;
    }

    @Override
    public void onSubscribe(Disposable d) {
      downstream.onSubscribe(d);
    }

    @Override
    public void onSuccess(T value) {

      // The callback runs before downstream sees the value; if it throws, downstream gets that
      // error instead of the success, never both.
      try {
        onEvent.accept(value, null);
      } catch (Throwable e) {
        Exceptions2.throwIfFatal(e);
        downstream.onError(e);
        return;
      }

      downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {

      // A failing callback must not hide the source error, so both go downstream together in one
      // CompositeException.
      try {
        onEvent.accept(null, e);
      } catch (Throwable ex) {
        Exceptions2.throwIfFatal(ex);
        e = new CompositeException(e, ex);
      }

      downstream.onError(e);
    }
  }
}
