/*
 * Pool contract: acquire hands out an instance, and release returns one and reports the outcome as
 * a boolean.
 */
package unnamed;

public interface ObjectPool<T> {
    public T acquire();
    public boolean release(T instance);
}
