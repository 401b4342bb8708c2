/*
 * The throttle state is per instance, so views that share one instance share one window.
 */
package com.valroto.foxcloud.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops a click arriving within {@link #MIN_CLICK_DELAY_TIME} ms of the last
 * accepted one, so a double tap does not start a screen or send a request twice.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY_TIME = 500;
    /**
     * Starting at minus the delay lets the first click pass even in the first 500 ms after boot.
     * Example: clicks at 1000, 1300 and 1600 ms pass, are dropped and pass; a dropped click leaves
     * lastClickTime as it was.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}
