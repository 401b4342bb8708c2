package unnamed;

/**
 * Like a consumer, but accept may throw any Throwable, including checked exceptions.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {
  void accept(T t) throws Throwable;
}
