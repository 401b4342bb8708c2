/*
 * Lets callers get at the Runnable that an implementing object wraps.
 */
package unnamed;

public interface RunnableWrapper {

    Runnable getWrappedRunnable();
}
