package unnamed;

/**
 * Receives the observer that this source delivers its single outcome to.
 */
@FunctionalInterface
public interface EmitterSource<T> {
    void subscribe(SingleObserver<? super T> emitter);
}
