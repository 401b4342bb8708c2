/*
 * Applies a flat-map to each rail of a parallel flow. Each downstream rail subscriber is wrapped
 * in a flat-map subscriber that shares one mapper, error mode, concurrency limit and prefetch. The
 * wrapped array is then passed to the upstream parallel source in a single call.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableFlatMap;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import io.reactivex.parallel.ParallelFlowable;

public final class ParallelFlatMap2<T, R> extends ParallelFlowable<R> {

    final ParallelFlowable<T> source;

    final Function<? super T, ? extends Publisher<? extends R>> mapper;

    final boolean delayErrors;

    final int maxConcurrency;

    final int prefetch;

    public ParallelFlatMap2(ParallelFlowable<T> source, Function<? super T, ? extends Publisher<? extends R>> mapper, boolean delayError,
                           int maxConcurrency, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayError;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // If the array length differs from parallelism(), validate signals an error to every
        // subscriber, so returning here skips the upstream subscription.
        if (!validate(subscribers)) {
            return;
        }
        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<T>[] parents = new Subscriber[n];
        for (int i = 0; i < n; i++) {
            // Position i in parents wraps position i in subscribers, so upstream rail i feeds
            // downstream rail i.
            parents[i] = FlowableFlatMap.subscribe(
                    subscribers[i], mapper, delayErrors, maxConcurrency, prefetch);
        }

        source.subscribe(parents);
    }
}
