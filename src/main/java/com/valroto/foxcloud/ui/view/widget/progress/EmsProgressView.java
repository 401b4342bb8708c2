/*
 * Draws a horizontal progress bar as two round-capped lines whose thickness is the view's inner
 * height: a dark background track and a blue-to-cyan gradient line over it. onMeasure stores the
 * sizes, onDraw rebuilds both paints from them and draws, and setProgress stores a 0..100 value
 * and redraws.
 */
package com.valroto.foxcloud.ui.view.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class EmsProgressView extends View {

    private Paint mBackPaint;
    private Paint mProgPaint;
    private int mProgress = 0;
    private int viewHigh;
    private int viewWide;

    private int[] mColorArray = {Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")}; //颜色组

    public EmsProgressView(Context context) {
        this(context, null);
    }

    public EmsProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmsProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Runs on every draw because the stroke width and the gradient span depend on the measured
     * sizes. The gradient runs from x=0 to viewWide and is clamped beyond that.
     */
    private void initPaint() {
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.FILL);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(viewHigh);
        mBackPaint.setColor(Color.parseColor("#333333"));

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.FILL);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(viewHigh);
        Shader mShader = new LinearGradient(0, 0, viewWide, 0, Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF"), Shader.TileMode.CLAMP);
        mProgPaint.setShader(mShader);
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();
        // The lines sit on the vertical middle and start at viewHigh, so the half-height round cap
        // stays inside the view. Example: 300x20 with no padding gives viewHigh 20 and viewWide
        // 280, and progress 50 ends at 20 + 260 * 50 / 100 = 150, with integer math truncating.
        canvas.drawLine(viewHigh, viewHigh / 2, viewWide, viewHigh / 2, mBackPaint);
        // Skipped at zero or below, since a zero-length line with round caps would still paint a
        // dot.
        if (mProgress > 0)
            canvas.drawLine(viewHigh, viewHigh / 2, viewHigh + (viewWide - viewHigh) * mProgress / 100, viewHigh / 2, mProgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHigh = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The track end is the inner width less one height, which leaves half a height for the
        // right cap; at 300 wide and 20 high the track ends at 280 and the cap reaches 290.
        viewWide = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - viewHigh;
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

}
