package unnamed;

import java.util.NoSuchElementException;

/**
 * Completes with the single item, or with the default value if the source is empty
 * and a default is given. Fails with NoSuchElementException if the source is empty
 * without a default, and with IllegalArgumentException if it has more than one value.
 *
 * @param <T> the value type
 */
public final class SingleOrDefaultObserver<T> extends DeferredScalarObserver<T> {
    final boolean hasDefault;
    final T defaultValue;

    public SingleOrDefaultObserver(boolean hasDefault, T defaultValue) {
        this.hasDefault = hasDefault;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onComplete() {
        // Any signal that arrives after the result has been set or failed is ignored.
        if (isDone()){
            return;
        }
        // A null value means no item arrived, so a null item cannot be told apart from an empty
        // source.
        T current = this.value;
        clear();
        if (current != null) {
            complete(current);
        } else
        if (hasDefault) {
            complete(defaultValue);
        } else {
            completeExceptionally(new NoSuchElementException());
        }
    }

    @Override
    public void onNext(T t) {
        // A second item fails at once rather than waiting for completion.
        if (this.value != null) {
            this.value = null;

            completeExceptionally(new IllegalArgumentException("Sequence contains more than one element!"));

            return;
        }
        this.value = t;
    }
}
