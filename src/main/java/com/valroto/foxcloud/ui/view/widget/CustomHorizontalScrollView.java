/*
 * HorizontalScrollView that forwards each scroll position change to one optional listener, passing
 * itself with the new and old offsets. Setting a new listener replaces the old one and null stops
 * forwarding.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class CustomHorizontalScrollView extends HorizontalScrollView {

    private OnCustomScrollChangeListener listener;

    public CustomHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain down to this one with a null attribute set and style 0.
     */
    public CustomHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The base handling runs first, then the listener gets l/oldl as horizontal and t/oldt as
        // vertical offsets.
        if (listener != null) listener.onCustomScrollChange(this, l, t, oldl, oldt);
    }

    public void setOnCustomScrollChangeListener(OnCustomScrollChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCustomScrollChangeListener {
        void onCustomScrollChange(CustomHorizontalScrollView view, int l, int t, int oldl, int oldt);
    }

}
