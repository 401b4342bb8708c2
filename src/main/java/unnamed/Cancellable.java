/*
 * Functional interface for one cancel action that may throw any Throwable.
 */
package unnamed;

@FunctionalInterface
public interface Cancellable {
    void cancel() throws Throwable;
}
