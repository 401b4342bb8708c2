/*
 * Declares a Reactive Streams style pair of operations: requesting n more items and cancelling.
 */
package unnamed;

public interface Subscription {
    void request(long n);


    void cancel();
}
