package unnamed;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlatMap;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Publisher;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.parallel.ParallelFlowable;

/**
 * Maps the upstream values on each 'rail' via {@link Function}
 * and flattens it into an Publisher and runs its emissions on the
 * corresponding 'rail'.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */

public final class ParallelFlatMap<T, R> extends ParallelFlowable<R> {

    final ParallelFlowable<T> source;

    final Function<? super T, ? extends Publisher<? extends R>> mapper;

    final boolean delayErrors;

    final int maxConcurrency;

    final int prefetch;

    public ParallelFlatMap(
            ParallelFlowable<T> source,
            Function<? super T, ? extends Publisher<? extends R>> mapper,
            boolean delayErrors, int maxConcurrency, int prefetch) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
    }

    @Override
    public int parallelism() {
        return source.parallelism();
    }

    @Override
    public void subscribe(Subscriber<? super R>[] subscribers) {

        // The plugin hook may replace the array, so the returned array is the one validated and
        // used.
        subscribers = RxJavaPlugins.onSubscribe(this, subscribers);

        // When validation fails, nothing is subscribed upstream.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;

        Subscriber<T>[] parents = new Subscriber[n];

        for (int i = 0; i < n; i++) {
            // Each rail gets its own flatMap subscriber wrapping the matching downstream
            // subscriber. Output from source rail i goes only to subscribers[i].
            parents[i] = FlowableFlatMap.subscribe(subscribers[i], mapper, delayErrors, maxConcurrency, prefetch);
        }

        source.subscribe(parents);
    }
}
