package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's CenterPopupView (library not served): the implementation layout in the
 * middle of the screen, at most popupInfo.maxWidth wide (by default 85% of the screen width),
 * scaling and fading in.
 */
public abstract class CenterPopupView extends BasePopupView {
    public CenterPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getMaxWidth() {
        int max = super.getMaxWidth();
        return max > 0 ? max : (int) (getResources().getDisplayMetrics().widthPixels * 0.85f);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.CENTER;
    }
}
