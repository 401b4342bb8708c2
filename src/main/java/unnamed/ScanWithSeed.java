/*
 * Reduces a Publisher to one value. Each subscription takes a fresh seed from seedSupplier, and
 * ReduceSeedSingle's observer then folds every item into that seed with the accumulator.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import org.reactivestreams.Publisher;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.ObjectHelper;

public final class ScanWithSeed<T, R> extends LegacySingle<R> {

    final Publisher<T> source;

    final Callable<R> seedSupplier;

    final BiFunction<R, ? super T, R> accumulator;

    public ScanWithSeed(Publisher<T> source, Callable<R> seedSupplier, BiFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    protected void subscribeActual(LegacySingleObserver<? super R> t) {
        R seed;

        try {
            // The supplier is called once per subscribe, so subscribers don't share a mutable
            // seed. A null seed is turned into an error.
            seed = ObjectHelper.requireNonNull(seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable ex) {
            // Fatal throwables are rethrown. Any other failure goes to the observer as an
            // immediate error, and the source is then never subscribed.
            Exceptions.throwIfFatal(ex);
            EmptyDisposable.error(ex, t);
            return;
        }

        source.subscribe(new ReduceSeedSingle.ReduceSeedObserver<>(t, accumulator, seed));
    }
}
