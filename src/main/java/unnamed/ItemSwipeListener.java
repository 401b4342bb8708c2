package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView item swipe listener interface
 */
public interface ItemSwipeListener {
    /**
     * This is called when an item swipe ends
     *
     * @param viewHolder The current ViewHolder of recyclerView
     * @param pos        The position of recyclerView
     */
    void clearView(final RecyclerView.ViewHolder viewHolder, final int pos);

    /**
     * This is called when an item is being swiped
     *
     * @param c                 The canvas which RecyclerView is drawing its children
     * @param viewHolder        The ViewHolder which is being dragged by the user
     * @param dX                The amount of horizontal displacement caused by user's action
     * @param dY                The amount of vertical displacement caused by user's action
     * @param isCurrentlyActive The user's swipe behavior ends or not
     */
    void onItemSwipeMoving(final Canvas c, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final boolean isCurrentlyActive);

    /**
     * This is called when an item is swiped
     *
     * @param viewHolder The current ViewHolder of recyclerView
     */
    void onItemSwiped(final RecyclerView.ViewHolder viewHolder, final int pos);

    /**
     * This is called when an item swipe starts
     *
     * @param viewHolder The current ViewHolder of recyclerView
     */
    void onItemSwipeStart(final RecyclerView.ViewHolder viewHolder, final int pos);
}
