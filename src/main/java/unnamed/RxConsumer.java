package unnamed;

/**
 * RxJava 2's io.reactivex.functions.Consumer under the name the app uses.
 */
public interface RxConsumer<T> extends io.reactivex.functions.Consumer<T> {
}
