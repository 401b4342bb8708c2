/*
 * Callback set for drawing and state changes of one item view during a RecyclerView drag or swipe.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemTouchUiActions {

    @SuppressLint("UnknownNullness")
    void onSelected(View view);

    @SuppressLint("UnknownNullness")
    void clearView(View view);

    /**
     * Receives the canvas and RecyclerView together with the item view, its offsets, the action
     * state and whether the gesture is still active.
     */
    @SuppressLint("UnknownNullness")
    void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
                int actionState, boolean isCurrentlyActive);

    @SuppressLint("UnknownNullness")
    void onDrawOver(Canvas c, RecyclerView recyclerView,
                    View view, float dX, float dY,
                    int actionState, boolean isCurrentlyActive);
}
