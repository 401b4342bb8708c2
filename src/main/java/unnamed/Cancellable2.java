/*
 * Contract for one cancel action that is allowed to throw any checked exception.
 */
package unnamed;

public interface Cancellable2 {
	void cancel() throws Exception;
}
