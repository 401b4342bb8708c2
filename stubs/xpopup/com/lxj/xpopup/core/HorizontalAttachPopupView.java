package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's HorizontalAttachPopupView (library not served): the implementation
 * layout beside popupInfo.atView, on its right when there is room and on its left otherwise,
 * centred on the anchor vertically.
 */
public abstract class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect anchor = anchorRect();
        if (anchor == null) {
            return;
        }
        int w = contentBox.getMeasuredWidth();
        int h = contentBox.getMeasuredHeight();
        int x = right - left - anchor.right >= w ? anchor.right + info().offsetX : anchor.left - w - info().offsetX;
        int y = Math.max(0, Math.min(anchor.centerY() - h / 2, bottom - top - h));
        x = Math.max(0, x);
        contentBox.layout(x, y, x + w, y + h);
    }
}
