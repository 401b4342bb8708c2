/*
 * Subscribes to every candidate source at once and forwards only the first terminal signal,
 * success or error, to the downstream observer. subscribeActual takes the sources from the array
 * if one was given, otherwise copies them out of the Iterable. It then hands a shared
 * CompositeDisposable to the downstream before subscribing an AmbInnerObserver to each source. All
 * inner observers share one AtomicBoolean, and the first to flip it from false to true wins and
 * disposes the rest; later errors go to RxJavaPlugins.onError and later successes are dropped.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Mirrors the one SingleSource in an Iterable of several SingleSources that first either emits an
 * item or sends a termination notification.
 *
 * @param <T> the value type
 */
public final class AmbSource<T> extends Single<T> {

  /**
   * When non-null, this array is used as is and the Iterable is ignored.
   */
  private final SingleSource<? extends T>[] sources;

  private final Iterable<? extends SingleSource<? extends T>> sourcesIterable;

  public AmbSource(SingleSource<? extends T>[] sources,
      Iterable<? extends SingleSource<? extends T>> sourcesIterable) {
    this.sources = sources;
    this.sourcesIterable = sourcesIterable;
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void subscribeActual(SingleObserver<? super T> s) {
    SingleSource<? extends T>[] sources = this.sources;
    int count;
    if (sources == null) {
      // Starts with 8 slots and grows by a quarter each time it fills, so 8 becomes 10, then 12,
      // then 15.
      sources = new SingleSource[8];
      count = 0;

      try {
        for (SingleSource<? extends T> element : sourcesIterable) {
          // A null element fails the subscription before any source has been subscribed.
          if (element == null) {
            EmptyDisposable.error(new NullPointerException("One of the sources is null"), s);
            return;
          }
          if (count == sources.length) {
            SingleSource<? extends T>[] b = new SingleSource[count + (count >> 2)];
            System.arraycopy(sources, 0, b, 0, count);
            sources = b;
          }
          sources[count++] = element;
        }

      } catch (Throwable e) {
        // Errors thrown by the Iterable or its iterator are reported to the downstream, unless
        // they are fatal, in which case they are rethrown.
        Exceptions.throwIfFatal(e);
        EmptyDisposable.error(e, s);
        return;
      }

    } else {
      count = sources.length;
    }

    final AtomicBoolean winner = new AtomicBoolean();
    final CompositeDisposable set = new CompositeDisposable();

    // The composite is handed out before any subscription, so a downstream dispose during the loop
    // is seen by the isDisposed check and stops further subscriptions. With zero sources, the
    // downstream receives only this call.
    s.onSubscribe(set);

    for (int i = 0; i < count; i++) {
      SingleSource<? extends T> s1 = sources[i];
      if (set.isDisposed()) {
        return;
      }
      if (s1 == null) {
        set.dispose();
        Throwable e = new NullPointerException("One of the sources is null");
        // An earlier source may already have won synchronously, in which case the null error goes
        // to RxJavaPlugins instead.
        if (winner.compareAndSet(false, true)) {
          s.onError(e);
        } else {
          RxJavaPlugins.onError(e);
        }
        return;
      }

      s1.subscribe(new AmbInnerObserver<T>(s, set, winner));
    }
  }

  static final class AmbInnerObserver<T> implements SingleObserver<T> {

    final SingleObserver<? super T> downstream;

    final CompositeDisposable composite;

    final AtomicBoolean winner;

    Disposable upstream;

    AmbInnerObserver(SingleObserver<? super T> actual, CompositeDisposable composite,
        AtomicBoolean winner) {
      this.downstream = actual;
      this.composite = composite;
      this.winner = winner;
    }

    @Override
    public void onSubscribe(Disposable d) {
      upstream = d;
      composite.add(d);
    }

    @Override
    public void onSuccess(T value) {
      if (winner.compareAndSet(false, true)) {
        // Deleting its own upstream first keeps the winning source out of the dispose call that
        // cancels the losers.
        composite.delete(upstream);
        composite.dispose();
        downstream.onSuccess(value);
      }
    }

    @Override
    public void onError(Throwable e) {
      if (winner.compareAndSet(false, true)) {
        composite.delete(upstream);
        composite.dispose();
        downstream.onError(e);
      } else {
        RxJavaPlugins.onError(e);
      }
    }
  }
}
