/*
 * Adapts an RxJava Observable into a Flowable by subscribing a bridge that forwards every signal
 * straight to the Reactive Streams subscriber. Requests are ignored, so items arrive as fast as
 * the Observable emits them, whatever demand the subscriber signalled.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;
import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ObservableAsFlowable<T> extends Flowable<T> {
    private final io.reactivex.Observable<T> source;

    static class SourceSubscriber<T> implements Observer<T>, Subscription {
        private final Subscriber<? super T> downstream;
        private Disposable upstream;

        SourceSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override // unnamed.Subscription
        public void cancel() {
            this.upstream.dispose();
        }

        @Override // unnamed.ReactiveSubscriber2
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override // unnamed.ReactiveSubscriber2
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override // unnamed.ReactiveSubscriber2
        public void onNext(T value) {
            this.downstream.onNext(value);
        }

        @Override // unnamed.ReactiveSubscriber2
        public void onSubscribe(Disposable upstream) {
            // Stored before the bridge is handed downstream, so a cancel made inside the
            // subscriber's onSubscribe already has a disposable to dispose.
            this.upstream = upstream;
            this.downstream.onSubscribe(this);
        }

        @Override // unnamed.Subscription
        public void request(long n) {
        }
    }

    public ObservableAsFlowable(io.reactivex.Observable<T> source) {
        this.source = source;
    }

    @Override // unnamed.FlowableBase
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        // Each Flowable subscription makes a new subscription to the source, with its own bridge.
        this.source.subscribe(new SourceSubscriber(subscriber));
    }
}
