package unnamed;

/** An Observable with a key value. */
public abstract class KeyedObservable<K, T> extends io.reactivex.Observable<T> {

    /** The key value. */
    final K key;

    /**
     * Constructs an KeyedObservable.
     * @param key the key value
     */
    protected KeyedObservable(K key) {
        // Fixed at construction and never reassigned. A null key is not rejected.
        this.key = key;
    }

    /**
     * Returns the key value.
     * @return the key value
     */
    public K getKey() {
        return key;
    }
}
