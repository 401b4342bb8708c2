package unnamed;

/**
 * A {@link Supplier}-like interface which allows throwing checked exceptions.
 *
 * 一个{@link Supplier} - 就像允许抛出检查过的异常的接口。
 *
 * @param <T> the value type
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {
    /**
     * Returns a value or throws.
     *
     * 返回值或抛出
     *
     * @return the value
     *
     * @throws Throwable on error
     */
    T get() throws Throwable;
}
