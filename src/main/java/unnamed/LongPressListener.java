/*
 * Callback for a long press, given the popup and the item position.
 */
package unnamed;

import com.lxj.xpopup.core.BasePopupView;

public interface LongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
