/*
 * Draws a band of dots that flows along one cubic curve, scaled from a 45 by 73 design box to the
 * view size. onSizeChanged rebuilds the paints and the curve. The curve's PathMeasure drives an
 * endlessly repeating ValueAnimator. Its listener writes count dot positions, 1.5 px apart, into
 * linePoints2, copies the solid part into linePoints1 and asks for a redraw. onDraw paints
 * linePoints1 at full alpha and the remaining tailCount dots with fading alpha. The animator is
 * cancelled on detach and rebuilt on attach once a curve exists.
 */
package com.valroto.foxcloud.ui.view.widget.flow;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.valroto.foxapp.two.R;

public class LineFlowDeviceChargingView extends View {
    /**
     * Constant false, so the early return in onDraw never fires and the fading tail is always
     * drawn.
     */
    private final boolean flag = false;

    private int mWidth = 0;
    private int mHeight = 0;
    private long mAnimationTime = 0;
    private boolean flowReverse = false;
    private Paint mPointPaint;
    private Paint mPointTailPaint;
    private PathMeasure pathMeasure;
    private ValueAnimator valueAnimator;
    private int count = 100;
    private int tailCount = 40;
    private float flowPathWidth;
    private int flowPathColor;
    /**
     * Holds x,y pairs for the count - tailCount solid dots; with the defaults 100 and 40 that is
     * 60 dots in 120 floats.
     */
    private float[] linePoints1;//实际点集
    /**
     * Holds x,y pairs for all count dots, index 0 being the one furthest along the path; the tail
     * is drawn straight from here.
     */
    private float[] linePoints2;//所有点集

    /**
     * With only a context, flowPathWidth and mAnimationTime keep their zero defaults, and count
     * and tailCount keep their field values.
     */
    public LineFlowDeviceChargingView(Context context) {
        super(context);
        flowPathColor = context.getColor(R.color._FF38E0A1);
        linePoints1 = new float[(count - tailCount) * 2];
        linePoints2 = new float[count * 2];
    }

    /**
     * Round caps make each point a dot whose diameter is the stroke width. Both paints take
     * flowPathColor, which defaults to the fixed color resource, and are rebuilt on every size
     * change.
     */
    private void initPaint() {
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.STROKE);
        mPointPaint.setStrokeWidth(flowPathWidth);
        mPointPaint.setStrokeJoin(Paint.Join.ROUND);
        mPointPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointPaint.setColor(flowPathColor);

        mPointTailPaint = new Paint();
        mPointTailPaint.setAntiAlias(true);
        mPointTailPaint.setStyle(Paint.Style.FILL);
        mPointTailPaint.setStrokeWidth(flowPathWidth);
        mPointTailPaint.setStrokeJoin(Paint.Join.ROUND);
        mPointTailPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointTailPaint.setColor(flowPathColor);

    }


    private void initPath() {
        Path path = new Path();

        // Coordinates are fractions of a 45 by 73 design box times the current size, so the curve
        // stretches with the view.
        path.moveTo((float) (1.656 / 45 * mWidth), (float) (58.029 / 73 * mHeight));
        path.cubicTo(mWidth * (15.656f / 45), mHeight * (88.029f / 73), mWidth * (46.656f / 45), mHeight * (66.529f / 73), mWidth * (43.656f / 45), mHeight * (0.529f / 73));

        pathMeasure = new PathMeasure(path, false);

        //初始化动画
        updateAnimation();
    }

    /**
     * The animated value is the path distance of dot 0, and dot i sits i * 1.5 px behind it, so
     * count dots span (count - 1) * 1.5 px; differValue adds about that span to the range so the
     * whole band can run past the end. Example: count 100 gives differValue 150 and a 148.5 px
     * band.
     */
    private void updateAnimation() {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
        // Nothing to animate until onSizeChanged has built a curve, as when this runs from
        // onAttachedToWindow before the first layout.
        if (pathMeasure == null) return;

        final float pathLength = pathMeasure.getLength();

        //总长度增加点集所占的长度，防止点集合跳动
        final int differValue = (int) (count * 1.5f);

        if (!flowReverse) {
            valueAnimator = ValueAnimator.ofFloat(0, pathLength + differValue);
        } else {
            valueAnimator = ValueAnimator.ofFloat(pathLength + differValue, 0);
        }

        valueAnimator.setDuration(mAnimationTime);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);

        final boolean[] isFinish = {true};//标记是否仍处于第1次循环动画
        final boolean[] flag1 = {false};//添加标记
        final float[] xyPos = new float[2];
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            if (value < differValue) {
                if (!isFinish[0]) {//第二次循环动画后的逻辑

                    // At the first forward repeat the value restarts near 0. Adding differValue
                    // continues from where the band wrapped, and narrowing the range to
                    // differValue..pathLength+differValue keeps later cycles out of this branch.
                    // Example: value 5 is drawn as 155.
                    if (!flowReverse && !flag1[0]) {
                        //衔接点集
                        flag1[0] = true;
                        animation.setFloatValues(differValue, pathLength + differValue);
                    }
                    for (int index = count - 1; index >= 0; index--) {
                        pathMeasure.getPosTan(value - index * 1.5f + differValue, xyPos, null);
                        linePoints2[index * 2] = xyPos[0];
                        linePoints2[index * 2 + 1] = xyPos[1];
                    }
                } else {//第一次循环动画逻辑
                    // PathMeasure pins negative distances to the path start, so on the first pass
                    // the band grows out of the start point instead of appearing whole.
                    for (int index = count - 1; index >= 0; index--) {
                        pathMeasure.getPosTan(value - index * 1.5f, xyPos, null);
                        linePoints2[index * 2] = xyPos[0];
                        linePoints2[index * 2 + 1] = xyPos[1];
                    }
                }
            } else {//第一次循环动画后的逻辑

                // In reverse the very first frame lands here at the top of the range, so the lower
                // bound is raised to differValue at once and the value never drops into the branch
                // above.
                if (flowReverse && !flag1[0]) {
                    //衔接点集
                    flag1[0] = true;
                    animation.setFloatValues(pathLength + differValue, differValue);
                }
                isFinish[0] = false;

                for (int index = count - 1; index >= 0; index--) {
                    float dis = value - index * 1.5f;
                    // Dots past the end wrap to the start; with a 300 px path, dot 0 at value 400
                    // is drawn at distance 100.
                    if (dis < pathLength) {
                        pathMeasure.getPosTan(dis, xyPos, null);
                    } else {
                        pathMeasure.getPosTan(dis - pathLength, xyPos, null);
                    }
                    linePoints2[index * 2] = xyPos[0];
                    linePoints2[index * 2 + 1] = xyPos[1];
                }
            }

            // Moving forward, low indices lead, so the solid part is the first count - tailCount
            // dots; in reverse the band moves toward the start, so the solid part is the last
            // ones.
            if (!flowReverse) {
                if ((count - tailCount) * 2 >= 0)
                    System.arraycopy(linePoints2, 0, linePoints1, 0, (count - tailCount) * 2);
            } else {
                if (count * 2 - tailCount * 2 >= 0)
                    System.arraycopy(linePoints2, tailCount * 2, linePoints1, 0, count * 2 - tailCount * 2);
            }

            postInvalidateOnAnimation();
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPoints(linePoints1, mPointPaint);
        if (flag) return;

        if (!flowReverse) {
            // The forward tail fades from alpha 255 at its first dot to 6 at its last for
            // tailCount 40 (510 / 80 in integer math). In reverse, alpha rises from 0 at index 0
            // to 248 next to the solid dots, so the tail always fades away from the band.
            for (int i = 0; i < tailCount * 2 - 1; i += 2) {
                int alpha = (tailCount * 2 - i) * 255 / (tailCount * 2);
                mPointTailPaint.setAlpha(alpha);
                canvas.drawPoint(linePoints2[i + (count - tailCount) * 2], linePoints2[i + 1 + (count - tailCount) * 2], mPointTailPaint);
            }
        } else {
            for (int i = 0; i < tailCount * 2 - 1; i += 2) {
                int alpha = i * 255 / (tailCount * 2);
                mPointTailPaint.setAlpha(alpha);
                canvas.drawPoint(linePoints2[i], linePoints2[i + 1], mPointTailPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        initPaint();
        initPath();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public LineFlowDeviceChargingView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineFlowFoldView);

        flowPathWidth = typedArray.getDimension(R.styleable.LineFlowFoldView_flow_path_width, getResources().getDimension(R.dimen.dp_2));//点的半径

        mAnimationTime = typedArray.getInt(R.styleable.LineFlowFoldView_flow_animation_time, 1500);//动画耗时

        flowReverse = typedArray.getBoolean(R.styleable.LineFlowFoldView_flow_reverse, false);//是否反向流动

        // The color comes from a fixed resource, not from the attributes, so it changes only
        // through setFlowPathColor.
        flowPathColor = context.getColor(R.color._FF38E0A1);//路径点集的颜色

        count = typedArray.getInt(R.styleable.LineFlowFoldView_count_total, 100);//控制点的数量

        tailCount = typedArray.getInt(R.styleable.LineFlowFoldView_count_tail, 40);//拖尾点的个数

        // Sized after the attributes are read, so the arrays match count and tailCount.
        linePoints1 = new float[(count - tailCount) * 2];
        linePoints2 = new float[count * 2];

        typedArray.recycle();
    }

    /**
     * Updates the existing paints in place; the redraw requested on every animation frame shows
     * the new color.
     */
    public void setFlowPathColor(int flowPathColor) {
        this.flowPathColor = flowPathColor;
        if (null != mPointPaint) {
            mPointPaint.setColor(flowPathColor);
        }
        if (null != mPointTailPaint) {
            mPointTailPaint.setColor(flowPathColor);
        }
    }
}
