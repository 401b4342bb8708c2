/*
 * Parallel concatMap: on each rail, every item is mapped to a Publisher, and the results of those
 * Publishers are emitted one after another, with rails kept independent. subscribe wraps every
 * downstream subscriber in a FlowableConcatMap subscriber and subscribes the source with that
 * array, so the rail count always equals the source's.
 */
package unnamed;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.rxjava3.internal.util.ErrorMode;

import java.util.Objects;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.parallel.ParallelFlowable;

public final class ParallelConcatMap<T, R> extends ParallelFlowable<R> {
    final ParallelFlowable<T> source;
    final Function<? super T, ? extends Publisher<? extends R>> mapper;
    final int prefetch;
    final ErrorMode errorMode;

    public ParallelConcatMap(ParallelFlowable<T> source, Function<? super T, ? extends Publisher<? extends R>> mapper,
                             int prefetch, ErrorMode errorMode) {
        this.source = source;
        // A null mapper or errorMode fails at construction with a NullPointerException naming the
        // argument.
        this.mapper = Objects.requireNonNull(mapper, "mapper");
        this.prefetch = prefetch;
        this.errorMode = Objects.requireNonNull(errorMode, "errorMode");
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    /**
     * 为每一路下游套上 concatMap 订阅者后再订阅上游
     *
     * @see FlowableConcatMap
     */
    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {
        subscribers = RxJavaPlugins.onSubscribe(this, subscribers);

        // validate returns false, after signalling an error to each subscriber, when the array
        // length differs from parallelism().
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        @SuppressWarnings("unchecked")
        Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            parents[i] = FlowableConcatMap.subscribe(subscribers[i], mapper, prefetch, errorMode);
        }

        // Index i of parents receives rail i of the source; for example, with 4 rails,
        // subscribers[2] gets rail 2's concatenated output.
        source.subscribe(parents);
    }
}
