/*
 * Forwards touches that land outside a dialog's content area to Dialog.onTouchEvent, so the dialog
 * reacts as if they fell outside its window. The content rectangle is rebuilt on each touch from
 * the offsets given at construction plus the content view's current position and size.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    /**
     * Offsets taken from the bounds at construction; they are added to the content view's position
     * each time.
     */
    private final int left;
    private final int top;
    private final int touchSlop;

    public OutsideTouchListener(final Dialog dialog, final Rect dialogBounds) {
        this.dialog = dialog;
        this.left = dialogBounds.left;
        this.top = dialogBounds.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent ev) {
        final View content = v.findViewById(android.R.id.content);
        // Example: left 24, content left 0 and width 300 give x bounds 24 to 324, so a touch at x
        // 10 is outside.
        final int currentLeft = this.left + content.getLeft();
        final int currentRight = currentLeft + content.getWidth();
        final int currentTop = this.top + content.getTop();
        final int currentBottom = currentTop + content.getHeight();
        final RectF dialogBounds = new RectF(currentLeft, currentTop, currentRight, currentBottom);
        if (!dialogBounds.contains(ev.getX(), ev.getY())) {
            final MotionEvent dialogEvent = MotionEvent.obtain(ev);
            // An ACTION_UP outside the content becomes ACTION_OUTSIDE.
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                dialogEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }
            // Before API 28 the action is overwritten again, whatever 266 set, with ACTION_DOWN at
            // a point one pixel beyond the window touch slop from the top-left corner.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                dialogEvent.setAction(MotionEvent.ACTION_DOWN);
                dialogEvent.setLocation(-this.touchSlop - 1, -this.touchSlop - 1);
            }
            v.performClick();
            // The copied event goes to the dialog, and the dialog's result becomes this listener's
            // result.
            return dialog.onTouchEvent(dialogEvent);
        }
        // Touches inside the content are not consumed.
        return false;
    }
}
