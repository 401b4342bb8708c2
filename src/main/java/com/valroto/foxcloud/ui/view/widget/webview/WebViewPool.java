/*
 * Holds a single static WebView, built by the first init call that gets past the guard. The static
 * field keeps it alive as long as the process runs.
 */
package com.valroto.foxcloud.ui.view.widget.webview;

import android.content.MutableContextWrapper;
import android.os.Looper;
import android.webkit.WebView;

import com.valroto.foxcloud.MyApp;

/**
 * Starts the WebView engine while the app starts, so the first chart page does not wait for it:
 * one WebView is created on the application context and kept.
 */
public class WebViewPool {
    private static WebView warmWebView;

    /** Creates the warm WebView; call on the main thread once the application exists. */
    public static void init() {
        // Any call after the first, or any call from a thread other than the main one, returns
        // silently and does nothing.
        if (warmWebView != null || Looper.myLooper() != Looper.getMainLooper()) return;
        // The MutableContextWrapper's base context can be replaced later through setBaseContext.
        warmWebView = new WebView(new MutableContextWrapper(MyApp.getInstance()));
    }
}
