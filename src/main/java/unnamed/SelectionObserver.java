package unnamed;

/**
 * Observer notified of complete and incomplete selection changes.
 *
 * <p>This class provides an implementation for {@link #onIncompleteSelectionChanged()}
 * that by default does nothing.</p>
 * @param <S> type of the selection.
 */
public abstract class SelectionObserver<S> {
    /**
     * Called when the selection changes.
     * @param selection the new selection.
     */
    public abstract void onSelectionChanged(S selection);

    /**
     * Called when there is an intermediate selection change that has not completed yet.
     */
    public void onIncompleteSelectionChanged() {
    }
}
