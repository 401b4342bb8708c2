/*
 * The view draws nothing until startBubbleSync sets the running flag. Each onDraw then places
 * every bubble from the wall clock and schedules the next frame, so the motion follows time rather
 * than frame count. stopBubbleSync clears the flag and asks for one more draw, which returns early
 * and leaves the view blank.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bubbles rising through the water tank of the heat pump's disinfection screen while disinfection
 * runs: {@link #startBubbleSync()} sets them going, {@link #stopBubbleSync()} clears them.
 */
public class BubbleView extends View {
    private static final int COUNT = 8;
    private static final long PERIOD_MS = 4000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public BubbleView(Context context) {
        this(context, null);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(0xB34FE1FF);
    }

    public void startBubbleSync() {
        running = true;
        postInvalidateOnAnimation();
    }

    public void stopBubbleSync() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!running) return;
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) return;
        // Bubble size follows the shorter side: a 320×160 view gives a largest radius of 10.
        float maxRadius = Math.min(w, h) / 16f;
        long now = System.currentTimeMillis();
        // Bubbles are offset in phase by PERIOD_MS / COUNT = 500 ms, so at a clock reading that is
        // a multiple of 4000, bubble 1 is one eighth of the way up.
        for (int i = 0; i < COUNT; i++) {
            // Each bubble has its own column, size and phase, and rises from the bottom to the top once a period.
            float phase = ((now + i * PERIOD_MS / COUNT) % PERIOD_MS) / (float) PERIOD_MS;
            // (i*37)%10 gives 0, 7, 4, 1, 8, 5, 2, 9 for i from 0 to 7, so radii range from 0.4 to
            // 0.94 of the largest.
            float radius = maxRadius * (0.4f + 0.6f * ((i * 37) % 10) / 10f);
            // Each bubble sits at the centre of its own column and sways sideways along a sine by
            // up to one largest radius.
            float x = w * (i + 0.5f) / COUNT + (float) Math.sin((phase + i) * Math.PI * 2) * maxRadius;
            // At phase 0 a bubble sits one radius below the bottom edge and at phase 1 one radius
            // above the top, so it enters and leaves the view entirely out of sight.
            float y = h + radius - phase * (h + 2 * radius);
            canvas.drawCircle(x, y, radius, paint);
        }
        // While the view is not shown, the frame loop stops; it restarts only when something
        // invalidates the view again, such as another startBubbleSync.
        if (isShown()) postInvalidateOnAnimation();
    }
}
