/*
 * Animates a run of dots along a line through a start point, an optional middle point and an end
 * point, each given as a fraction of the view size, with a solid head and a fading tail.
 * onSizeChanged turns the fractions into pixels with initPoint, rebuilds the paints, and initPath
 * joins the points into a path whose PathMeasure drives updateAnimation. On each animator frame
 * the listener samples count positions 1.5 px apart into linePoints2 and copies the solid share
 * into linePoints1. onDraw paints that share in one call and then the tail dots with graded alpha.
 * Every coordinate setter reruns initPoint and then initPath, and detaching discards the animator
 * so attaching again builds a fresh one.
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

import java.util.ArrayList;
import java.util.List;

public class LineFlowPointView extends View {

    private Paint mPointPaint; // 流动的点画笔
    private Paint mPointTailPaint; //流动点的尾巴画笔

    private PathMeasure pathMeasure; // 测量类
    private int                           mWidth    = 0;
    private int                           mHeight   = 0;
    /**
     * Solid dots as x,y pairs, 2*(count-tailCount) floats, copied from linePoints2 after each
     * frame.
     */
    private float[]     linePoints1;
    /**
     * Every sampled dot as x,y pairs, 2*count floats; dot i sits 1.5*i px behind the animated
     * distance.
     */
    private float[]     linePoints2;
    /**
     * Pixel corners of the line in drawing order; rebuilt by initPoint and read by initPath.
     */
    private List<Point> points;
    private ValueAnimator valueAnimator;
    private long          mAnimationTime = 0;

    /**
     * 是否反向运动
     */
    private boolean flowReverse = false;

    /**
     * 画点 总共的个数(尾巴的个数加实点个数)
     */
    private int count     = 100;

    /**
     * 尾的个数
     */
    private int tailCount = 40;

    /**
     * 起点
     */
    private float flowStartXPercent;
    private float flowStartYPercent;

    /**
     * 接点信息
     */
    private float flowPointXPercent;
    private float flowPointYPercent;

    /**
     * 终点
     */
    private float flowEndXPercent;
    private float flowEndYPercent;

    /**
     * 流动线条的宽度
     */
    private float flowPathWidth;

    /**
     * 流动的颜色
     */
    private int flowPathColor;

    /**
     * Pixel coordinates of one corner of the line.
     */
    public static class Point {
        public float X;// 单位：像素
        public float Y;// 单位：像素

        public Point(float x, float y) {
            X = x;
            Y = y;
        }
    }

    private final boolean        flag       = false;


    public LineFlowPointView(Context context) {
        super(context);
        linePoints1 = new float[2 * (count-tailCount)];
        linePoints2 = new float[2 * count];
    }

    public LineFlowPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LineFlowFoldView);
        // Start and middle default to 0 and the end to 1, so with no attributes the line runs from
        // the top-left corner to the bottom-right corner.
        flowStartXPercent = mTypedArray.getFloat(R.styleable.LineFlowFoldView_flow_start_x_percent, .0f);
        flowStartYPercent = mTypedArray.getFloat(R.styleable.LineFlowFoldView_flow_start_y_percent, .0f);
        flowPointXPercent = mTypedArray.getFloat(R.styleable.LineFlowFoldView_flow_point_1_x_percent,.0f);
        flowPointYPercent = mTypedArray.getFloat(R.styleable.LineFlowFoldView_flow_point_1_y_percent,.0f);
        flowEndXPercent = mTypedArray.getFloat(R.styleable.LineFlowFoldView_flow_end_x, 1.0f);
        flowEndYPercent = mTypedArray.getFloat(R.styleable.LineFlowFoldView_flow_end_y, 1.0f);
        flowPathWidth = mTypedArray.getDimension(R.styleable.LineFlowFoldView_flow_path_width, getResources().getDimension(R.dimen.dp_2));
        mAnimationTime = mTypedArray.getInt(R.styleable.LineFlowFoldView_flow_animation_time, 1500);
        flowReverse = mTypedArray.getBoolean(R.styleable.LineFlowFoldView_flow_reverse,false);
        flowPathColor = mTypedArray.getColor(R.styleable.LineFlowFoldView_flow_path_color, Color.GREEN);
        count = mTypedArray.getInt(R.styleable.LineFlowFoldView_count_total, 100);
        tailCount = mTypedArray.getInt(R.styleable.LineFlowFoldView_count_tail, 40);
        // Sized after count and tailCount are read, so the attribute values set the lengths.
        linePoints1 = new float[2 * (count-tailCount)];
        linePoints2 = new float[2 * count];
        mTypedArray.recycle();

    }


    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Rebuilt on each size change from the stored width and colour; the round cap draws each
        // point as a disc flowPathWidth across.
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.STROKE);
        mPointPaint.setStrokeWidth(flowPathWidth);
        mPointPaint.setStrokeJoin(Paint.Join.ROUND);
        mPointPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointPaint.setColor(flowPathColor);

//流动点尾巴画笔
        mPointTailPaint = new Paint();
        mPointTailPaint.setAntiAlias(true);
        mPointTailPaint.setStyle(Paint.Style.FILL);
        mPointTailPaint.setStrokeWidth(flowPathWidth);
        mPointTailPaint.setStrokeJoin(Paint.Join.ROUND);
        mPointTailPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointTailPaint.setColor(flowPathColor);
    }

    /**
     * 用各个点连线构建流动路线
     */
    private void initPath() {
        Path path = new Path();
        // Needs initPoint to have run, since it reads points.get(0); each caller here calls
        // initPoint first.
        path.moveTo(points.get(0).X, points.get(0).Y);
        for (int i = 1; i < points.size(); i++) {
            path.lineTo(points.get(i).X, points.get(i).Y);
        }
        // There is no length check: before the first size change every point is at (0,0), and an
        // animator is still built on the zero-length path.
        pathMeasure = new PathMeasure(path, false);
        updateAnimation();
	}

    /**
     * 根据百分比信息初始化线的信息
     *
     */
    private void  initPoint(){
        points = new ArrayList<>();
        // Fractions times the current size: in a 300×100 view, end fractions 1 and 1 give (300,
        // 100).
        points.add(new Point(mWidth * flowStartXPercent, mHeight * flowStartYPercent));

        // The middle point is added only when either of its fractions is nonzero; with both at 0
        // the path is a straight start-to-end line.
        if(flowPointXPercent!=0||flowPointYPercent!=0){
            points.add(new Point(mWidth * flowPointXPercent, mHeight * flowPointYPercent));
        }
        points.add(new Point(mWidth * flowEndXPercent, mHeight * flowEndYPercent));
    }

    private void updateAnimation(){
        // Only a running animator is cancelled, with its listener removed so it stops writing into
        // the arrays.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
        if(pathMeasure==null){
            return;
        }
        float pathLength = pathMeasure.getLength();
        // Extra travel past the end, 1.5 px per dot (150 for count 100), so the whole train can
        // pass.
        int countExtra = (int) (1.5f * count);
        if (!flowReverse) {
            valueAnimator = ValueAnimator.ofFloat(0, pathLength + countExtra);
        } else {
            valueAnimator = ValueAnimator.ofFloat(pathLength + countExtra, 0);
        }

        valueAnimator.setDuration(mAnimationTime);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // Per-animator flags held in arrays so the lambda can change them; a new animator starts
        // with its first pass again.
        final boolean[] firstFlag = {true};
        final boolean[] hasChangeValue = {false};
        final float[] pos = new float[2];
        valueAnimator.addUpdateListener(animation -> {
            float currentValue = (Float) animation.getAnimatedValue();

            if (currentValue < countExtra) {
                //绘制头出来一点的一段
                if (!firstFlag[0]) {
                    // On the first forward restart the range narrows to
                    // countExtra..length+countExtra, and adding countExtra here keeps dot i at
                    // countExtra-1.5i, where the wrap left it at the end of the last pass.
                    if (!flowReverse&&!hasChangeValue[0]) {
                        hasChangeValue[0] = true;
                        // 顺时针开始只有值变化为0-length，才需要更新到后面的值变化为extra-(length+extra)
                        animation.setFloatValues(countExtra, pathLength + countExtra);
                    }
                    for (int i = count - 1; i >= 0; i--) {
                        //根据当前的length值获取当前 点的信息
                        pathMeasure.getPosTan(currentValue - 1.5f * i + countExtra, pos, null);
                        linePoints2[2 * i] = pos[0];
                        linePoints2[2 * i + 1] = pos[1];
                    }
                } else {
                    // First forward pass: PathMeasure clamps negative distances to 0, so the train
                    // comes out of the start point while the dots not yet out stay stacked there.
                    for (int i = count - 1; i >= 0; i--) {
                        pathMeasure.getPosTan(currentValue - 1.5f * i, pos, null);
                        linePoints2[2 * i] = pos[0];
                        linePoints2[2 * i + 1] = pos[1];
                    }
                }

            } else {
                // Reverse begins at length+countExtra, so its first frame lands here and narrows
                // the range to end at countExtra.
                if (flowReverse&&!hasChangeValue[0]) {
                    hasChangeValue[0] = true;
                    // 逆时针开始只有值变化为extra-(length+extra)，才需要更新到后面的值变化为0-length
                    animation.setFloatValues(pathLength + countExtra, countExtra);
                }
                firstFlag[0] = false;
                for (int i = count - 1; i >= 0; i--) {
                    float currentLength = currentValue - 1.5f * i;
                    // Distances past the end wrap to the start: with length 300 and value 350, dot
                    // 0 is placed at 50 px.
                    if (currentLength < pathLength) {
                        pathMeasure.getPosTan(currentLength, pos, null);
                    } else {
                        pathMeasure.getPosTan(currentLength - pathLength, pos, null);
                    }
                    linePoints2[2 * i] = pos[0];
                    linePoints2[2 * i + 1] = pos[1];
                }
            }

            // Forward, the lowest indices lead, so the solid part is the first count-tailCount
            // dots; reversed, the copy starts at dot tailCount. Neither copy runs when tailCount
            // exceeds count.
            if(!flowReverse){
                if(2*(count-tailCount)>=0){
                    System.arraycopy(linePoints2,0,linePoints1,0,2*(count-tailCount));
                }
            }else{
                if(2*count-tailCount * 2>=0){
                    System.arraycopy(linePoints2,tailCount*2,linePoints1,0,2*count-tailCount * 2);
                }
            }

            // The listener only fills the arrays; drawing waits for the next display frame.
            postInvalidateOnAnimation();
        });
        valueAnimator.start();
    }

    /**
     * 绘制流动点及尾巴
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mPointPaint == null) return;
        canvas.drawPoints(linePoints1, mPointPaint);
        // Clamping to count keeps the tail loop inside linePoints2.
        int tail = Math.min(tailCount, count);
        if(!flowReverse){
            for (int i = 0; i < tail*2-1; i+=2) {

                // With tail 40, i=0 gives alpha 255 and i=78 gives 255-248 = 7, fading away from
                // the solid part.
                mPointTailPaint.setAlpha(255 -  i * 255 / (tail*2));
                canvas.drawPoint(linePoints2[2 * (count - tail) + i], linePoints2[2 * (count - tail) + 1 + i], mPointTailPaint);
            }
        }else{
            for (int i = 0; i < tail*2-1; i+=2) {
                // Reversed, the alpha rises toward the solid part, from 0 at i=0 to 248 at i=78
                // for tail 40.
                mPointTailPaint.setAlpha((i) * 255 / (tail*2));
                canvas.drawPoint(linePoints2[i], linePoints2[i + 1], mPointTailPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        //初始化画一条线的信息
        initPoint();
        //初始化画笔信息
        initPaint();
        //初始化流动路线
        initPath();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching nulls the animator, so this builds a new one with fresh flags; while
        // pathMeasure is still null, updateAnimation returns and initPath starts the animation
        // later.
        if (valueAnimator == null) {
            updateAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the field here is what lets onAttachedToWindow rebuild the animator.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * 设置画图数量
     */
    public void setCount(int count) {
        // Resizes the arrays only when count exceeds a positive tailCount. The frame loops read
        // count live, but countExtra keeps the value it had when the animator was built.
        this.count = count;

        if (count > tailCount && tailCount > 0) {
            linePoints1 = new float[2 * (count - tailCount)];
            linePoints2 = new float[2 * count];
        }

    }

    /**
     * 设置尾部数量
     */
    public void setTailCount(int tailCount) {
        this.tailCount = tailCount;
        if (count > tailCount && tailCount > 0) {
            linePoints1 = new float[2 * (count - tailCount)];
            linePoints2 = new float[2 * count];
        }
    }

    /**
     * 设置方向
     */
    public void setFlowReverse(boolean flowReverse){
        // Rebuilds the animator so its range and first-pass flags match the new direction.
        this.flowReverse = flowReverse;
        updateAnimation();
    }


    public void setFlowStartXPercent(float flowStartXPercent) {
        // Each coordinate setter rebuilds the points, the path and the animator at once; before
        // the first size change, width and height are 0.
        this.flowStartXPercent = flowStartXPercent;
        initPoint();
        initPath();
    }

    public void setFlowStartYPercent(float flowStartYPercent) {
        this.flowStartYPercent = flowStartYPercent;
        initPoint();
        initPath();
    }

    public void setFlowPointXPercent(float flowPointXPercent) {
        this.flowPointXPercent = flowPointXPercent;
        initPoint();
        initPath();
    }

    public void setFlowPointYPercent(float flowPointYPercent) {
        this.flowPointYPercent = flowPointYPercent;
        initPoint();
        initPath();
    }

    public void setFlowEndXPercent(float flowEndXPercent) {
        this.flowEndXPercent = flowEndXPercent;
        initPoint();
        initPath();
    }

    public void setFlowEndYPercent(float flowEndYPercent) {
        this.flowEndYPercent = flowEndYPercent;
        initPoint();
        initPath();
    }

    public void setFlowPathColor(int flowPathColor) {
        this.flowPathColor = flowPathColor;
        // Applies at once to existing paints, and initPaint reads the field later.
        if (mPointPaint != null)
            mPointPaint.setColor(flowPathColor);
        if (mPointTailPaint != null)
            mPointTailPaint.setColor(flowPathColor);
    }
}
