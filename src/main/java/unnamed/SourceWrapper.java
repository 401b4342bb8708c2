/*
 * Presents any Reactive Streams Publisher as a Flowable by handing each subscriber straight to the
 * source, with no extra behaviour.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Publisher;
import io.reactivex.Flowable;

public final class SourceWrapper<T> extends Flowable<T> {
    final Publisher<? extends T> source;

    public SourceWrapper(Publisher<? extends T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // No intermediate subscriber is inserted, so the source receives the subscriber exactly as
        // given.
        source.subscribe(s);
    }
}
