package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Stand-in for XPopup's BottomPopupView (library not served): the implementation layout across
 * the bottom of the screen, sliding up from below. popupInfo.maxHeight caps its height.
 */
public abstract class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        if (getPopupWidth() <= 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    @Override
    void animateInDefault(View box) {
        box.setTranslationY(box.getHeight());
        box.animate().translationY(0f);
    }

    @Override
    void animateOutDefault(View box) {
        box.animate().translationY(box.getHeight());
    }
}
