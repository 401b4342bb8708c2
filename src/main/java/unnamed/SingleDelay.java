/*
 * Re-emits the outcome of a Single after a delay, on a given Scheduler. The observer receives one
 * SequentialDisposable up front. It first holds the upstream subscription and is then swapped for
 * the scheduled task, so disposing cancels whichever one is current. Success is always delayed by
 * delay units of unit. An error is delayed only when delayError is true and is otherwise scheduled
 * with zero delay.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.TimeUnit;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

public final class SingleDelay<T> extends Single<T> {

  final SingleSource<? extends T> source;

  final long delay;

  final TimeUnit unit;

  final Scheduler scheduler;

  final boolean delayError;

  public SingleDelay(SingleSource<? extends T> source, long delay, TimeUnit unit,
      Scheduler scheduler, boolean delayError) {
    this.source = source;
    this.delay = delay;
    this.unit = unit;
    this.scheduler = scheduler;
    this.delayError = delayError;
  }

  @Override
  protected void subscribeActual(final SingleObserver<? super T> observer) {
    final SequentialDisposable sd = new SequentialDisposable();
    // Hands over the disposable before subscribing upstream, so the observer can cancel before any
    // result exists.
    observer.onSubscribe(sd);
    source.subscribe(new DelayObserver(sd, observer));
  }

  final class DelayObserver implements SingleObserver<T> {

    private final SequentialDisposable disposable;
    final SingleObserver<? super T> downstream;

    DelayObserver(SequentialDisposable disposable, SingleObserver<? super T> downstream) {
      this.disposable = disposable;
      this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
      // Uses replace because sd is already downstream and may have been disposed; in that case
      // replace disposes d at once.
      disposable.replace(d);
    }

    @Override
    public void onSuccess(final T value) {
      // Swapping in the timer means a dispose during the wait cancels delivery. For example, with
      // delay 2 and SECONDS the value arrives two seconds after onSuccess.
      disposable.replace(scheduler.scheduleDirect(new OnSuccessTask(value), delay, unit));
    }

    @Override
    public void onError(final Throwable e) {
      // With delayError false the error is still delivered through the scheduler, with delay 0,
      // rather than on the upstream thread.
      disposable.replace(scheduler
          .scheduleDirect(new OnErrorTask(e), delayError ? delay : 0, unit));
    }

    final class OnSuccessTask implements Runnable {

      private final T value;

      OnSuccessTask(T value) {
        this.value = value;
      }

      @Override
      public void run() {
        downstream.onSuccess(value);
      }
    }

    final class OnErrorTask implements Runnable {

      private final Throwable error;

      OnErrorTask(Throwable error) {
        this.error = error;
      }

      @Override
      public void run() {
        downstream.onError(error);
      }
    }
  }

}
