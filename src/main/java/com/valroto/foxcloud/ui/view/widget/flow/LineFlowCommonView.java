/*
 * Draws an animated streak of dots that travels along one of eleven hard-coded paths, each given
 * in design units and scaled to the current view width and height. Once the size is known,
 * onSizeChanged builds the paints and the path, wraps the path in a PathMeasure and starts an
 * endlessly repeating linear ValueAnimator whose value is a distance along the path. On each frame
 * the update listener samples count points spaced 1.5 pixels apart behind that distance into
 * linePoints2, copies the solid body part into linePoints1 and posts a redraw. onDraw paints the
 * body at full opacity and the remaining tailCount points with alpha fading toward the trailing
 * end. Detaching from the window stops the animator, and reattaching rebuilds it from the stored
 * PathMeasure.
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

/**
 * Path geometry, paints and the animator all depend on the view size, so nothing is drawn until
 * onSizeChanged has run at least once.
 */
public class LineFlowCommonView extends View {
    /**
     * 路径宽度
     */
    private float flowPathWidth;
    /**
     * 路径颜色
     */
    private int flowPathColor;
    /**
     * 路径画笔
     */
    private Paint mPointPaint, mPointTailPaint;
    /**
     * 路径PathMeasure
     */
    private PathMeasure pathMeasure;
    /**
     * View 宽、高
     */
    private int mWidth = 0, mHeight = 0;
    /**
     * 动画
     */
    private ValueAnimator valueAnimator;
    /**
     * 开关
     */
    private final boolean flag = false;
    /**
     * 动画时长
     */
    private long mAnimationTime = 0;
    /**
     * 流光动画显示方式（正向、反向）
     */
    private boolean flowReverse = false;
    /**
     * 动画刷新总点数
     */
    private int count = 100;
    /**
     * 动画刷新尾点数量
     */
    private int tailCount = 40;
    /**
     * 路径图标类型
     */
    private int flowType = 1;
    /**
     * 点数组 1、2
     * linePoints2: count 个点的坐标
     * linePoints1 = flowReverse ?
     *      linePoints2 从 tailCount * 2 开始的部分 :
     *      linePoints2 的前 (count - tailCount) * 2 个值
     */
    private float[] linePoints1;
    /**
     * Pair i holds the point at distance value - i * 1.5 along the path, so pair 0 is the
     * farthest-along point and higher pairs lie progressively behind it.
     */
    private float[] linePoints2;

    /**
     * Creating the view in code skips attribute reading, so stroke width, color and animation time
     * stay zero until changed; count and tailCount keep their field defaults of 100 and 40.
     */
    public LineFlowCommonView(Context context) {
        super(context);
        // With the default counts these arrays hold 120 and 200 floats.
        linePoints1 = new float[(count - tailCount) * 2];
        linePoints2 = new float[count * 2];
    }

    public LineFlowCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.LineFlowFoldView);
        flowPathWidth = typedArray.getDimension(R.styleable.LineFlowFoldView_flow_path_width, getResources().getDimension(
                R.dimen.dp_2));
        mAnimationTime = typedArray.getInt(R.styleable.LineFlowFoldView_flow_animation_time, 1500);
        flowReverse = typedArray.getBoolean(R.styleable.LineFlowFoldView_flow_reverse, false);
        flowPathColor = typedArray.getColor(R.styleable.LineFlowFoldView_flow_path_color, Color.GREEN);
        // count and tailCount are read before the arrays are allocated so the sizes match the XML
        // values; a tailCount larger than count makes the first size negative, and the allocation
        // then throws NegativeArraySizeException.
        count = typedArray.getInt(R.styleable.LineFlowFoldView_count_total, 100);
        tailCount = typedArray.getInt(R.styleable.LineFlowFoldView_count_tail, 40);

        linePoints1 = new float[(count - tailCount) * 2];
        linePoints2 = new float[count * 2];
        flowType = typedArray.getInt(R.styleable.LineFlowFoldView_flow_type, 1);

        // Every attribute is read before recycle, since the TypedArray must not be used afterward.
        typedArray.recycle();
    }

    /**
     * 初始画笔
     */
    private void initPaint() {
        // The body paint uses STROKE with round caps, so each point from drawPoints renders as a
        // round dot whose diameter is flowPathWidth.
        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.STROKE);
        mPointPaint.setStrokeWidth(flowPathWidth);
        mPointPaint.setStrokeJoin(Paint.Join.ROUND);
        mPointPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointPaint.setColor(flowPathColor);

        // Its alpha is rewritten for every tail point in onDraw, so only its color, width and cap
        // matter here.
        mPointTailPaint = new Paint();
        mPointTailPaint.setAntiAlias(true);
        mPointTailPaint.setStyle(Paint.Style.FILL);
        mPointTailPaint.setStrokeWidth(flowPathWidth);
        mPointTailPaint.setStrokeJoin(Paint.Join.ROUND);
        mPointTailPaint.setStrokeCap(Paint.Cap.ROUND);
        mPointTailPaint.setColor(flowPathColor);
    }

    /**
     * 初始化path
     * 设置PathMeasure
     * 初始化动画
     */
    private void initPath() {
        // Each branch gives coordinates as fractions of a design box, for example 1.734 / 15 of
        // the width and 1.366 / 60 of the height for type 1, so the shape stretches with the view;
        // a 150 by 600 pixel view puts the first point of type 1 at about (17.3, 13.7).
        Path path = new Path();
        if (flowType == 1) {
            //自定义图标1
            path.moveTo((float) (1.734 / 15 * mWidth), (float) (1.366 / 60 * mHeight));
            path.lineTo((float) (10.217 / 15 * mWidth), (float) (12.385 / 60 * mHeight));
            path.cubicTo(12.020F / 15 * mWidth, 14.727F / 60 * mHeight,
                    12.984F / 15 * mWidth, 17.606F / 60 * mHeight,
                    12.956F / 15 * mWidth, 20.562F / 60 * mHeight);
            path.lineTo((float) (12.588 / 15 * mWidth), (float) (59.430 / 60 * mHeight));
        } else if (flowType == 2) {
            //自定义图标2
            path.moveTo((float) (1.58 / 170 * mWidth), (float) (0.48 / 131 * mHeight));
            path.lineTo((float) (1.58 / 170 * mWidth), (float) (90.73 / 131 * mHeight));
            path.cubicTo(1.58F / 170 * mWidth, 93.59F / 131 * mHeight,
                    3.60F / 170 * mWidth, 96.06F / 131 * mHeight,
                    6.41F / 170 * mWidth, 96.61F / 131 * mHeight);
            path.lineTo(169.5F / 170 * mWidth, 129.0F / 131 * mHeight);
        } else if (flowType == 3) {
            //自定义图标3
            path.moveTo((float) (1.875 / 11 * mWidth), (float) (1.133 / 37 * mHeight));
            path.lineTo((float) (7.353 / 11 * mWidth), (float) (9.455 / 37 * mHeight));
            path.cubicTo(8.428F / 11 * mWidth, 11.088F / 37 * mHeight,
                    9.0F / 11 * mWidth, 12.999F / 37 * mHeight,
                    9.0F / 11 * mWidth, 14.954F / 37 * mHeight);
            // 1 * mHeight ends this shape exactly on the bottom edge.
            path.lineTo(9.0F / 11 * mWidth, 1 * mHeight);
        } else if (flowType == 4) {
            //自定义图标4
            path.moveTo(11.0F / 12 * mWidth, 1.0F / 42 * mHeight);
            path.lineTo((float) (1.358 / 12 * mWidth), (float) (25.1 / 42 * mHeight));
            path.cubicTo(1.121F / 12 * mWidth, 25.697F / 42 * mHeight,
                    1.0F / 12 * mWidth, 26.327F / 42 * mHeight,
                    1.0F / 12 * mWidth, 26.963F / 42 * mHeight);
            path.lineTo(1.0F / 12 * mWidth, (float) (41.5 / 42 * mHeight));
        } else if (flowType == 5) {
            //自定义图标5
            path.moveTo((float) (23.504 / 24 * mWidth), (float) (4.5 / 6 * mHeight));
            path.lineTo((float) (0.961 / 24 * mWidth), (float) (1.121 / 6 * mHeight));
        } else if (flowType == 6) {
            //自定义图标6
            path.moveTo((float) (0.5 / 58 * mWidth), (float) (4.5 / 6 * mHeight));
            path.lineTo((float) (57.5 / 58 * mWidth), mHeight * 0);
        } else if (flowType == 7) {
            //自定义图标7
            path.moveTo(1.0F / 112 * mWidth, 1.0F / 50 * mHeight);
            path.cubicTo(19.25F / 112 * mWidth, 12.6F / 50 * mHeight,
                    49.5F / 112 * mWidth, 35.5F / 50 * mHeight,
                    72.0F / 112 * mWidth, 44.5F / 50 * mHeight);
            path.cubicTo(90.76F / 112 * mWidth, 52.0F / 50 * mHeight,
                    102.28F / 112 * mWidth, 48.23F / 50 * mHeight,
                    107.60F / 112 * mWidth, 44.35F / 50 * mHeight);
            path.cubicTo(109.27F / 112 * mWidth, 43.13F / 50 * mHeight,
                    109.99F / 112 * mWidth, 41.08F / 50 * mHeight,
                    110.04F / 112 * mWidth, 39.02F / 50 * mHeight);
            path.lineTo((float) (110.5 / 112 * mWidth), (float) (19.5 / 50 * mHeight));
        } else if (flowType == 8) {
            //自定义图标8
            path.moveTo(1.0F / 6 * mWidth, 41.0F / 41 * mHeight);
            path.lineTo(1.0F / 6 * mWidth, (float) (3.402 / 41 * mHeight));
            path.cubicTo(1.0F / 6 * mWidth, 2.762F / 41 * mHeight,
                    1.0F / 6 * mWidth, 1.0F / 41 * mHeight,
                    3.286F / 6 * mWidth, 1.0F / 41 * mHeight);
            path.cubicTo(4.573F / 6 * mWidth, 1.0F / 41 * mHeight,
                    5.0F / 6 * mWidth, 1.961F / 41 * mHeight,
                    5.0F / 6 * mWidth, 2.441F / 41 * mHeight);
            path.lineTo(5.0F / 6 * mWidth, (float) (3.123 / 41 * mHeight));
        } else if (flowType == 9) {
            path.moveTo(1F / 90 * mWidth, 44.5F / 80 * mHeight);
            path.lineTo((float) (72.5 / 90 * mWidth), (float) (77.5 / 80 * mHeight));
            path.cubicTo(77.255F / 90 * mWidth, 79.024F / 80 * mHeight,
                    87.278F / 90 * mWidth, 80.056F / 80 * mHeight,
                    88.065F / 90 * mWidth, 69.081F / 80 * mHeight);
            path.cubicTo(88.853F / 90 * mWidth, 58.107F / 80 * mHeight,
                    88.393F / 90 * mWidth, 22.170F / 80 * mHeight,
                    88.065F / 90 * mWidth, 5.573F / 80 * mHeight);
            path.cubicTo(87.901F / 90 * mWidth, 4.726F / 80 * mHeight,
                    86.786F / 90 * mWidth, 2.626F / 80 * mHeight,
                    83.638F / 90 * mWidth, 1.0F / 80 * mHeight);
        } else if(flowType == 10){
            path.moveTo((float) (4.48 / 25 * mWidth), (float) (0.771 / 34 * mHeight));
            path.cubicTo(4.177F/25 *mWidth,4.725F/34 *mHeight,
                    3.451F/25*mWidth,10.150F/34 *mHeight,
                    2.947F/25 *mWidth,14.446F/34*mHeight);
            path.cubicTo(1.335F/25*mWidth,23.292F/34*mHeight,
                    -0.597F/25*mWidth,29.940F/34*mHeight,
                    4.061F/25*mWidth,32.425F/34*mHeight);
            path.cubicTo(4.832F/25*mWidth,32.836F/34*mHeight,
                    5.727F/25*mWidth,33.017F/34*mHeight,
                    6.576F/25*mWidth,32.812F/34*mHeight);
            path.cubicTo(10.156F/25*mWidth,31.947F/34*mHeight,
                    15.810F/25*mWidth,26.944F/34*mHeight,
                    11.775F/25*mWidth,20.930F/34*mHeight);
        }else if(flowType==11){
            //自定义图标11
            path.moveTo((float) (84.967 / 87 * mWidth), (float) (2.277 / 75 * mHeight));
            path.cubicTo(80.052F / 87 * mWidth, 4.049F / 75 * mHeight,
                    74.888F / 87 * mWidth, 6.334F / 75 * mHeight,
                    74.039F / 87 * mWidth, 17.417F / 75 * mHeight );
            path.lineTo((float) (74.039 / 87 * mWidth), (float) (17.417 / 75 * mHeight));

            path.cubicTo( 73.147F  / 87 * mWidth,  29.053F / 75 * mHeight,
                    76.460F  / 87 * mWidth,  41.258F / 75 * mHeight,
                    72.990F  / 87 * mWidth,  52.401F / 75 * mHeight);
            path.cubicTo( 71.019F  / 87 * mWidth,  58.730F / 75 * mHeight,
                    65.830F  / 87 * mWidth,  64.255F / 75 * mHeight,
                    52.539F  / 87 * mWidth,  68.916F / 75 * mHeight);
            path.cubicTo( 29.714F  / 87 * mWidth,  76.922F / 75 * mHeight,
                    10.961F  / 87 * mWidth,  71.214F / 75 * mHeight,
                    2.094F   / 87 * mWidth,  68.916F / 75 * mHeight);
        }else {
            // Any flowType outside 1 to 11 throws here; because initPath runs from onSizeChanged,
            // an unsupported flow_type attribute surfaces at the first layout.
            throw new IllegalArgumentException("Unsupported flow type!!!!!!!");
        }

        // forceClosed false keeps the path open, so its length covers only the drawn segments and
        // adds no closing line back to the start.
        pathMeasure = new PathMeasure(path, false);
        // With a zero width or height every point collapses to one spot and the length is zero, so
        // no animator is built in that case.
        if(pathMeasure.getLength() <= 0) return;
        updateAnimation();
    }

    /**
     * 更新动画
     */
    private void updateAnimation() {
        // Removing the old animator's listeners stops it from writing into the shared point arrays
        // once it is replaced.
        if (valueAnimator != null && valueAnimator.isRunning()) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
        if(pathMeasure == null) return;
        float length = pathMeasure.getLength();
        // buffer is the distance spanned by the whole streak, count points at 1.5 pixels each;
        // with count 100 it is 150. It is captured once here, so a later setCount changes how many
        // points are sampled but not this buffer until updateAnimation runs again.
        int buffer = (int) (count * 1.5f);
        if (!flowReverse) {
            // Animating up to length + buffer lets the head run past the end by a full streak
            // length; forward runs increase the distance and reversed runs decrease it.
            valueAnimator = ValueAnimator.ofFloat(0, length + buffer);
        } else {
            valueAnimator = ValueAnimator.ofFloat(length + buffer, 0);
        }
        valueAnimator.setDuration(mAnimationTime);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // areaDoorFlag stays true only during the first pass through the buffer zone, and
            // hasReverse makes the range change below happen at most once per animator.
            boolean areaDoorFlag = true;
            boolean hasReverse = false;
            float[] pos = new float[2];

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // On the first pass, PathMeasure pins distances below zero to the path start, so
                // the streak grows out of the start point; with buffer 150 and value 30, pairs 0
                // to 20 spread over distances 30 down to 0 and pairs 21 to 99 sit on the start
                // point.
                if (value < buffer) { //进入缓冲区
                    if (areaDoorFlag) {
                        for (int i = count - 1; i >= 0; i--) {
                            pathMeasure.getPosTan(value - i * 1.5f, pos, null);
                            linePoints2[i * 2] = pos[0];
                            linePoints2[i * 2 + 1] = pos[1];
                        }
                    } else {
                        //重新开始动画，正向时跳过缓冲区
                        if (!flowReverse && !hasReverse) {
                            hasReverse = true;
                            animation.setFloatValues(buffer, length + buffer);
                        }
                        for (int i = count - 1; i >= 0; i--) {
                            pathMeasure.getPosTan(value - i * 1.5f + buffer, pos, null);
                            linePoints2[i * 2] = pos[0];
                            linePoints2[i * 2 + 1] = pos[1];
                        }
                    }
                } else {
                    // On its first frame a reversed animator narrows its range to end at buffer
                    // instead of 0, so its repeats never enter the buffer zone.
                    if (flowReverse && !hasReverse) {
                        hasReverse = true;
                        animation.setFloatValues(length + buffer, buffer);
                    }
                    areaDoorFlag = false;
                    for (int i = count - 1; i >= 0; i--) {
                        // Distances past the end wrap to the path start, so a streak crossing the
                        // end continues from the beginning; with length 200, count 100 and value
                        // 300, pair 0 lands at 100 while pair 99 lands at 151.5.
                        if (value - i * 1.5f < length) {
                            pathMeasure.getPosTan(value - i * 1.5f, pos, null);
                        } else {
                            pathMeasure.getPosTan(value - i * 1.5f - length, pos, null);
                        }
                        linePoints2[i * 2] = pos[0];
                        linePoints2[i * 2 + 1] = pos[1];
                    }
                }
                // Forward motion leads with pair 0, so the body is the first count - tailCount
                // pairs; reversed motion leads with the highest pairs, so the body starts after
                // the first tailCount pairs.
                if (!flowReverse) {
                    if ((count - tailCount) * 2 >= 0)
                        System.arraycopy(linePoints2, 0, linePoints1, 0, (count - tailCount) * 2);
                } else {
                    if (count * 2 - tailCount * 2 >= 0)
                        System.arraycopy(linePoints2, tailCount * 2
                                , linePoints1, 0, count * 2 - tailCount * 2);
                }
                // Schedules the redraw for the next display frame so onDraw reads the arrays just
                // filled.
                postInvalidateOnAnimation();
            }
        });
        valueAnimator.start();
    }

    /**
     * Before initPaint has run the color is only stored, and the paints pick it up when
     * onSizeChanged creates them; otherwise it shows from the next frame drawn.
     */
    public void setFlowPathColor(int flowPathColor) {
        this.flowPathColor = flowPathColor;
        if(mPointPaint != null){
            mPointPaint.setColor(flowPathColor);
        }
        if(mPointTailPaint != null){
            mPointTailPaint.setColor(flowPathColor);
        }
    }

    /**
     * Rebuilding the path also creates a fresh animator with the new direction; before the view
     * has a size, the path length is zero and no animator starts.
     */
    public void setFlowReverse(boolean flowReverse) {
        this.flowReverse = flowReverse;
        updatePath();
    }

    public void setCount(int count) {
        this.count = count;
        // The arrays are reallocated only when count > tailCount >= 0. Otherwise they keep their
        // previous sizes.
        if(count > tailCount && tailCount >= 0){
            linePoints1 = new float[(count - tailCount) * 2];
            linePoints2 = new float[count * 2];
        }
    }

    /**
     * Like setCount, this neither restarts the animator nor changes buffer; the arrays are
     * replaced at once and the listener fills the new ones on its next frame.
     */
    public void setTailCount(int tailCount) {
        this.tailCount = tailCount;
        if(count > tailCount && tailCount >= 0){
            linePoints1 = new float[(count - tailCount) * 2];
            linePoints2 = new float[count * 2];
        }
    }

    /**
     * Rebuilds geometry and animation from the current mWidth, mHeight and flowType.
     */
    public void updatePath() {
        initPath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints exist only after onSizeChanged, so nothing is drawn before the first layout.
        if(mPointPaint == null) return;
        canvas.drawPoints(linePoints1, mPointPaint);
        // When tailCount is not below count there is no body and tail split, so only linePoints1
        // is drawn.
        if (count <= tailCount) return;
        if (!flowReverse) {
            for (int i = 0; i < tailCount*2-1; i+=2) {
                // i steps over even indices 0 to tailCount * 2 - 2, one per tail point; with
                // tailCount 40 the alpha falls from 255 at the first tail point to 7 at the last.
                mPointTailPaint.setAlpha(255 - (i * 255 / (tailCount*2)));
                canvas.drawPoint(linePoints2[(count - tailCount) * 2 + i],
                        linePoints2[(count - tailCount) * 2 + 1 + i], mPointTailPaint);
            }
        } else {
            for (int i = 0; i < tailCount*2-1; i+=2) {
                // Reversed streaks trail with the low pairs, so alpha rises from 0 at pair 0 to
                // 248 at pair 39 for tailCount 40.
                mPointTailPaint.setAlpha((i * 255 / (tailCount*2)));
                canvas.drawPoint(linePoints2[i],
                        linePoints2[i + 1], mPointTailPaint);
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
        // Detaching discards the animator, so reattaching rebuilds it from the existing
        // PathMeasure without recomputing the path.
        if (valueAnimator == null && pathMeasure != null && pathMeasure.getLength() > 0) {
            updateAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling and dropping listeners stops per-frame sampling and redraw requests while the
        // view is off screen.
        if (valueAnimator != null) {
            valueAnimator.cancel();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * A mutable pair of float coordinates with public fields.
     */
    public static class Point {
        public float X;
        public float Y;

        public Point(float x, float y) {
            X = x;
            Y = y;
        }
    }
}
