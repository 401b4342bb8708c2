/*
 * Invoked with no arguments and no result when the user confirms.
 */
package unnamed;

/** A confirmation with nothing to hand back: the popups and empty states call it when the user agrees. */
public interface ConfirmCallback {
    void callBack();
}
