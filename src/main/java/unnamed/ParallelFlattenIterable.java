/*
 * Flattens each rail of a parallel flow. Every value on a rail is mapped to an Iterable, whose
 * items are emitted one by one on that same rail, so the rail count equals the source's.
 */
package unnamed;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlattenIterable;
import org.reactivestreams.Subscriber;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.parallel.ParallelFlowable;

/**
 * Maps upstream values into Iterables, and emits their items as individual values.
 */
public final class ParallelFlattenIterable<T, R> extends ParallelFlowable<R> {
    final ParallelFlowable<T> source;
    final Function<? super T, ? extends Iterable<? extends R>> mapper;
    final int prefetch;

    public ParallelFlattenIterable(ParallelFlowable<T> s, Function<? super T, ? extends Iterable<? extends R>> mapper, int prefetch) {
        super();
        this.source = s;
        this.mapper = mapper;
        this.prefetch = prefetch;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        subscribers = RxJavaPlugins.onSubscribe(this, subscribers);

        // validate rejects a subscriber array whose length differs from parallelism; in that case
        // the error is signalled to the subscribers and nothing is subscribed to the source.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            // Each downstream subscriber is wrapped in the single-flow flatten-iterable
            // subscriber, which applies mapper and prefetches prefetch values from its rail.
            parents[i] = FlowableFlattenIterable.subscribe(subscribers[i], mapper, prefetch);
        }

        source.subscribe(parents);
    }
}
