/*
 * Receives a row move between two view holders, which returns a boolean, and a row dismissal.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchAdapter {
    boolean onItemMove(RecyclerView.ViewHolder fromViewHolder, RecyclerView.ViewHolder toViewHolder);
    
    void onItemDismiss(RecyclerView.ViewHolder viewHolder);
}
