/*
 * Moves, scales and turns itself through its own translation, scale and rotation properties. One
 * finger drags. A second finger takes a snapshot of the distance and angle between the two fingers
 * and of the current scale and rotation. Later moves apply their ratio to, and difference from,
 * that snapshot.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Holder of the micro-inverter array drawing: one finger moves it, two fingers scale and turn it.
 * The screen stores the result as angle, scale in percent and translation.
 */
public class ZoomView extends LinearLayout {
    private static final float MIN_SCALE = 0.3f;
    private static final float MAX_SCALE = 5f;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    private float startSpan;
    private float startAngle;
    private float startScale;
    private float startRotation;

    public ZoomView(Context context) {
        super(context);
    }

    public ZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rotation in whole degrees. */
    public int getAngle() {
        return Math.round(getRotation());
    }

    /** Scale in percent: 100 is the drawing's own size. */
    public int getScale() {
        // A scale of 1.37 gives 137; this class always sets X and Y together, so scaleX stands for
        // both.
        return Math.round(getScaleX() * 100);
    }

    public float getMyTranslationX() {
        return getTranslationX();
    }

    public float getMyTranslationY() {
        return getTranslationY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Work in the parent's coordinates, which the view's own movement does not change.
        MotionEvent e = MotionEvent.obtain(event);
        // Only the copy is transformed, so the event passed in stays untouched; the copy is
        // recycled at the end.
        e.transform(getMatrix());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = e.getX();
                lastY = e.getY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A third finger changes nothing: the gesture keeps using pointers 0 and 1.
                if (e.getPointerCount() == 2) {
                    startSpan = span(e);
                    startAngle = angle(e);
                    startScale = getScaleX();
                    startRotation = getRotation();
                    // Two fingers on the same point give span 0; switching to NONE avoids dividing
                    // by it later.
                    mode = startSpan > 0 ? ZOOM : NONE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    setTranslationX(getTranslationX() + e.getX() - lastX);
                    setTranslationY(getTranslationY() + e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                } else if (mode == ZOOM && e.getPointerCount() >= 2) {
                    // With startScale 1 and startSpan 200, span 300 gives 1.5, and span 40 gives
                    // 0.2, raised to MIN_SCALE 0.3.
                    float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, startScale * span(e) / startSpan));
                    setScaleX(scale);
                    setScaleY(scale);
                    setRotation(startRotation + angle(e) - startAngle);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting either finger ends the movement; the remaining finger does not drag
                // until a new ACTION_DOWN.
                mode = NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        e.recycle();
        // Always true, so the view receives every event of the gesture.
        return true;
    }

    private static float span(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
