package unnamed;

import io.reactivex.Observable;

/**
 * Base class for a Completable that carries a key.
 *
 * @param <K> the key type
 * @param <T> the value type
 */
public abstract class KeyedValueHolder<K, T> extends Observable<T> {

    final K key;

    /**
     * The key is fixed at construction and never reassigned.
     */
    protected KeyedValueHolder(K key) {
        this.key = key;
    }

    public K getKey() {
        return key;
    }

}
