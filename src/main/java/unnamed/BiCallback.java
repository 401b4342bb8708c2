/*
 * A single-method interface, so callers can pass a two-argument lambda.
 */
package unnamed;

/**
 * Callback handed two results at once.
 */
public interface BiCallback<A, B> {
    void callBack(A a, B b);
}
