/*
 * Parallel flatMap over Java Streams, with each rail handled on its own. subscribe wraps every
 * downstream rail subscriber in a FlowableFlatMapStream subscriber that maps each upstream item to
 * a Stream and emits its elements, prefetching up to prefetch items, and then subscribes the whole
 * wrapped array to the source.
 */
package unnamed;

import io.reactivex.rxjava3.internal.jdk8.FlowableFlatMapStream;

import java.util.stream.Stream;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.parallel.ParallelFlowable;

public final class ParallelFlatMapStream<T, R> extends ParallelFlowable<R> {

    final ParallelFlowable<T> source;

    final Function<? super T, ? extends Stream<? extends R>> mapper;

    final int prefetch;

    public ParallelFlatMapStream(
            ParallelFlowable<T> source,
            Function<? super T, ? extends Stream<? extends R>> mapper, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.prefetch = prefetch;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // validate rejects an array whose length differs from parallelism and signals an error to
        // each subscriber; nothing is subscribed in that case.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            parents[i] = FlowableFlatMapStream.subscribe(subscribers[i], mapper, prefetch);
        }

        source.subscribe(parents);
    }
}
