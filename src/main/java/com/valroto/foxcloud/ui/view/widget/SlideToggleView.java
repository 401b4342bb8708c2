/*
 * Draws a rounded track, a fill behind the block, and a circular block whose left offset is
 * position, from 0 up to finalPosition. A drag moves position by the finger's change in x. On
 * release, a block within 90% of the end snaps there and locks, and any other slides back to 0
 * over 200 ms. The listener hears about each drag step and about the release. While locked or
 * disabled, the view ignores touches.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Slide-to-confirm track of the charger screens: the user drags the block from the left end to the
 * right end to send the command. A block let go before the end slides back. A block that reaches
 * the end stays there, locked, until {@link #resetView()}.
 */
public class SlideToggleView extends View {

    public interface SlideToggleListener {
        /**
         * The block was let go. position is where it stopped (after snapping) and finalPosition
         * the right end; they are equal when the slide was completed. left is the block's left
         * edge in pixels.
         */
        void onBlockPositionChanged(SlideToggleView view, int left, int position, int finalPosition);

        /** The block is being dragged; position is its distance from the start. */
        void onSlideListener(SlideToggleView view, int position);
    }

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint blockPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Preferred height of 48dp, passed to resolveSize against the parent's height spec.
     */
    private final int defaultHeight;
    private SlideToggleListener listener;
    /**
     * The block's left offset in pixels, 0 at the start.
     */
    private int position;
    private float downX;
    private int downPosition;
    private boolean dragging;
    /**
     * Set only by a release past 90% and cleared only by resetView.
     */
    private boolean locked;

    public SlideToggleView(Context context) {
        this(context, null);
    }

    public SlideToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        trackPaint.setColor(0xFF2F3336);
        fillPaint.setColor(0xFF38E0A1);
        blockPaint.setColor(Color.WHITE);
        textPaint.setColor(0xFFBBBBBB);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setSlideToggleListener(SlideToggleListener listener) {
        this.listener = listener;
    }

    /** Puts the block back at the start and unlocks it. */
    public void resetView() {
        locked = false;
        animateTo(0);
    }

    private int finalPosition() {
        // The block occupies a square cell as tall as the view, so its last position leaves that
        // cell flush with the right end: width 600 and height 100 give 500. The result is zero for
        // a view taller than it is wide.
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float radius = h / 2;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), h), radius, radius, trackPaint);
        canvas.drawText(">>>", getWidth() / 2f, radius - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        // The fill runs to position + h, the right edge of the block's cell, so it always covers
        // the block.
        canvas.drawRoundRect(new RectF(0, 0, position + h, h), radius, radius, fillPaint);
        canvas.drawCircle(position + radius, radius, radius * 0.8f, blockPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || !isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch starts a drag only at or left of the block's right edge; returning false
                // otherwise means this view gets none of the gesture's later events.
                dragging = event.getX() <= position + getHeight();
                if (!dragging) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                downX = event.getX();
                downPosition = position;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Down at x 40 with position 0 and a move to x 340 give 300; with width 600 and
                // height 100, the result is kept within 0 to 500.
                position = Math.max(0, Math.min(finalPosition(), downPosition + (int) (event.getX() - downX)));
                invalidate();
                if (listener != null) listener.onSlideListener(this, position);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                dragging = false;
                int end = finalPosition();
                // With end 500 the threshold is 450: a release at 460 snaps to 500 and locks, and
                // a release at 300 animates back.
                if (position >= end * 0.9f) {
                    position = end;
                    locked = true;
                    invalidate();
                } else {
                    animateTo(0);
                }
                // locked can only have been set just above, since a locked view returns early, so
                // it tells whether this release completed the slide. left gets position before any
                // slide back: a release at 300 reports 300, 0, 500, and a completed slide reports
                // 500, 500, 500.
                if (listener != null) listener.onBlockPositionChanged(this, position, locked ? end : 0, end);
                return true;
            default:
                return true;
        }
    }

    private void animateTo(int target) {
        // Starts from the current position, and each frame writes position and redraws.
        ValueAnimator animator = ValueAnimator.ofInt(position, target);
        animator.setDuration(200);
        animator.addUpdateListener(a -> {
            position = (int) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }
}
