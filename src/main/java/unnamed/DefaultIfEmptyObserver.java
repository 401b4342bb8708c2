package unnamed;

import java.util.NoSuchElementException;

/**
 * Completes with the last upstream item, or with the default item if the upstream is empty.
 *
 * @param <T> the value type
 */
public final class DefaultIfEmptyObserver<T> extends DeferredScalarObserver<T> {
    final T defaultValue;

    final boolean hasDefault;

    public DefaultIfEmptyObserver(boolean hasDefault, T defaultValue) {
        this.hasDefault = hasDefault;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onNext(T t) {
        // Each item overwrites the previous one, so only the last item reaches onComplete.
        value = t;
    }

    @Override
    public void onComplete() {
        if (!isDone()) {
            T v = value;
            clear();
            // A null held value is treated the same as an empty upstream.
            if (v != null) {
                complete(v);
            } else {
                if (hasDefault) {
                    complete(defaultValue);
                } else {
                    completeExceptionally(new NoSuchElementException());
                }
            }
        }
    }
}
