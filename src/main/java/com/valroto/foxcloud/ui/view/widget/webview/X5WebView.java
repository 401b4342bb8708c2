/*
 * Every constructor runs init right after the WebView constructor, so each instance gets the same
 * settings before any page loads, whether it is created in code or inflated from XML. Subclasses
 * such as NoScrollX5WebView get these settings through the same constructors.
 */
package com.valroto.foxcloud.ui.view.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The WebView of the chart and help pages, with the settings they need: JavaScript and DOM storage
 * for the chart pages in assets, file access for file:///android_asset, and the page fitted to the
 * view. (The app first ran these pages on the Tencent X5 engine, a host engine not rebuilt here;
 * this is the platform WebView.)
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public X5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Applies the settings once per instance; the WebSettings object belongs to this WebView
     * alone.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        // Wide viewport honours the page's viewport meta tag, and overview mode then zooms out so
        // the page's width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Zoom is switched off and both scroll bars are hidden, so touches and the view's edges
        // show only the page content.
        settings.setSupportZoom(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
    }
}
