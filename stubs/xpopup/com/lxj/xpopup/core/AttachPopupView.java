/*
 * PopupPosition.Top does not move the box above the anchor in this stub: it takes the else branch
 * and still sits below whenever there is room, while the library's AttachPopupView places it
 * above.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;

import com.lxj.xpopup.enums.PopupPosition;

/**
 * Stand-in for XPopup's AttachPopupView (library not served): the implementation layout next to
 * popupInfo.atView, below it when there is room (or when popupInfo.popupPosition is Bottom),
 * above it otherwise; its left edge at the anchor's plus popupInfo.offsetX, or centred on the
 * anchor when popupInfo.isCenterHorizontal. It stays on screen.
 */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.TOP | Gravity.START;
    }

    /**
     * The anchor's bounds in this overlay's coordinates, or null without an anchor.
     */
    Rect anchorRect() {
        if (info().atView == null) {
            return null;
        }
        int[] anchor = new int[2];
        int[] own = new int[2];
        info().atView.getLocationOnScreen(anchor);
        getLocationOnScreen(own);
        int left = anchor[0] - own[0];
        int top = anchor[1] - own[1];
        return new Rect(left, top, left + info().atView.getWidth(), top + info().atView.getHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = anchorRect();
        if (anchor == null) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        int w = contentBox.getMeasuredWidth();
        int h = contentBox.getMeasuredHeight();
        int x;
        int y;
        if (info().popupPosition == PopupPosition.Right) {
            x = anchor.right + info().offsetX;
            y = anchor.centerY() - h / 2;
        } else {
            x = Boolean.TRUE.equals(info().isCenterHorizontal) ? anchor.centerX() - w / 2 : anchor.left + info().offsetX;
            boolean below = info().popupPosition == PopupPosition.Bottom || height - anchor.bottom >= h || anchor.top < h;
            y = below ? anchor.bottom : anchor.top - h;
        }
        x = Math.max(0, Math.min(x, width - w));
        y = Math.max(0, Math.min(y, height - h));
        contentBox.layout(x, y, x + w, y + h);
    }
}
