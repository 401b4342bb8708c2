/*
 * Moves by changing its translation, never its layout position. ACTION_DOWN records the finger's
 * screen point and the starting translation. Once a move passes the touch slop, later moves follow
 * the finger but stay inside the parent. Only a gesture that never became a drag reaches the
 * superclass's click handling on release.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A floating button the user can drag out of the way inside its parent. A touch that moves less
 * than the touch slop is a click.
 */
public class DragFloatActionButton extends AppCompatTextView {
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragged;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because view-local coordinates shift as the view
                // itself moves under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragged = false;
                // The superclass sees the down so that a release without a drag can still count as
                // a click; returning true claims the rest of the gesture.
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a 24 px slop, a move of (10, 20) is 22.4 px and stays a possible click,
                // while (15, 20) is 25 px and starts the drag.
                if (!dragged && Math.hypot(dx, dy) > touchSlop) {
                    dragged = true;
                    setPressed(false);
                    // Keeps the parent, such as a scrolling list, from taking over the gesture
                    // while dragging; released again on ACTION_UP.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragged) {
                    View parent = (View) getParent();
                    // The range -getLeft() to parentWidth - getRight() keeps the view's edges
                    // inside the parent: left 100, right 200 and a parent 1080 wide allow -100 to
                    // 880.
                    setTranslationX(clamp(startTranslationX + dx, -getLeft(), parent.getWidth() - getRight()));
                    setTranslationY(clamp(startTranslationY + dy, -getTop(), parent.getHeight() - getBottom()));
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // The release is not passed to the superclass, so a drag never fires a click.
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * When min exceeds max, as for a view wider than its parent, min wins.
     */
    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
