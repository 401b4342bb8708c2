package com.lxj.xpopup.core;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Part of the XPopup stand-in (library not served): the box that holds a popup's implementation
 * layout, never larger than the popup's maximum width and height (0: no limit).
 */
class PopupContentBox extends FrameLayout {
    int maxWidth;
    int maxHeight;

    PopupContentBox(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
    }

    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int mode = MeasureSpec.getMode(spec);
        int size = MeasureSpec.getSize(spec);
        if (mode == MeasureSpec.UNSPECIFIED || size > max) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }
}
