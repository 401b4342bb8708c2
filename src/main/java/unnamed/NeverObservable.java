/*
 * Shared Observable that never emits, errors or completes: each subscriber only gets a disposable
 * through onSubscribe, and nothing follows.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observer;

public final class NeverObservable extends io.reactivex.Observable<Object> {
  public static final io.reactivex.Observable<Object> INSTANCE = new NeverObservable();

  private NeverObservable() {
  }

  @Override
  protected void subscribeActual(Observer<? super Object> observer) {
    observer.onSubscribe(EmptyDisposable.NEVER);
  }
}
