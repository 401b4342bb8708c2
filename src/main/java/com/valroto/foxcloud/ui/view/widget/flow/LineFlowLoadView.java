/*
 * Animates a run of dots along a fixed outline scaled to the view, with a solid head and a fading
 * tail. onSizeChanged stores the size, builds both paints and calls initPath, which traces the
 * outline, trims it to the startPercent–endPercent stretch and hands that piece to
 * updateAnimation. On each animator frame the listener samples count positions 1.5 px apart into
 * linePoints2, copies the solid share into linePoints1 and asks for a redraw. onDraw paints
 * linePoints1 in one call and then the tail dots one by one with graded alpha. The percent setters
 * only store values, so updatePath must be called to apply them.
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

public class LineFlowLoadView extends View {

    private Paint mPointPaint; // 流动的点画笔
    private Paint mPointTailPaint; //流动点的尾巴画笔

    private PathMeasure pathMeasure; // 测量类
    private int                           mWidth    = 0;
    private int                           mHeight   = 0;
    /**
     * Solid dots as x,y pairs, 2*(count-tailCount) floats, refreshed from linePoints2 after every
     * frame.
     */
    private float[]     linePoints1;
    /**
     * Every sampled dot as x,y pairs, 2*count floats; dot i sits 1.5*i px behind the animated
     * distance.
     */
    private float[]     linePoints2;
    private ValueAnimator valueAnimator;
    /**
     * Loop length in ms; only the attribute constructor sets it (default 1500), so with the plain
     * constructor it stays 0.
     */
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
     * path起点位置百分比
     */
    private float startPercent = 0;
    /**
     * path终点位置百分比
     */
    private float endPercent=0;

    /**
     * 流动线条的宽度
     */
    private float flowPathWidth;

    /**
     * 流动的颜色
     */
    private int flowPathColor;

    public float getEndPercent() {
        return endPercent;
    }

    public float getStartPercent() {
        return startPercent;
    }

    public static class Point {
        public float X;// 单位：像素
        public float Y;// 单位：像素

        public Point(float x, float y) {
            X = x;
            Y = y;
        }
    }

    private final boolean        flag       = false;


    public LineFlowLoadView(Context context) {
        super(context);
        linePoints1 = new float[2 * (count-tailCount)];
        linePoints2 = new float[2 * count];
    }

    public LineFlowLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The arrays are sized only after count and tailCount are read, so their lengths follow
        // the attributes: the defaults 100 and 40 give 120 and 200 floats.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LineFlowFoldView);
        flowPathWidth = mTypedArray.getDimension(R.styleable.LineFlowFoldView_flow_path_width, getResources().getDimension(R.dimen.dp_2));
        mAnimationTime = mTypedArray.getInt(R.styleable.LineFlowFoldView_flow_animation_time, 1500);
        flowReverse = mTypedArray.getBoolean(R.styleable.LineFlowFoldView_flow_reverse,false);
        flowPathColor = mTypedArray.getColor(R.styleable.LineFlowFoldView_flow_path_color, Color.GREEN);
        count = mTypedArray.getInt(R.styleable.LineFlowFoldView_count_total, 100);
        tailCount = mTypedArray.getInt(R.styleable.LineFlowFoldView_count_tail, 40);
        linePoints1 = new float[2 * (count-tailCount)];
        linePoints2 = new float[2 * count];
        mTypedArray.recycle();

    }


    /**
     * 初始化画笔
     */
    private void initPaint() {
        // Rebuilt on every size change from the stored width and colour, so a colour set earlier
        // survives; the round cap makes each drawn point a disc flowPathWidth across.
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
     * 按视图尺寸比例构建流动路线，并截取起止百分比之间的一段
     */
    private void initPath() {
        Path path = new Path();

        // Coordinates are fractions of 242 across and 20 down, so a 484×40 px view doubles them
        // and the first point lands at (482, 21).
        path.moveTo(mWidth * 241f / 242f, mHeight * 10.5f / 20f);
        path.lineTo((float) (mWidth * 140.66 / 242f), (float) (mHeight * 15.72 / 20f));
        path.lineTo((float) (mWidth * 139.83 / 242f), (float) (mHeight * 15.76 / 20));
        path.lineTo((float) (mWidth * 96.55 / 242f), (float) (mHeight * 17.92 / 20f));
        path.lineTo((float) (mWidth * 8.01 / 242f), (float) (mHeight * 9.15 / 20f));
        path.lineTo((float) (mWidth * 4.23 / 242f), (float) (mHeight * 8.66 / 20f));

        path.cubicTo(mWidth * (3.43f / 242f), mHeight * (8.56f / 20f), mWidth * (2.69f / 242f), mHeight * (8.19f / 20f), mWidth * (2.12f / 242f), mHeight * (7.62f / 20f));
        path.lineTo((float) (mWidth * 2.12 / 242f), (float) (mHeight * 7.62 / 20f));
        path.cubicTo(mWidth * (1.05f / 242f), mHeight * (6.55f / 20f), mWidth * (1.3f / 242f), mHeight * (4.76f / 20f), mWidth * (2.61f / 242f), mHeight * (4.01f / 20f));
        path.lineTo((float) (mWidth * 3.5 / 242f), (float) (mHeight * 3.5 / 20f));
        path.lineTo((float) (mWidth * 7.5 / 242f), (float) (mHeight * 1.5 / 20f));

        pathMeasure = new PathMeasure(path, false);
        // Before the first size change width and height are 0, the path has no length, and the
        // animator is left as it was.
        if(pathMeasure.getLength()<=0.0f){
            return;
        }
        Path dstPath = new Path();
        // Keeps only the stretch between the two percents, e.g. 0.25 and 0.75 of a 400 px outline
        // give 100–300 px; pathMeasure is then pointed at that piece, so every later distance is
        // measured along it alone.
        pathMeasure.getSegment(pathMeasure.getLength() * startPercent, pathMeasure.getLength() * endPercent, dstPath, true);
		pathMeasure.setPath(dstPath, false);
		updateAnimation();
    }

    private void updateAnimation(){
        // Only a running animator is cancelled, and its listener is removed so it stops writing
        // into the shared arrays.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
        if(pathMeasure==null){
            return;
        }
        float pathLength = pathMeasure.getLength();
        // Extra travel past the path end, 1.5 px per dot (150 for count 100), enough for the whole
        // train to pass.
        int countExtra = (int) (1.5f * count);
        if (!flowReverse) {
            valueAnimator = ValueAnimator.ofFloat(0, pathLength + countExtra);
        } else {
            valueAnimator = ValueAnimator.ofFloat(pathLength + countExtra, 0);
        }

        valueAnimator.setDuration(mAnimationTime);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // One-element arrays let the lambda change these flags; each animator gets its own, so a
        // new animator starts over with its first pass.
        final boolean[] firstFlag = {true};
        final boolean[] hasChangeValue = {false};
        final float[] pos = new float[2];
        valueAnimator.addUpdateListener(animation -> {
            float currentValue = (Float) animation.getAnimatedValue();

            if (currentValue < countExtra) {
                //绘制头出来一点的一段
                if (!firstFlag[0]) {
                    // On the first restart the forward range narrows to
                    // countExtra..length+countExtra, and this frame adds countExtra to stay
                    // continuous: at value length+countExtra dot i wraps to countExtra-1.5i, and
                    // at value 0 here it is also 0-1.5i+countExtra.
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
                    // First forward pass: dot i sits at value-1.5i, and PathMeasure clamps
                    // negative distances to 0, so the train comes out of the path start while the
                    // dots not yet out stay stacked on it.
                    for (int i = count - 1; i >= 0; i--) {
                        pathMeasure.getPosTan(currentValue - 1.5f * i, pos, null);
                        linePoints2[2 * i] = pos[0];
                        linePoints2[2 * i + 1] = pos[1];
                    }
                }

            } else {
                // Reverse starts at length+countExtra, so its first frame lands here and narrows
                // the range to run from there down to countExtra.
                if (flowReverse&&!hasChangeValue[0]) {
                    hasChangeValue[0] = true;
                    // 逆时针开始只有值变化为extra-(length+extra)，才需要更新到后面的值变化为0-length
                    animation.setFloatValues(pathLength + countExtra, countExtra);
                }
                firstFlag[0] = false;
                for (int i = count - 1; i >= 0; i--) {
                    float currentLength = currentValue - 1.5f * i;
                    // Distances past the end wrap to the start, so the train leaves the end and
                    // comes back in at the beginning; with length 400 and value 500, dot 0 is
                    // placed at 100 px.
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
            // dots; reversed, the value falls, the highest indices lead, and the copy starts at
            // dot tailCount. Neither copy runs when tailCount exceeds count.
            if(!flowReverse){
                if(2*(count-tailCount)>=0){
                    System.arraycopy(linePoints2,0,linePoints1,0,2*(count-tailCount));
                }
            }else{
                if(2*count-tailCount * 2>=0){
                    System.arraycopy(linePoints2,tailCount*2,linePoints1,0,2*count-tailCount * 2);
                }
            }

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
        // Paints exist only after the first size change, so nothing is drawn before it.
        if (mPointPaint == null) return;
        canvas.drawPoints(linePoints1, mPointPaint);

        // When tailCount is not below count there is no solid part, and no tail is drawn either.
        if(count<=tailCount) return;
        if(!flowReverse){
            for (int i = 0; i < tailCount*2-1; i+=2) {

                // The alpha fades away from the solid part: with tailCount 40, i=0 gives 255 and
                // i=78 gives 510/80 = 6.
                mPointTailPaint.setAlpha((tailCount * 2 - i) * 255 / (tailCount*2));
                canvas.drawPoint(linePoints2[2 * (count - tailCount) + i], linePoints2[2 * (count - tailCount) + 1 + i], mPointTailPaint);
            }
        }else{
            for (int i = 0; i < tailCount*2-1; i+=2) {
                // Reversed, the tail is dots 0..tailCount-1 and the alpha rises toward the solid
                // part, from 0 at i=0 to 19890/80 = 248 at i=78 for tailCount 40.
                mPointTailPaint.setAlpha((i) * 255 / (tailCount*2));
                canvas.drawPoint(linePoints2[i], linePoints2[i + 1], mPointTailPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        //初始化画笔信息
        initPaint();
        //初始化流动路线
        initPath();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts an animator that a detach cancelled; its narrowed range and its flags carry
        // over.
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

    /**
     * 设置画图数量
     */
    public void setCount(int count) {
        // Resizes the arrays only when count exceeds a positive tailCount; otherwise only the
        // field changes. The frame loops read count live, but countExtra stays as it was when the
        // animator was built.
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

    public void setEndPercent(float endPercent) {
        // Stored only; updatePath applies it.
        this.endPercent = endPercent;
    }

    public void setFlowPathColor(int flowPathColor) {
        this.flowPathColor = flowPathColor;
        // Applies at once to existing paints, and initPaint reads the field on the next size
        // change.
        if (mPointPaint != null)
            mPointPaint.setColor(flowPathColor);
        if (mPointTailPaint != null)
            mPointTailPaint.setColor(flowPathColor);
    }

    public void setStartPercent(float startPercent) {
        this.startPercent = startPercent;
    }

    public void updatePath(){
        // Rebuilds the outline, segment and animator from the current size and percents; before
        // the first size change it changes nothing.
        initPath();
    }
}
