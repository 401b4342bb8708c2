/*
 * Draws a ring progress indicator: a full background circle, then a progress arc centred on -30
 * degrees whose sweep is mProgress percent of a full turn. setShader uses the type attribute and
 * the plant flag to choose the progress paint: sweep gradients for types 1 and 3, with 3 also
 * spinning the whole view, a flat colour for 4 and 6, and otherwise a plant colour or a rotated
 * dark gradient. The gradient centres come from mRectF, so setShader runs again from onSizeChanged
 * once the bounds are known, and again on setProgress and setType. The setters change stroke
 * widths and colours, and setProgress with a duration animates the value.
 */
package com.valroto.foxcloud.ui.view.widget.progress;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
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
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.valroto.foxapp.two.R;

public class CirclePlantChargingProgressView extends View {
    private final Paint mBackPaint;
    private final Paint mProgPaint;
    private final RectF mRectF = new RectF();
    /**
     * Treated as a percentage: onDraw maps 100 to a full 360-degree turn, and no range is
     * enforced.
     */
    private int mProgress;
    private int[] mColorArray;
    private ObjectAnimator rotationAnimator;
    /**
     * Defaults to 4. Values 1, 3, 4 and 6 get their own branches in setShader, and any other value
     * falls to the last branch.
     */
    private int type;
    private boolean isPlant;

    public CirclePlantChargingProgressView(Context context) {
        this(context, null);
    }

    public CirclePlantChargingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePlantChargingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.BUTT);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setDither(true);
        // getDimension returns pixels, so the default is 5 px; onSizeChanged also uses this width
        // as the inset of the ring.
        mBackPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_backWidth, 5));
        mBackPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_backColor, Color.LTGRAY));

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.BUTT);
        mProgPaint.setAntiAlias(true);
        mProgPaint.setDither(true);
        mProgPaint.setStrokeWidth(typedArray.getDimension(R.styleable.CircularProgressView_progWidth, 10));
        mProgPaint.setColor(typedArray.getColor(R.styleable.CircularProgressView_progColor, Color.BLUE));
        mProgress = typedArray.getInteger(R.styleable.CircularProgressView_progress, 0);
        type = typedArray.getInteger(R.styleable.CircularProgressView_type, 4);
        isPlant = typedArray.getBoolean(R.styleable.CircularProgressView_plant, false);
        // Here mRectF is still empty, so the gradient centre is (0,0); onSizeChanged builds the
        // shader again with the real bounds.
        setShader();
        typedArray.recycle();
    }

    private void setShader() {
        // Each call starts clean, with no spin and no shader, so the flat-colour branches aren't
        // overridden by an earlier gradient.
        stopAnimation();
        mProgPaint.setShader(null);
        Resources res = getContext().getResources();
        if (type == 1 || type == 3) {
            if (isPlant) {
                mColorArray = new int[]{res.getColor(R.color.color_item_gradient_start_color, null)
                        , res.getColor(R.color.color_item_gradient_end_color, null)
                        , res.getColor(R.color.color_item_gradient_start_color, null)};
                float[] positions = new float[mColorArray.length];
                positions[0] = 0.0f;
                positions[1] = 0.5f;
                positions[2] = 1.0f;
                // The start colour sits at both 0 and 1, so the colours meet without a seam at 0°,
                // which is 3 o'clock.
                SweepGradient sweepGradient = new SweepGradient(mRectF.centerX(), mRectF.centerY(), mColorArray, positions);
                mProgPaint.setShader(sweepGradient);
            } else {
                mColorArray = new int[]{res.getColor(R.color.color_item_gradient_start_color, null)
                        , res.getColor(R.color.color_item_gradient_end_color, null)
                        , res.getColor(R.color._ffffff, null)
                        , res.getColor(R.color.color_item_gradient_end_color, null)
                        , res.getColor(R.color.color_item_gradient_start_color, null)};
                float[] positions = new float[mColorArray.length];
                positions[0] = 0.0f;
                // Five stops mirrored around white at 0.5, so the colour goes from start to end to
                // white and back again around the ring.
                positions[1] = 0.3f;
                positions[2] = 0.5f;
                positions[3] = 0.7f;
                positions[4] = 1.0f;
                SweepGradient sweepGradient = new SweepGradient(mRectF.centerX(), mRectF.centerY(), mColorArray, positions);
                mProgPaint.setShader(sweepGradient);
            }
            if (type == 3) {
                startAnimation();
            }
        } else if (type == 4) {
            mProgPaint.setColor(res.getColor(R.color.color_plant_energy_flow_day, null));
        } else if (type == 6) {
            mProgPaint.setColor(res.getColor(R.color.color_plant_energy_flow_day, null));
        } else {
            if (isPlant) {
                mProgPaint.setColor(res.getColor(R.color._5F7489, null));
            } else {
                mColorArray = new int[]{res.getColor(R.color._1B1B1B, null)
                        , res.getColor(R.color._3B3B3B, null)
                        , res.getColor(R.color._1B1B1B, null)};
                float[] positions = new float[mColorArray.length];
                positions[0] = 0.0f;
                positions[1] = 0.5f;
                positions[2] = 1.0f;
                SweepGradient sweepGradient = new SweepGradient(mRectF.centerX(), mRectF.centerY(), mColorArray, positions);
                Matrix matrix = new Matrix();
                // The -90° rotation about the ring centre moves the gradient's starting angle from
                // 3 o'clock to 12 o'clock.
                matrix.setRotate(-90, mRectF.centerX(), mRectF.centerY());
                sweepGradient.setLocalMatrix(matrix);
                mProgPaint.setShader(sweepGradient);
            }
        }
        invalidate();
    }

    private void startAnimation() {
        // Created lazily once; later calls restart the same animator.
        if (rotationAnimator == null) {
            // Spins the whole view through its rotation property: one turn per 1.5 s, linear,
            // while attached. Auto-cancel stops other animators on the same target and property
            // when this one starts.
            rotationAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
            rotationAnimator.setInterpolator(new LinearInterpolator());
            rotationAnimator.setDuration(1500);
            rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
            rotationAnimator.setAutoCancel(true);
        }
        rotationAnimator.start();
    }

    private void stopAnimation() {
        // Cancelling leaves the rotation at whatever angle it had reached, so it is set back to 0.
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
            setRotation(0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The spin cancelled at detach starts again when the view is shown again.
        if (type == 3) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(mRectF, 0, 360, false, mBackPaint);
        // Angles run clockwise from 3 o'clock. Progress 50 gives a sweep of 180 and a start of -30
        // - 90 = -120, so the arc spans -120° to 60°, centred on -30°; progress 100 draws the full
        // ring.
        float deleteRotate = mProgress * 360f / 100;
        canvas.drawArc(mRectF, -30 - deleteRotate / 2, deleteRotate, false, mProgPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 200x200 view with no padding and a 5 px back stroke gives mRectF
        // (5,5,195,195), so the ring is inset by the back stroke width on every side.
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        float diameter = mBackPaint.getStrokeWidth();
        mRectF.set(diameter + getPaddingLeft(), diameter + getPaddingTop(), getPaddingLeft() + width - diameter, getPaddingTop() + height - diameter);
        // The gradients need the ring centre, which is known only once the size is set.
        setShader();
    }

    public void setBackColor(@ColorRes int color) {
        mBackPaint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    public void setBackWidth(int width) {
        mBackPaint.setStrokeWidth(width);
        invalidate();
    }




    public void setProgColor(@ColorRes int color) {
        // The flat colour lasts only until the next setShader call (from setProgress, setType or a
        // size change), which may replace it.
        mProgPaint.setColor(ContextCompat.getColor(getContext(), color));
        mProgPaint.setShader(null);
        invalidate();
    }

    public void setProgColor(@ColorRes int startColor, @ColorRes int endColor) {
        //线性渐变
        mColorArray = new int[]{ContextCompat.getColor(getContext(), startColor)
                , ContextCompat.getColor(getContext(), endColor)};
        // With null positions the two colours are spaced evenly. The gradient runs vertically from
        // y 0 to the measured width, and MIRROR reflects it beyond that.
        Shader mShader = new LinearGradient(0, 0, 0, getMeasuredWidth(), mColorArray, null, Shader.TileMode.MIRROR);
        mProgPaint.setShader(mShader);
        invalidate();
    }

    public void setProgColor(@ColorRes int[] colorResidArray) {
        // Null or single-colour input is ignored; a LinearGradient needs at least two colours.
        if (colorResidArray == null || colorResidArray.length < 2) {
            return;
        }
        //线性渐变
        mColorArray = new int[colorResidArray.length];
        for (int i = 0; i < colorResidArray.length; i++) {
            mColorArray[i] = ContextCompat.getColor(getContext(), colorResidArray[i]);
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
        // setShader rebuilds the paint, so colours set through setProgColor are discarded, and a
        // type 3 spin is stopped and started again.
        setShader();
        invalidate();
    }

    public void setProgress(int progress, long duration) {
        // A zero or negative duration applies the value at once.
        if (duration <= 0) {
            setProgress(progress);
        } else {
            // Animates from the current value and writes mProgress on each frame without calling
            // setShader. The overshoot can carry the drawn value past the target, for example
            // above 100 when animating to 100.
            ValueAnimator progAnim = ValueAnimator.ofInt(this.mProgress, progress);
            progAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    mProgress = (int) animation.getAnimatedValue();
                    invalidate();
                }
            });
            progAnim.setInterpolator(new OvershootInterpolator());
            progAnim.setDuration(duration);
            progAnim.start();
        }
    }

    /**
     * setShader invalidates the view itself, so no separate redraw is needed here.
     */
    public void setType(int type) {
        this.type = type;
        setShader();
    }
}
