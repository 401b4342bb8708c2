/*
 * Callback receiving the position of the list item that was selected.
 */
package unnamed;

/**
 * 列表项选中回调
 */
public interface ItemSelectionListener {
    void onItemSelected(int position);
}
