/*
 * Callback with no arguments, used to signal that something changed.
 */
package unnamed;

public interface OnChangeListener {
    void onChange();
}
