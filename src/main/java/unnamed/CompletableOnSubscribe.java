package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;

/**
 * 可被 {@link CompletableObserver} 订阅的源
 */
@FunctionalInterface
public interface CompletableOnSubscribe {

    /**
     * Called for each {@link CompletableObserver} that subscribes.
     *
     * @param e
     *            the subscribing observer
     */
    void subscribe(CompletableObserver e);
}
