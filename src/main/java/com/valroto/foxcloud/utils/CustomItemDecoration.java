/*
 * Draws nothing until setDrawable supplies a divider. getItemOffsets reserves the divider's
 * intrinsic height below each item (vertical) or its intrinsic width to its right (horizontal).
 * onDraw paints the divider into exactly that gap and skips the same items, so the space and the
 * drawing always match. Any orientation other than VERTICAL is treated as horizontal.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider drawn only between items: unlike {@link DividerItemDecoration} none follows the
 * last item.
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private Drawable divider;

    /** orientation is {@link DividerItemDecoration#VERTICAL} or {@link DividerItemDecoration#HORIZONTAL}. */
    public CustomItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
    }

    /**
     * Offsets are worked out during layout, so a drawable set or changed after the list has laid
     * out takes effect only at the next layout pass.
     */
    public void setDrawable(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last item is judged against state.getItemCount(): with 5 items, positions 0 to 3 get
        // a gap and position 4 does not. A view without an adapter position gets no gap either.
        if (divider == null || position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) {
            outRect.setEmpty();
        } else if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1) continue;
            if (orientation == DividerItemDecoration.VERTICAL) {
                // Adding the translation keeps the divider with its item while the item animates.
                int top = child.getBottom() + Math.round(child.getTranslationY());
                // The divider spans the parent's width inside its left and right padding; in the
                // horizontal case it spans the height inside the top and bottom padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight() + Math.round(child.getTranslationX());
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
