/*
 * RxJava 3 consumer whose accept may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingConsumer<T> extends io.reactivex.rxjava3.functions.Consumer<T> {
  void accept(T t) throws Throwable;
}
