/*
 * Overrides only touch interception. Each gesture's DOWN records the start point and clears the
 * sideways flag, and each MOVE measures how far the touch has gone from that start. Once a drag is
 * judged sideways, every later MOVE of that gesture returns false, so the child keeps the gesture.
 * All other events fall through to SwipeRefreshLayout's own interception, which decides whether a
 * pull-to-refresh starts.
 */
package com.valroto.foxcloud.ui.view.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around a flow page with a chart WebView: a mostly sideways drag (panning or
 * touching the chart) stays with the page, only a downward pull starts the refresh.
 */
public class NoScrollSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Scaled touch slop in pixels; movement shorter than this does not yet count as a drag.
     */
    private final int touchSlop;
    private float startX;
    private float startY;
    /**
     * Once set, it stays set for the rest of the gesture; only the next ACTION_DOWN clears it.
     */
    private boolean sideways;

    public NoScrollSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public NoScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // After the latch, the gesture is never intercepted, even if it later turns
                // downward.
                if (sideways) return false;
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // A drag counts as sideways only when it is both past the slop and more horizontal
                // than vertical. With a slop of 24, dx 30 and dy 10 latches, while dx 30 and dy 40
                // goes on to the parent's check.
                if (dx > touchSlop && dx > dy) {
                    sideways = true;
                    return false;
                }
                break;
            default:
                break;
        }
        // DOWN reaches this call as well, so the parent's own gesture tracking sees every gesture
        // from its start.
        return super.onInterceptTouchEvent(ev);
    }
}
