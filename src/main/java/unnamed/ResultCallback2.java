/*
 * Single-method callback that takes a value of type T and returns a boolean.
 */
package unnamed;

public interface ResultCallback2<T> {

    boolean callBack(T data);
}
