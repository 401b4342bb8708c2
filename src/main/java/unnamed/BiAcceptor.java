package unnamed;

/**
 * An operation that accepts two arguments and does something with them.
 *
 * @param <T> the type of the first parameter to the bi operation
 * @param <U> the type of the second parameter to the bi operation
 */
public interface BiAcceptor<T, U> {

  /**
   * Runs the bi operation on the given input.
   *
   * @param t the first parameter to the bi operation
   * @param u the second parameter to the bi operation
   */
  void accept(T t, U u);
}
