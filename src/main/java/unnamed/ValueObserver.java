package unnamed;

/**
 * androidx.lifecycle.Observer under the name the app uses.
 */
public interface ValueObserver<T> extends androidx.lifecycle.Observer<T> {
}
