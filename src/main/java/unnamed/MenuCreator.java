/*
 * Swipe menu creator that fills top and bottom menus for one position.
 */
package unnamed;

import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;

public interface MenuCreator extends SwipeMenuCreator {

    void onCreateMenu(SwipeMenu topMenu, SwipeMenu bottomMenu, int position);
}
