/*
 * Draws a half-ring gauge across the top of its bounds, with a background arc and a progress arc
 * over it, both starting at 180 degrees and running clockwise. The constructor reads widths,
 * colors, optional gradient colors and the starting progress from the CircularProgressView
 * attributes, but it builds no shader. onMeasure sizes the arc rectangle and, when gradient colors
 * are stored, creates a horizontal gradient if the paint has none. The setters update the paints
 * or the color array and call invalidate.
 */
package com.valroto.foxcloud.ui.view.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;

import com.valroto.foxapp.two.R;

public class CircleSemiProgressView extends View {
    private final Paint mBackPaint;
    private final Paint mProgPaint;
    private int mProgress;
    private final RectF mRectF = new RectF();
    /**
     * Gradient colors for the progress arc, or null for the solid progColor; onMeasure builds a
     * shader from this array only while it is non-null.
     */
    private int[] mColorArray; //颜色组

    public CircleSemiProgressView(Context context) {
        this(context, null);
    }

    public CircleSemiProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSemiProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // end color also leaves the gradient off.
        int mProgColorStart = mTypedArray.getColor(R.styleable.CircularProgressView_progColorStart, -1);
        int mProgColorEnd = mTypedArray.getColor(R.styleable.CircularProgressView_progColorEnd, -1);
        if (mProgColorStart != -1 && mProgColorEnd != -1) {
            mColorArray = new int[]{mProgColorStart, mProgColorEnd};
        } else {
            mColorArray = null;
        }

        mProgress = mTypedArray.getInteger(R.styleable.CircularProgressView_progress, 0);

        mTypedArray.recycle();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both arcs start at 180 degrees, the 9 o'clock position, and sweep clockwise over the
        // top. The progress sweep uses integer division, so progress 33 gives 5940/100 = 59
        // degrees and 100 fills the full 180. Values above 100, as during overshoot, draw past the
        // background.
        canvas.drawArc(mRectF, 180, 180, false, mBackPaint);
        canvas.drawArc(mRectF, 180, (180 * mProgress / 100), false, mProgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rectangle's bottom is twice the inner height less the stroke, so its center lies
        // near the bottom edge and only the upper half shows. Example: 200x100 with no padding and
        // back width 5 gives (5, 5, 195, 190).
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        float fix = mBackPaint.getStrokeWidth();
        mRectF.set(fix, fix, width - fix, (height - fix) * 2);
        if (mColorArray != null) {
            // This only fills an empty shader slot, so shaders from setProgColor survive
            // re-measuring, and a size change keeps the old gradient span. setProgColor(int) also
            // clears the color array, so its solid color stays after the next measure.
            if (mProgPaint.getShader() == null) {
                // Horizontal gradient along the bottom edge from x=0 to the measured width,
                // repeated beyond that, so the colors run left to right across the half ring.
                LinearGradient mShader = new LinearGradient(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), mColorArray, null, Shader.TileMode.REPEAT);
                mProgPaint.setShader(mShader);
            }
        }
    }

    /**
     * Takes a color resource id, which ContextCompat.getColor resolves.
     */
    public void setBackColor(int colorId) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        invalidate();
    }

    public void setBackWidth(int width) {
        // The arc rectangle is inset by the background width only in onMeasure, so a new width
        // moves it on the next measure.
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(int colorId) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), colorId));
        mColorArray = null;
        // A paint's shader overrides its color, so the shader is cleared to let the solid color
        // show.
        mProgPaint.setShader(null);
        invalidate();
    }

    public void setProgColor(int colorIdStart, int colorIdEnd) {
        mColorArray = new int[]{ContextCompat.getColor(getContext(), colorIdStart), ContextCompat.getColor(getContext(), colorIdEnd)};
        // Vertical gradient from y=0 to the measured width. Before the first measure that width is
        // 0, so the shader is left to onMeasure.
        if (getMeasuredWidth() > 0) {
            Shader mShader = new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
            mProgPaint.setShader(mShader);
        } else {
            // Until that measure the solid progColor is drawn. The next onMeasure then builds the
            // horizontal, left-to-right gradient rather than this vertical one.
            mProgPaint.setShader(null);
        }
        invalidate();
    }

    public void setProgColor(int[] argb) {
        // A gradient needs at least two colors, so a null or shorter array is ignored and the
        // paint is left as it is.
        if (argb == null || argb.length < 2) {
            return;
        }
        mColorArray = new int[argb.length];
        for (int i = 0; i < argb.length; ++i) {
            // Each entry is resolved as a color resource id.
            mColorArray[i] = ContextCompat.getColor(getContext(), argb[i]);
        }
        if (getMeasuredWidth() > 0) {
            Shader mShader = new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
            mProgPaint.setShader(mShader);
        } else {
            mProgPaint.setShader(null);
        }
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
     * from its current value to the target and redraws on each frame. The overshoot interpolator
     * runs briefly past the target before settling, so the arc can sweep beyond the point where it
     * stops.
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
