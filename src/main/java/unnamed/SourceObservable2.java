/*
 * Turns a CompletableSource into a Flowable that emits no items and only relays the source's
 * termination to each subscriber.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromCompletable;

public final class SourceObservable2<T> extends Flowable<T> {

    final CompletableSource source;

    public SourceObservable2(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // The wrapper forwards the completion of the source to the subscriber
        FlowableFromCompletable.FromCompletableObserver<T> parent = new FlowableFromCompletable.FromCompletableObserver<T>(s);
        // Every subscription creates a fresh observer and subscribes the source again.
        source.subscribe(parent);
    }
}
