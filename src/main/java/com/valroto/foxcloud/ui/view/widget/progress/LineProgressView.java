/*
 * Draws a horizontal progress bar as two round-capped lines along the vertical middle of the view,
 * a background track with a progress line over it. The constructor reads widths, colors and the
 * starting progress from the CircularProgressView attributes. onMeasure stores the inner height
 * and the track end, and onDraw places both lines from them. The setters change the paints and
 * call invalidate, and setProgress(int, long) can animate the value.
 */
package com.valroto.foxcloud.ui.view.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;

import com.valroto.foxapp.two.R;

public class LineProgressView extends View {
    private final Paint mBackPaint;
    private final Paint mProgPaint;
    private int mProgress;
    private int viewHigh;
    private int viewWide;
    private int[] mColorArray; //颜色组

    public LineProgressView(Context context) {
        this(context, null);
    }

    public LineProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(mTypedArray.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        mBackPaint.setColor(mTypedArray.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(mTypedArray.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        mProgPaint.setColor(mTypedArray.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        // -1 marks an absent attribute and equals opaque white as an ARGB int, so a white start or
        // end color counts as absent.
        int mProgColorStart = mTypedArray.getColor(R.styleable.CircularProgressView_progColorStart, -1);
        int mProgColorEnd = mTypedArray.getColor(R.styleable.CircularProgressView_progColorEnd, -1);
        if (mProgColorStart != -1 && mProgColorEnd != -1) {
            mColorArray = new int[]{mProgColorStart, mProgColorEnd};
        } else {
            mColorArray = null;
        }

        // Progress is on a 0..100 scale, and onDraw maps 100 to the full track.
        mProgress = mTypedArray.getInteger(R.styleable.CircularProgressView_progress, 0);

        mTypedArray.recycle();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track runs from x=viewHigh to viewWide at half the inner height, with stroke widths
        // taken from the attributes rather than the view height. Example: 400x30 with no padding
        // gives viewHigh 30 and viewWide 370, and progress 25 ends the line at 30 + 340 * 25 / 100
        // = 115, with integer truncation.
        canvas.drawLine(viewHigh, viewHigh / 2, viewWide, viewHigh / 2, mBackPaint);
        // Not drawn at zero or below, since a zero-length line with round caps still paints a dot.
        if (mProgress > 0)
            canvas.drawLine(viewHigh, viewHigh / 2, viewHigh + (viewWide - viewHigh) * mProgress / 100, viewHigh / 2, mProgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHigh = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        // The track end is the inner width less one inner height.
        viewWide = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - viewHigh;
    }

    public void setBackColor(int colorId) {
        // Takes a color resource id, which ContextCompat.getColor resolves.
        mBackPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
    }

    public void setBackWidth(int width) {
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(int colorId) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        // A paint's shader overrides its color, so the shader is cleared to let the solid color
        // show.
        mProgPaint.setShader(null);
        invalidate();
    }

    public void setProgColor(int colorIdStart, int colorIdEnd) {
        mColorArray = new int[]{ContextCompat.getColor(getContext(), colorIdStart), ContextCompat.getColor(getContext(), colorIdEnd)};
        // Horizontal gradient from x=0 to the measured width. It is 0 before the first measure.
        Shader mShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, mColorArray, null, Shader.TileMode.MIRROR);
        mProgPaint.setShader(mShader);
        invalidate();
    }

    public void setProgColor(int[] argb) {
        // The gradient needs at least two colors, so a null or shorter array is ignored.
        if (argb == null || argb.length < 2) {
            return;
        }
        mColorArray = new int[argb.length];
        for (int i = 0; i < argb.length; ++i) {
            // Each entry is resolved as a color resource id.
            mColorArray[i] = ContextCompat.getColor(getContext(), argb[i]);
        }
        // Uses the same horizontal, mirrored gradient as the two-color setter, with the stops
        // spread evenly because the positions are null.
        Shader mShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, mColorArray, null, Shader.TileMode.MIRROR);
        mProgPaint.setShader(mShader);
        invalidate();
    }

    public void setProgWidth(int width) {
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        invalidate();
    }

    /**
     * A duration of zero or less sets the value at once. Otherwise an int animator moves mProgress
     * to the target and redraws on each frame. The overshoot interpolator carries the value
     * briefly past the target, so the line can run beyond its final end.
     */
    public void setProgress(int progress, long duration) {
        if (duration <= 0L) {
            setProgress(progress);
        } else {
            ValueAnimator progressAnimator = ValueAnimator.ofInt(mProgress, progress);
            progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (Integer) animation.getAnimatedValue();
                    invalidate();
                }
            });
            progressAnimator.setInterpolator(new OvershootInterpolator());
            progressAnimator.setDuration(duration);
            progressAnimator.start();
        }
    }

}
