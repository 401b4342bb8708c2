/*
 * Single-method callback with no arguments or result, so a lambda fits.
 */
package unnamed;

public interface CancelListener {
    void onCanceled();
}
