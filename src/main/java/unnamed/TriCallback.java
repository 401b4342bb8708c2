/*
 * Callback receiving three values of separate generic types together.
 */
package unnamed;

public interface TriCallback<T,Q,K> {

    void callBack(T t,Q s,K k);

}
