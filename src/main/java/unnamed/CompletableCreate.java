/*
 * Adapts a callback-style source to a Completable: each subscription wraps the observer in an
 * Emitter and hands that Emitter to the source. The Emitter sits between source and observer. It
 * forwards onSubscribe and then at most one terminal event, and it drops its observer reference on
 * completion, error or dispose.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * 订阅时用 {@link Emitter} 包装下游观察者后交给源订阅，
 * 终止或取消订阅后会断开对下游的引用。
 */
@SuppressWarnings("NullableProblems")
public final class CompletableCreate extends Completable {
    final CompletableOnSubscribe source;

    public CompletableCreate(CompletableOnSubscribe source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // A fresh Emitter per subscriber, so disposal and terminal state are never shared between
        // subscriptions.
        Emitter parent = new Emitter(observer);
        source.subscribe(parent);
    }

    /**
     * 持有下游观察者和上游的订阅，事件转发给下游后即清除下游引用
     */
    static final class Emitter implements CompletableObserver, Disposable {
        /* 下游观察者，终止或取消订阅后置为 null */
        CompletableObserver downstream;
        /* 上游的订阅 */
        Disposable upstream;

        Emitter(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        /**
         * 断开下游引用并取消上游订阅
         */
        @Override
        public void dispose() {
            downstream = null;
            // upstream is only set in onSubscribe, so dispose and isDisposed rely on the source
            // having called onSubscribe first.
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        /**
         * 标记上游已终止，清除下游引用后通知下游完成
         */
        @Override
        public void onComplete() {
            // Swapping in DISPOSED makes isDisposed report true once terminated.
            this.upstream = DisposableHelper.DISPOSED;
            CompletableObserver actual = this.downstream;
            if (actual != null) {
                // Nulling downstream before the call means a second onComplete or onError finds
                // null and is ignored, so only the first terminal event is delivered.
                this.downstream = null;
                actual.onComplete();
            }
        }

        /**
         * 标记上游已终止，清除下游引用后通知下游错误
         */
        @Override
        public void onError(Throwable e) {
            this.upstream = DisposableHelper.DISPOSED;
            CompletableObserver actual = this.downstream;
            if (actual != null) {
                this.downstream = null;
                actual.onError(e);
            }
        }

        /**
         * 保存上游的订阅并通知下游
         *
         * @param d the {@code Disposable} instance representing the current subscription status
         */
        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts d only while no upstream is stored; a later onSubscribe is
            // rejected, and RxJava disposes that d.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
