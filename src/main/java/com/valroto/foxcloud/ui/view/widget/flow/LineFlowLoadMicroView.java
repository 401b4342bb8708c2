/*
 * Animates a band of dots flowing along a chosen stretch of a multi-segment outline, scaled from a
 * 194 by 20 design box. initPath builds the full outline, cuts out the part between startPercent
 * and endPercent of its length and hands that piece to the PathMeasure. The piece's length drives
 * a repeating ValueAnimator, whose listener recomputes count dot positions 1.5 px apart into
 * linePoints2, copies the solid part into linePoints1 and requests a redraw. onDraw then paints
 * the solid dots and a fading tail. The percent setters only store values; updatePath() or a size
 * change applies them.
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

public class LineFlowLoadMicroView extends View {
    /**
     * Constant false, so the tail is skipped only when count <= tailCount.
     */
    private final boolean flag = false;
    private Paint mPointPaint;
    private Paint mPointTailPaint;
    private PathMeasure pathMeasure;
    private ValueAnimator valueAnimator;
    private int mWidth = 0;
    private int mHeight = 0;
    private long mAnimationTime = 0;
    private boolean flowReverse = false;
    private int count = 100;

    private int tailCount = 40;
    private float flowPathWidth;
    private int flowPathColor;
    private float[] linePoints1;//实际点集
    private float[] linePoints2;//所有点集
    /**
     * Fractions of the full outline length bounding the animated stretch; with both left at 0 the
     * cut segment is empty.
     */
    private float startPercent = 0;
    private float endPercent = 0;

    /**
     * With only a context, width, duration and color keep their zero defaults.
     */
    public LineFlowLoadMicroView(Context context) {
        super(context);
        linePoints1 = new float[(count - tailCount) * 2];
        linePoints2 = new float[count * 2];
    }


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

        // Coordinates are fractions of a 194 by 20 design box times the view size.
        path.moveTo((float) (2.56 / 194 * mWidth), (float) (1.61 / 20 * mHeight));
        path.cubicTo(mWidth * (0.56f / 194), mHeight * (1.61f / 20), mWidth * (0.16f / 194), mHeight * (4.62f / 20), mWidth * (3.16f / 194), mHeight * (4.82f / 20));
        path.lineTo((float) (130.98 / 194 * mWidth), (float) (18.54 / 20 * mHeight));
        path.cubicTo(mWidth * (133.12f / 194), mHeight * (18.77f / 20), mWidth * (135.27f / 194), mHeight * (18.83f / 20), mWidth * (137.42f / 194), mHeight * (18.72f / 20));
        path.lineTo((float) (186.56 / 194 * mWidth), (float) (16.24 / 20 * mHeight));
        path.lineTo((float) (190.32 / 194 * mWidth), (float) (15.94 / 20 * mHeight));
        path.cubicTo(mWidth * (193.36f / 194), mHeight * (15.68f / 20), mWidth * (192.77f / 194), mHeight * (18.92f / 20), mWidth * (190.32f / 194), mHeight * (18.92f / 20));

        pathMeasure = new PathMeasure(path, false);
        //路径长度为0时不处理
        if (pathMeasure.getLength() <= 0) {
            // This happens before the view has a size; any earlier animator is left as it was.
            return;
        }
        Path curPath = new Path();
        // Cuts the stretch from startPercent to endPercent of the length, starting with a moveTo;
        // if start is not below end the segment stays empty. Example: on a 400 px outline, 0.25
        // and 0.75 keep 100..300 px.
        pathMeasure.getSegment(pathMeasure.getLength() * startPercent, pathMeasure.getLength() * endPercent, curPath, true);
        // From here on every distance the animator uses refers to the cut stretch, not the full
        // outline.
        pathMeasure.setPath(curPath, false);
        //初始化动画
        updateAnimation();
    }

    public float getEndPercent() {
        return endPercent;
    }

    public float getStartPercent() {
        return startPercent;
    }

    /**
     * Uses the same stepping as the charging view: value is the distance of dot 0, later dots
     * trail by 1.5 px, and differValue (150 for count 100) widens the range so the band can leave
     * the end and wrap.
     */
    private void updateAnimation() {
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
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

                    // At the first forward repeat, shifting by differValue continues the wrapped
                    // band, and narrowing the range keeps later cycles out of this branch.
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
                    for (int index = count - 1; index >= 0; index--) {
                        pathMeasure.getPosTan(value - index * 1.5f, xyPos, null);
                        linePoints2[index * 2] = xyPos[0];
                        linePoints2[index * 2 + 1] = xyPos[1];
                    }
                }
            } else {//第一次循环动画后的逻辑

                // In reverse the first frame arrives here at the top of the range, so the lower
                // bound rises to differValue immediately.
                if (flowReverse && !flag1[0]) {
                    //衔接点集
                    flag1[0] = true;
                    animation.setFloatValues(pathLength + differValue, differValue);
                }
                isFinish[0] = false;

                for (int index = count - 1; index >= 0; index--) {
                    float dis = value - index * 1.5f;
                    // Dots past the end of the stretch wrap to its start, e.g. with length 300,
                    // distance 400 becomes 100.
                    if (dis < pathLength) {
                        pathMeasure.getPosTan(dis, xyPos, null);
                    } else {
                        pathMeasure.getPosTan(dis - pathLength, xyPos, null);
                    }
                    linePoints2[index * 2] = xyPos[0];
                    linePoints2[index * 2 + 1] = xyPos[1];
                }
            }

            // The solid part is the leading dots: low indices forward, high indices in reverse.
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
        // The paints exist only after the first size change. The tail is skipped when count <=
        // tailCount because no solid part is left to trail.
        if (mPointPaint != null) {
            canvas.drawPoints(linePoints1, mPointPaint);
            if (flag || count <= tailCount) return;

            if (!flowReverse) {
                // Alpha falls from 255 to 6 for tailCount 40 moving forward, and rises from 0 to
                // 248 in reverse, so the tail always fades away from the band.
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
        // Resumes the animator kept from the last initPath after a detach cancelled it. start()
        // replays its current range, which after the first cycle is the narrowed one, and the
        // listener's pass flags are not reset.
        if (valueAnimator != null && !valueAnimator.isStarted()) {
            valueAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public LineFlowLoadMicroView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineFlowFoldView);

        flowPathWidth = typedArray.getDimension(R.styleable.LineFlowFoldView_flow_path_width, getResources().getDimension(R.dimen.dp_2));//点的半径

        mAnimationTime = typedArray.getInt(R.styleable.LineFlowFoldView_flow_animation_time, 1500);//动画耗时

        flowReverse = typedArray.getBoolean(R.styleable.LineFlowFoldView_flow_reverse, false);//是否反向流动

        // The color comes from the flow_path_color attribute, green when absent.
        flowPathColor = typedArray.getColor(R.styleable.LineFlowFoldView_flow_path_color, Color.GREEN);//路径点集的颜色

        count = typedArray.getInt(R.styleable.LineFlowFoldView_count_total, 100);//控制点的数量

        tailCount = typedArray.getInt(R.styleable.LineFlowFoldView_count_tail, 40);//拖尾点的个数

        linePoints1 = new float[(count - tailCount) * 2];
        linePoints2 = new float[count * 2];

        typedArray.recycle();
    }

    /**
     * The arrays are reallocated only when count > tailCount >= 0, and otherwise keep their old
     * size. The dot span is fixed when the animator is built, so it follows the new count only
     * after updatePath() or a size change.
     */
    public void setCount(int count) {
        this.count = count;
        if (count > tailCount && tailCount >= 0) {
            linePoints1 = new float[(count - tailCount) * 2];
            linePoints2 = new float[count * 2];
        }
    }

    /**
     * Stored only; takes effect on the next updatePath() or size change.
     */
    public void setEndPercent(float endPercent) {
        this.endPercent = endPercent;
    }

    public void setFlowPathColor(int flowPathColor) {
        this.flowPathColor = flowPathColor;
        if (null != mPointPaint) {
            mPointPaint.setColor(flowPathColor);
        }
        if (null != mPointTailPaint) {
            mPointTailPaint.setColor(flowPathColor);
        }
    }

    /**
     * Stored only; takes effect on the next updatePath() or size change.
     */
    public void setStartPercent(float startPercent) {
        this.startPercent = startPercent;
    }

    /**
     * The arrays are reallocated only when count > tailCount >= 0.
     */
    public void setTailCount(int tailCount) {
        this.tailCount = tailCount;
        if (this.count > this.tailCount && this.tailCount >= 0) {
            linePoints1 = new float[(this.count - this.tailCount) * 2];
            linePoints2 = new float[this.count * 2];
        }
    }

    /**
     * Rebuilds the outline, the cut stretch and the animator, so the percents and count apply;
     * call it after the setters. Without a measured size it stops at the zero-length check.
     */
    public void updatePath() {
        initPath();
    }

    public static class Point {
        public float X;
        public float Y;

        public Point(float X, float Y) {
            this.X = X;
            this.Y = Y;
        }
    }
}
