/*
 * A ParallelFlowable operator that applies concatMap on each rail. Every downstream subscriber is
 * wrapped by FlowableConcatMap.subscribe, and the source rails then subscribe to those wrappers.
 * As a result, output rail i carries the concatenated inner publishers of source rail i, with
 * prefetch and errorMode applied per rail.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.util.ErrorMode;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Publisher;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.parallel.ParallelFlowable;

public final class ParallelConcatMap2<T, R> extends  ParallelFlowable<R>  {

    final ParallelFlowable<T> source;

    final Function<? super T, ? extends Publisher<? extends R>> mapper;

    final int prefetch;

    final ErrorMode errorMode;

    public ParallelConcatMap2(ParallelFlowable<T> source, Function<? super T, ? extends Publisher<? extends R>> mapper,
                              int prefetch, ErrorMode errorMode
    ) {
        this.source = source;
        this.mapper = ObjectHelper.requireNonNull(mapper, "mapper");
        this.prefetch = prefetch;
        this.errorMode = ObjectHelper.requireNonNull(errorMode, "errorMode");
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        // validate compares the array length with parallelism() and, on a mismatch, signals an
        // error to each subscriber, so nothing is subscribed upstream.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            parents[i] = FlowableConcatMap.subscribe(subscribers[i], mapper, prefetch, errorMode);
        }

        source.subscribe(parents);
    }
}
