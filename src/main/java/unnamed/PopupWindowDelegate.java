/*
 * Minimal popup-list contract: show, dismiss, query whether it is showing, and reach its ListView.
 */
package unnamed;

import android.widget.ListView;

public interface PopupWindowDelegate {

    void show();

    void dismiss();

    boolean isShowing();

    ListView getListView();
}
