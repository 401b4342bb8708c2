package unnamed;

import io.reactivex.rxjava3.core.Emitter;

/**
 * A single-method source hook. subscribe may throw any Throwable, including checked ones.
 */
@FunctionalInterface
public interface SubscribeAction2<T> {

    /**
     * Subscribes the given emitter to some source async reactive type.
     * @param t the emitter instance to signal items or termination to
     */
    void subscribe(Emitter<T> t) throws Throwable;
}
