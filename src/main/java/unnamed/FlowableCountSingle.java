/*
 * Counts the items a Flowable emits and delivers the total as one Long when the source completes.
 * Subscribing wraps the observer in a CountSubscriber. That subscriber requests without bound and
 * increments on each item. On completion or error it marks itself cancelled and then signals
 * downstream. fuseToFlowable gives the same count as a Flowable instead of a Single.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableCount;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.FlowableSubscriber;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.internal.fuseable.FuseToFlowable;

public final class FlowableCountSingle<T> extends Single<Long> implements FuseToFlowable<Long> {

  final Flowable<T> source;

  public FlowableCountSingle(Flowable<T> source) {
    this.source = source;
  }

  @Override
  public Flowable<Long> fuseToFlowable() {
    return RxJavaPlugins.onAssembly(new FlowableCount<>(source));
  }

  @Override
  protected void subscribeActual(SingleObserver<? super Long> observer) {
    source.subscribe(new CountSubscriber(observer));
  }

  /**
   * Serves as both the upstream subscriber and the Disposable handed to the downstream observer.
   */
  static final class CountSubscriber implements FlowableSubscriber<Object>, Disposable {
    final SingleObserver<? super Long> downstream;

    long count;

    Subscription upstream;

    CountSubscriber(SingleObserver<? super Long> downstream) {
      this.downstream = downstream;
    }

    @Override
    public void dispose() {
      upstream.cancel();
      // Storing CANCELLED is what makes isDisposed report true afterwards.
      upstream = SubscriptionHelper.CANCELLED;
    }

    @Override
    public boolean isDisposed() {
      return upstream == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onSubscribe(Subscription s) {
      if (SubscriptionHelper.validate(upstream, s)) {
        upstream = s;
        downstream.onSubscribe(this);

        // The request is unbounded because every item has to be seen before the count is final.
        s.request(Long.MAX_VALUE);
      }
    }

    @Override
    public void onNext(Object t) {
      // The item value is ignored; only the number of calls matters.
      count++;
    }

    @Override
    public void onError(Throwable t) {
      upstream = SubscriptionHelper.CANCELLED;
      downstream.onError(t);
    }

    @Override
    public void onComplete() {
      upstream = SubscriptionHelper.CANCELLED;
      // A source that completes without items yields a count of 0.
      downstream.onSuccess(count);
    }
  }
}
