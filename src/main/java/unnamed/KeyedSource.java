package unnamed;

import io.reactivex.Flowable;

/**
 * A FlowableBase that carries a key.
 *
 * @param <K> The key type
 * @param <T> The source value type
 */
public abstract class KeyedSource<K, T> 
    extends Flowable<T> {

    /**
     * Set once in the constructor. Nothing here checks it for null.
     */
    final K key;
    
    protected KeyedSource(K key) { 
        this.key = key; 
    }
    
    public K getKey() { 
        return key;
    }
}
