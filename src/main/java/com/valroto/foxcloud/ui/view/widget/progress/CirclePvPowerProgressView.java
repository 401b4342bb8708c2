/*
 * Draws a 270-degree ring gauge that is open at the bottom, with a background arc and a progress
 * arc over it. The constructor reads stroke widths, colors, an optional two-color gradient and the
 * starting progress from the CircularProgressView attributes. onMeasure fits the shared rectangle,
 * and onDraw scales the progress arc inside it. setShader turns the stored color array into a
 * rotated sweep gradient; the constructor and setProgress(int) call it, while the other setters
 * change the paints and call invalidate to redraw.
 */
package com.valroto.foxcloud.ui.view.widget.progress;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.core.content.ContextCompat;

import com.valroto.foxapp.two.R;

public class CirclePvPowerProgressView extends View {
    private final Paint mBackPaint;
    private final Paint mProgPaint;
    private int mProgress;
    private final RectF mRectF = new RectF();
    /**
     * Gradient colors for the progress arc, or null while the solid progColor is in use. setShader
     * and both gradient setters read or replace this array.
     */
    private int[] mColorArray; //颜色组

    public CirclePvPowerProgressView(Context context) {
        this(context, null);
    }

    public CirclePvPowerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePvPowerProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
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

        // -1 marks an absent attribute, but as an ARGB int it equals opaque white, so a white
        // start or end color also leaves the gradient off and keeps the solid progColor.
        int mProgColorStart = mTypedArray.getColor(R.styleable.CircularProgressView_progColorStart, -1);
        int mProgColorEnd = mTypedArray.getColor(R.styleable.CircularProgressView_progColorEnd, -1);
        if (mProgColorStart != -1 && mProgColorEnd != -1) {
            mColorArray = new int[]{mProgColorStart, mProgColorEnd};
        } else {
            mColorArray = null;
        }

        // Progress is on a 0..100 scale, and onDraw maps 100 to the full 270-degree sweep.
        mProgress = mTypedArray.getInteger(R.styleable.CircularProgressView_progress, 0);
        setShader();

        mTypedArray.recycle();
    }

    /**
     * Stop positions run from 0 to progress/100, so the end color lands at the progress point and
     * holds beyond it; at 40 the second stop is 0.4, which is 144 degrees into the sweep. The
     * 130-degree rotation about the rectangle's center moves the gradient's start near the arc's
     * start at -225 degrees, which is 135 degrees clockwise from the positive x axis.
     */
    private void setShader() {
        if (mColorArray != null) {
            float[] position = new float[]{0.0f, mProgress / 100f};
            SweepGradient mSweepGradient = new SweepGradient(mRectF.centerX(), mRectF.centerY(), mColorArray, position);
            Matrix matrix = new Matrix();
            matrix.setRotate(130, mRectF.centerX(), mRectF.centerY());
            mSweepGradient.setLocalMatrix(matrix);
            mProgPaint.setShader(mSweepGradient);
        }
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both arcs start at -225 degrees and run clockwise. The background spans 270 degrees,
        // ends at 45 degrees and leaves a 90-degree gap at the bottom. The progress sweep uses
        // float math, so progress 33 gives 89.1 degrees; values above 100, including the overshoot
        // while animating, sweep past the background.
        canvas.drawArc(mRectF, -225, 270, false, mBackPaint);
        canvas.drawArc(mRectF, -225, (270 * mProgress / 100f), false, mProgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The rectangle is inset by padding plus the full background stroke width. Because a
        // stroke is centered on its path, this also leaves room for a progress stroke up to twice
        // that width, and the defaults of 5 and 10 just fit. Example: 200x200 with padding 10 and
        // back width 5 gives (15, 15, 185, 185). Later width changes move the rectangle only on
        // the next measure.
        float width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        float fix = mBackPaint.getStrokeWidth();
        mRectF.set(getPaddingLeft() + fix, getPaddingTop() + fix, getPaddingLeft() + width - fix, getPaddingTop() + height - fix);
    }

    /**
     * Takes a color resource id, not an ARGB value; ContextCompat.getColor resolves it.
     */
    public void setBackColor(int colorId) {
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
        // This is a vertical linear gradient from y=0 to y equal to the measured width, mirrored
        // beyond that span. Because mColorArray is now set, a later setProgress(int) replaces it
        // with the sweep gradient built from the same colors.
        Shader mShader = new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
        mProgPaint.setShader(mShader);
        invalidate();
    }

    public void setProgColor(int[] argb) {
        // A gradient needs at least two colors, so a null or shorter array is ignored and the
        // current paint is kept.
        if (argb == null || argb.length < 2) {
            return;
        }
        mColorArray = new int[argb.length];
        for (int i = 0; i < argb.length; ++i) {
            // Each entry is resolved as a color resource id through ContextCompat.getColor.
            mColorArray[i] = ContextCompat.getColor(getContext(), argb[i]);
        }
        Shader mShader = new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
        mProgPaint.setShader(mShader);
        invalidate();
    }

    public void setProgWidth(int width) {
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        this.mProgress = progress;
        // Rebuilds the sweep gradient before redrawing, so its end stop follows the new value.
        setShader();
        invalidate();
    }

    /**
     * A duration of zero or less sets the value at once. Otherwise an int animator runs from the
     * current progress to the target and redraws on each frame. The overshoot interpolator carries
     * values past the target before settling, so an animation from 0 to 100 briefly goes above
     * 100.
     */
    public void setProgress(int progress,long duration) {
        if(duration<=0l){
            setProgress(progress);
        }else {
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
