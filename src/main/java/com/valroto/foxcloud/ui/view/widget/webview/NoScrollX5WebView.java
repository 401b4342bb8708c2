/*
 * Changes only the height measure spec. Whatever limit the parent gives, the WebView is measured
 * AT_MOST against a huge bound, so it grows to its full content height and the scrolling parent
 * does the scrolling.
 */
package com.valroto.foxcloud.ui.view.widget.webview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A chart WebView inside a scrolling page: it measures to the full height of its content, so it
 * never scrolls by itself and the page around it scrolls instead.
 */
public class NoScrollX5WebView extends X5WebView {

    public NoScrollX5WebView(Context context) {
        super(context);
    }

    public NoScrollX5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollX5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 keeps the size inside the bits a MeasureSpec keeps for size, so
        // the mode bits are untouched; the width spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
