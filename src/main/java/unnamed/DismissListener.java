/*
 * Callback interface with one method that receives an untyped Object.
 */
package unnamed;

public interface DismissListener {
    void onDismiss(Object object);
}
