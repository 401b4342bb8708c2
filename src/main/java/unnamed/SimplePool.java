package unnamed;

/**
 * Simple (non-synchronized) pool of objects.
 *
 * @param <T> The pooled type.
 */
public class SimplePool<T> implements ObjectPool<T> {
    private final Object[] pool;

    /**
     * Slots 0 to size-1 hold pooled instances, and all other slots are null.
     */
    private int size;

    /**
     * Creates a new instance.
     *
     * @param maxPoolSize The max pool size.
     *
     * @throws IllegalArgumentException If the max pool size is less than or equal to zero.
     */
    public SimplePool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        // Returns the most recently released instance first. Returns null when the pool is empty.
        if (size > 0) {
            final int lastPooledIndex = size - 1;
            T instance = (T) pool[lastPooledIndex];
            // Cleared so the pool does not keep a reference to an instance it has handed out.
            pool[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    /**
     * Compares by identity, not equals, with a linear scan over the pooled slots.
     */
    private boolean isInPool(T instance) {
        for (int i = 0; i < size; i++) {
            if (pool[i] == instance) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean release(T instance) {
        if (isInPool(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        // When the pool is full, returns false and the instance is not kept.
        if (size < pool.length) {
            pool[size] = instance;
            size++;
            return true;
        }
        return false;
    }
}
