package unnamed;

import android.view.View;

/**
 * This interface represents the generic callback trigger when a click occurs on an item.
 */
public interface OnItemClickListener extends com.yanzhenjie.recyclerview.OnItemClickListener {
    /**
     * Position is the index of the clicked item in its list.
     */
    void onItemClick(View view, int position);
}
