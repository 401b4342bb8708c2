/*
 * A single callback with no arguments, signalled when something is cancelled.
 */
package unnamed;

public interface OnCanceledListener {
    void onCanceled();
}
