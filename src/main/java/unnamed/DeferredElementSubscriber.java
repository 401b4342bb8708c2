/*
 * Turns a stream into a deferred single result. Each element is passed to complete, and if the
 * stream ends before any completion, the default value or a NoSuchElementException finishes it
 * instead.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class DeferredElementSubscriber<T> extends DeferredScalarObserver<T> {
    final boolean hasDefault;
    final T defaultValue;

    public DeferredElementSubscriber(boolean hasDefault, T defaultValue) {
        this.hasDefault = hasDefault;
        this.defaultValue = defaultValue;
    }

    @Override
    public void onNext(T value) {
        complete(value);
    }

    @Override
    public void onComplete() {
        if (!this.isDone()) {
            this.clear();
            if (this.hasDefault) {
                this.complete(this.defaultValue);
            } else {
                this.completeExceptionally(new NoSuchElementException());
            }
        }
    }
}
