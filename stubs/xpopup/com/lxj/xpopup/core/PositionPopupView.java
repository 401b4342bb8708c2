package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's PositionPopupView (library not served): the implementation layout at the
 * top of the screen, popupInfo.offsetX from the left, or centred when
 * popupInfo.isCenterHorizontal; it fades in.
 */
public abstract class PositionPopupView extends BasePopupView {
    public PositionPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        if (Boolean.TRUE.equals(info().isCenterHorizontal)) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.leftMargin = 0;
        } else {
            params.gravity = Gravity.TOP | Gravity.START;
            params.leftMargin = info().offsetX;
        }
    }

    @Override
    void animateInDefault(View box) {
        box.setAlpha(0f);
        box.animate().alpha(1f);
    }

    @Override
    void animateOutDefault(View box) {
        box.animate().alpha(0f);
    }
}
