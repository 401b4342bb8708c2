package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's PartShadowPopupView (library not served): the implementation layout
 * across the screen right under popupInfo.atView, with the shadow only below the anchor, so the
 * anchor and what is above it stay visible; a touch there or on the shadow dismisses it.
 */
public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void placeContent(LayoutParams params) {
        params.gravity = Gravity.TOP;
        if (getPopupWidth() <= 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    private int anchorBottom() {
        if (popupInfo == null || popupInfo.atView == null || !isAttachedToWindow()) {
            return 0;
        }
        int[] anchor = new int[2];
        int[] own = new int[2];
        popupInfo.atView.getLocationOnScreen(anchor);
        getLocationOnScreen(own);
        return Math.max(0, anchor[1] - own[1] + popupInfo.atView.getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int top = anchorBottom();
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (top > 0 && MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY && height > top) {
            // Children get the space under the anchor; the overlay itself keeps the full height.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height - top, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int anchorBottom = anchorBottom();
        if (anchorBottom <= 0) {
            return;
        }
        View box = getPopupContentView();
        int height = Math.min(box.getMeasuredHeight(), bottom - top - anchorBottom);
        box.layout(box.getLeft(), anchorBottom, box.getRight(), anchorBottom + height);
        View shadow = getChildAt(0);
        shadow.layout(0, anchorBottom, right - left, bottom - top);
    }
}
