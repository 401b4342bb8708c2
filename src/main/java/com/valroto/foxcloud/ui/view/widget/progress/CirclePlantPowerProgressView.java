/*
 * Draws a ring-shaped progress indicator: a full background circle, then a progress arc centred on
 * the -30 degree direction that grows equally both ways as progress rises. The constructor reads
 * stroke widths, colours, an optional two-colour gradient and the starting progress from style
 * attributes. onSizeChanged fixes the ring bounds in mRectF. setShader rebuilds a sweep gradient
 * lined up with the arc whenever progress or bounds change. Progress is a percentage where 100
 * fills the circle, and the setters change a paint and call invalidate so onDraw repaints.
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

public class CirclePlantPowerProgressView extends View {

    private final Paint  mBackPaint;
    private final Paint  mProgPaint;
    /**
     * Ring bounds shared by onDraw and setShader; it stays empty until onSizeChanged runs.
     */
    private final RectF  mRectF = new RectF();
    /**
     * Gradient colours in sweep order; null means the progress paint's plain colour is used.
     */
    private       int[]  mColorArray;
    /**
     * Percentage of a full turn, with 100 giving 360 degrees; no setter clamps it.
     */
    private       int    mProgress;

    public CirclePlantPowerProgressView(Context context) {
        this(context, null);
    }

    public CirclePlantPowerProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePlantPowerProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        // 背景画笔
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.BUTT);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        mBackPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        mBackPaint.setColor(ta.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        // 进度画笔
        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.BUTT);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(ta.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        mProgPaint.setColor(ta.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));

        // 渐变的起止颜色，两者都设置时才启用渐变
        int backColor = ta.getColor(R.styleable.CircularProgressView_progEndColor, -1);
        int progColor = ta.getColor(R.styleable.CircularProgressView_progStartColor, -1);
        if (backColor != -1 && progColor != -1)
            mColorArray = new int[]{progColor, backColor};
        else
            mColorArray = null;

        // 初始进度
        mProgress = ta.getInteger(R.styleable.CircularProgressView_progress, 0);
        // mRectF is still empty here, so this shader is centred at the origin until onSizeChanged
        // rebuilds it.
        setShader();
        ta.recycle();
    }

    private void setShader() {
        if (mColorArray != null) {
            float[] position = new float[mColorArray.length];
            // The last colour is reached where the arc ends. For example, progress 25 puts it at
            // 0.25 of the turn, which is 90 degrees.
            for (int i = 0; i < position.length; i++)
                position[i] = mProgress / 100f * i / (position.length - 1);
            SweepGradient sweepGradient = new SweepGradient(mRectF.centerX(), mRectF.centerY(), mColorArray, position);
            Matrix matrix = new Matrix();
            // Rotating by the arc's start angle puts gradient position 0 where the arc begins:
            // progress 50 gives -30 - 90 = -120, the same start that onDraw uses.
            matrix.setRotate(-30 - mProgress * 360f / 100 / 2, mRectF.centerX(), mRectF.centerY());
            sweepGradient.setLocalMatrix(matrix);
            mProgPaint.setShader(sweepGradient);
        }
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 画背景
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);

        // 画进度
        float sweep = mProgress * 360f / 100;
        // Angles run clockwise from 3 o'clock: progress 50 gives sweep 180, start -120 and end 60,
        // centred on -30.
        canvas.drawArc(mRectF, -30 - sweep / 2, sweep, false, mProgPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Example: a 200x200 view with padding 10 and back width 5 gives width 180 and rect (15,
        // 15, 185, 185).
        float width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        float border = mBackPaint.getStrokeWidth();
        // 边框区域
        mRectF.set(getPaddingLeft() + border, getPaddingTop() + border, getPaddingLeft() + width - border, getPaddingTop() + height - border);

        // The centre moved, so the sweep gradient is rebuilt around it.
        setShader();
    }

    public void setBackColor(int resId) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), resId));
        invalidate();
    }

    public void setBackWidth(int width) {
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgColor(int resId) {
        mProgPaint.setColor(ContextCompat.getColor(getContext(), resId));
        // mColorArray is kept, so the next setProgress or size change calls setShader and brings
        // the sweep gradient back.
        mProgPaint.setShader(null);
        invalidate();
    }

    public void setProgWidth(int width) {
        mProgPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        // Rebuilds the gradient so it spans the new arc, then redraws.
        mProgress = progress;
        setShader();
        invalidate();
    }

    public void setProgColor(int startResId, int endResId) {
        mColorArray = new int[]{ContextCompat.getColor(getContext(), startResId), ContextCompat.getColor(getContext(), endResId)};
        // The linear gradient runs vertically from y 0 to y equal to the measured width, mirrored
        // beyond; it lasts until setShader replaces it with a sweep gradient of the same colours.
        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }

    public void setProgress(int progress, long duration) {
        if (duration <= 0) {
            setProgress(progress);
        } else {
            // Starts from the current mProgress; each call creates a separate animator.
            ValueAnimator va = ValueAnimator.ofInt(mProgress, progress);
            va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The value, the shader and the redraw change per frame. The overshoot can
                    // briefly carry the value past the target.
                    mProgress = (Integer) animation.getAnimatedValue();
                    setShader();
                    invalidate();
                }
            });
            va.setInterpolator(new OvershootInterpolator());
            va.setDuration(duration);
            va.start();
        }
    }

    /**
     * 设置渐变，仅限两种颜色
     *
     * @param ids ids.length >= 2
     */
    public void setProgColor(int[] ids) {
        // Null or fewer than two ids leave the paint unchanged; any longer array is converted in
        // full.
        if (ids == null || ids.length < 2)
            return;

        mColorArray = new int[ids.length];
        for (int i = 0; i < ids.length; i++)
            mColorArray[i] = ContextCompat.getColor(getContext(), ids[i]);

        mProgPaint.setShader(new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR));
        invalidate();
    }
}
