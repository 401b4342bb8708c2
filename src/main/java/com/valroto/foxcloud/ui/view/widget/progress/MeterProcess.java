/*
 * Draws a full-circle progress ring that starts at 12 o'clock and sweeps clockwise by 3.6 degrees
 * per percent. onSizeChanged stores the size and sets the stroke to 6% of the width. onDraw
 * rebuilds the paint with that width, draws a transparent backdrop and ring, then draws the
 * colored arc. setPercent and setResult store the value and redraw.
 */
package com.valroto.foxcloud.ui.view.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MeterProcess extends View {
    public MeterProcess(Context context) {
        super(context);
    }

    public MeterProcess(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeterProcess(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Paint mPaint;
    /**
     * onSizeChanged replaces this with 6% of the width, for example 6 px for a view 100 px wide.
     */
    private float mLineWidth = 1.0f;
    private int mHeight;
    private int mWidth;
    /**
     * Shown until setPercent is called: half a ring.
     */
    private int mPercent = 50;
    /**
     * Fully transparent, so the backdrop rectangle and circle drawn with it leave no visible mark.
     */
    private int colorBackgroud = Color.parseColor("#00FFFFFF");
    private int colorProcess = Color.parseColor("#3478FF");

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mLineWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is rebuilt on every draw so it always carries the current mLineWidth.
        initPaint();
        drawBackground(canvas);
        drawLineOne(canvas);
    }

    private void drawBackground(Canvas canvas) {
        Rect rect = new Rect(0, 0, mWidth, mHeight);
        mPaint.setColor(colorBackgroud);
        canvas.drawRect(rect, mPaint);
    }

    private void drawLineOne(Canvas canvas) {
        mPaint.setColor(colorBackgroud);
        canvas.drawCircle(mWidth * 0.5f, mWidth * 0.5f, mWidth * 0.5f - mLineWidth * 0.5f, mPaint);
        // Insetting the oval by half the stroke keeps the centered stroke inside the view.
        // Example: 100x100 gives a 6 px stroke and the oval (3, 3, 97, 97), and 50 percent sweeps
        // 180 degrees from the top round to the bottom.
        RectF rectF = new RectF(mLineWidth * 0.5f, mLineWidth * 0.5f, mWidth - mLineWidth * 0.5f, mHeight - mLineWidth * 0.5f);
        mPaint.setColor(colorProcess);
        canvas.drawArc(rectF, 270, mPercent * 3.6f, false, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        mLineWidth = 0.06f * (float) w;
    }

    public void setPercent(int percent) {
        mPercent = percent;
        invalidate();
    }

    /**
     * The final share, 0..100, once the run is over.
     */
    public void setResult(int percent) {
        setPercent(percent);
    }
}
