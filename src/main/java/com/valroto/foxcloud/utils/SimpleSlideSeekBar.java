/*
 * Draws a one-thumb horizontal slider with an optional tick ruler, and maps the thumb's pixel
 * position to a value between smallValue and bigValue. The constructor reads the XML attributes.
 * init then scales the thumb bitmaps and reserves top space for text. onMeasure derives the track
 * geometry (lineStart, lineEnd, lineLength) from the measured width. Touch events and setProgress
 * move slideLowX, and each move goes through updateRange, which turns the pixel back into
 * smallRange and reports it to the listener. onDraw rebuilds the track, gradient progress, thumb
 * and value label from these shared fields on every frame.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valroto.foxapp.two.R;

public class SimpleSlideSeekBar extends View {

    /**
     * 默认线段长度
     */
    private int lineLength = 500;

    /**
     * 默认线段底色
     */
    private int inColor = Color.BLUE;

    /**
     * 默认外侧颜色
     */
    private int outColor = Color.BLUE;

    /**
     * 默认刻度颜色
     */
    private int ruleColor = Color.BLUE;

    /**
     * 默认刻度字体颜色
     */
    private int ruleTextColor = Color.BLUE;

    /**
     * 刻度距离左边距离
     */
    private int paddingLeft = 50;

    /**
     * 刻度距离右边距离
     */
    private int paddingRight = 50;

    /**
     * 刻度距离顶部的距离
     */
    private int paddingTop = 30;

    /**
     * 刻度距离底部的距离
     */
    private int paddingBottom = 10;

    /**
     * 线段的左侧开始位移
     */
    private int lineStart = 50;

    /**
     * 线段的右侧开始位移
     */
    private int lineEnd = 500 + 50;

    /**
     * 滑块距离左侧距离
     */
    private int slideLowX;

    /**
     * 滑块距离右侧距离
     */
    private int slideBigX;

    /**
     * 左侧按钮图片
     */
    private Bitmap bitmapLow;

    /**
     * 右侧按钮图片
     */
    private Bitmap bitmapBig;

    /**
     * 按钮图片高度
     */
    private int imageHeight;

    /**
     * 按钮图片宽度
     */
    private int imageWidth;

    /**
     * 按钮图片高度
     */
    private int bitmapHeight;

    /**
     * 按钮图片宽度
     */
    private int bitmapWidth;

    /**
     * 线条的宽度
     */
    private int lineWidth;

    /**
     * 线条高度
     */
    private int lineY;

    /**
     * 最大值范围
     */
    private int bigValue = 100;

    /**
     * 最小值范围
     */
    private int smallValue = 0;

    /**
     * 单位
     */
    private String unit = "°";

    /**
     * 刻度的等分份数
     */
    private int equal = 20;

    /**
     * 刻度单位
     */
    private String ruleUnit = " ";

    /**
     * 刻度字体大小
     */
    private int ruleTextSize = 20;

    /**
     * 刻度线条的高度
     */
    private int ruleLineHeight = 20;

    /**
     * Pixel size of the value label above the thumb. It stays 0 unless the seekbarTextSize
     * attribute is set, and init adds it to paddingTop.
     */
    private int textSize;

    /**
     * 字体颜色
     */
    private int textColor;

    /**
     * 滑块当前值
     */
    private float smallRange;

    /**
     * 最大值
     */
    private float bigRange;

    /**
     * 底下刻度是否可用
     */
    private boolean hasRule;

    /**
     * These paints are created lazily on the first draw and reused on later frames.
     */
    private Paint paintRule;

    private Paint linePaint;

    private Paint bitmapPaint;

    private Paint textPaint;

    private Paint textPaintLow;

    /**
     * Baseline y of the value label, recomputed in onDraw from lineY on every frame.
     */
    private int textHeight;

    private int textHeightLow;

    private boolean isLowerMoving = false;
    private boolean isUpperMoving = false;

    private onRangeListener onRangeListener;

    /**
     * Receives the current value after every touch down or move, setMax, setMin and setProgress.
     * updateRange runs on each event, so the same value can arrive several times in a row.
     */
    public interface onRangeListener {
        void onRange(float valueLow);
    }

    public SimpleSlideSeekBar(Context context) {
        this(context, null);
    }

    public SimpleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only attributes actually present in the XML are visited, because the loop walks
     * getIndexCount and getIndex. Absent attributes keep the field initializers, so the default
     * arguments passed to the getters below are rarely used.
     */
    public SimpleSlideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleSlideSeekBar, defStyleAttr, 0);
        int count = ta.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.DoubleSlideSeekBar_imageheight:
                    imageHeight = (int) ta.getDimension(attr, dip2px(getContext(), 20));
                    break;
                case R.styleable.DoubleSlideSeekBar_imagewidth:
                    imageWidth = (int) ta.getDimension(attr, dip2px(getContext(), 20));
                    break;
                case R.styleable.DoubleSlideSeekBar_inColor:
                    inColor = ta.getColor(attr, Color.BLACK);
                    break;
                case R.styleable.DoubleSlideSeekBar_outColor:
                    outColor = ta.getColor(attr, Color.YELLOW);
                    break;
                case R.styleable.DoubleSlideSeekBar_lineHeight:
                    lineWidth = (int) ta.getDimension(attr, dip2px(getContext(), 10));
                    break;
                case R.styleable.DoubleSlideSeekBar_smallValue:
                    smallValue = ta.getInteger(attr, 100);
                    break;
                case R.styleable.DoubleSlideSeekBar_bigValue:
                    bigValue = ta.getInteger(attr, 100);
                    break;
                case R.styleable.DoubleSlideSeekBar_seekbarTextColor:
                    textColor = ta.getColor(attr, Color.BLUE);
                    break;
                case R.styleable.DoubleSlideSeekBar_seekbarTextSize:
                    textSize = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.DoubleSlideSeekBar_imageLow:
                    // getResourceId returns the referenced drawable id, and init falls back to the
                    // launcher icon whenever the bitmap is still null.
                    bitmapLow = BitmapFactory.decodeResource(getResources(), ta.getResourceId(attr, 0));
                    break;
                case R.styleable.DoubleSlideSeekBar_imageBig:
                    bitmapBig = BitmapFactory.decodeResource(getResources(), ta.getResourceId(attr, 0));
                    break;
                case R.styleable.DoubleSlideSeekBar_unit:
                    unit = ta.getString(attr);
                    break;
                case R.styleable.DoubleSlideSeekBar_hasRule:
                    hasRule = ta.getBoolean(attr, false);
                    break;
                case R.styleable.DoubleSlideSeekBar_equal:
                    equal = ta.getInt(attr, 10);
                    break;
                case R.styleable.DoubleSlideSeekBar_ruleUnit:
                    ruleUnit = ta.getString(attr);
                    break;
                case R.styleable.DoubleSlideSeekBar_ruleTextSize:
                    ruleTextSize = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
                    break;
                case R.styleable.DoubleSlideSeekBar_ruleLineHeight:
                    ruleLineHeight = (int) ta.getDimension(attr, dip2px(getContext(), 10));
                    break;
                case R.styleable.DoubleSlideSeekBar_ruleColor:
                    ruleColor = ta.getColor(attr, Color.BLUE);
                    break;
                case R.styleable.DoubleSlideSeekBar_ruleTextColor:
                    ruleTextColor = ta.getColor(attr, Color.BLUE);
                    break;
                default:
                    break;
            }
        }
        // init must come after the attribute loop: it scales the thumbs to imagewidth/imageheight
        // and enlarges paddingTop by the text sizes just read.
        ta.recycle();
        init();
    }

    /**
     * 计算滑块的当前值
     *
     * @param x
     * @return
     */
    private float computRange(float x) {
        // Linear map from track pixel to value. With lineStart 70, lineLength 460, range 0–100 and
        // x 300, the result is (300-70)*100/460 = 50. The arithmetic is float, so fractions
        // survive until onDraw rounds them with %.0f.
        float xx = x - lineStart;
        return  + xx * (bigValue - smallValue) / lineLength + smallValue;
    }

    /**
     * dp转px
     *
     * @param context
     * @param dpValue
     * @return
     */
    public int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel; at density 2.75, 20dp gives
        // 55.5, returned as 55.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Content height is paddingTop (already enlarged in init for text and ruler) plus
     * paddingBottom, the thumb height and 10px. An EXACTLY spec grows to at least that height; any
     * other mode returns the smaller of the offered size and the content height.
     */
    private int getMyMeasureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (MeasureSpec.EXACTLY == mode) {
            return Math.max(size, paddingTop + paddingBottom + bitmapHeight + 10);
        } else {
            return Math.min(size, paddingTop + paddingBottom + bitmapHeight + 10);
        }
    }

    /**
     * 设置刻度最大值
     *
     * @param maxProgress
     */
    public void setMax(int maxProgress) {
        // The thumb keeps its pixel position, so updateRange reports a new value for the same spot
        // instead of moving the thumb.
        this.bigValue = maxProgress;
        updateRange();
        postInvalidate();
    }

    /**
     * 设置刻度最小值
     *
     * @param minProgress
     */
    public void setMin(int minProgress) {
        // As in setMax, the pixel position is kept and the value is re-derived against the new
        // lower bound.
        this.smallValue = minProgress;
        updateRange();
        postInvalidate();
    }

    /**
     * 设置单位
     *
     * @param unit
     */
    public void setUnit(String unit) {
        // Only the label text changes, so no range update or listener call is made.
        this.unit = unit;
        postInvalidate();
    }

    /**
     * Example with both paddings 50, a 40px thumb and an exact width of 600: length 600,
     * lineLength 600-100-40 = 460, lineStart 50+20 = 70, lineEnd 460+50+20 = 530. The half-thumb
     * insets keep the thumb bitmap inside the padding at both ends. Non-EXACTLY specs take the
     * smaller of the offered size and, here, 180px (both paddings plus two thumb widths).
     */
    private int getMyMeasureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int length;
        if (MeasureSpec.EXACTLY == mode) {
            length = Math.max(size, paddingLeft + paddingRight + 2 * bitmapWidth);
        } else {
            length = Math.min(size, paddingLeft + paddingRight + 2 * bitmapWidth);
        }
        lineLength = length - paddingLeft - paddingRight - bitmapWidth;
        lineEnd = lineLength + paddingLeft + bitmapWidth / 2;
        lineStart = paddingLeft + bitmapWidth / 2;
        // Every measure pass places the thumb at the current value and the upper marker at lineEnd.
        slideBigX = lineEnd;
        // Re-deriving slideLowX from smallRange keeps the shown value when the width changes. It
        // also carries a setProgress made before layout, computed against the default 50/500
        // geometry, over to the real track.
        slideLowX = lineStart + (int) ((smallRange - smallValue) * lineLength / (bigValue - smallValue));
        return length;
    }

    /**
     * 初始化
     */
    private void init() {
        // Without imageLow or imageBig attributes, the thumbs fall back to the launcher icon.
        if (bitmapLow == null) {
            bitmapLow = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
        if (bitmapBig == null) {
            bitmapBig = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
        bitmapHeight = bitmapLow.getHeight();
        bitmapWidth = bitmapLow.getWidth();
        // A factor of 1 leaves a dimension as it is when the attribute is absent or 0. For
        // example, a 144px source with imagewidth 60 is scaled by about 0.417.
        float scaleWidth = imageWidth > 0 ? (float) imageWidth / bitmapWidth : 1f;
        float scaleHeight = imageHeight > 0 ? (float) imageHeight / bitmapHeight : 1f;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        bitmapLow = Bitmap.createBitmap(bitmapLow, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // Both thumbs use the low thumb's source width and height as the region, and the same
        // matrix.
        bitmapBig = Bitmap.createBitmap(bitmapBig, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        // Width and height are read again after scaling because all layout math works with the
        // scaled size.
        bitmapHeight = bitmapLow.getHeight();
        bitmapWidth = bitmapLow.getWidth();
        slideLowX = lineStart;
        slideBigX = lineEnd;
        smallRange = smallValue;
        bigRange = bigValue;
        // Reserves room for the value label, or for the taller of the label and the ruler's text
        // plus tick. This adds to paddingTop, so init must run only once.
        if (hasRule) {
            paddingTop += Math.max(textSize, ruleTextSize + ruleLineHeight);
        } else {
            paddingTop += textSize;
        }
    }

    /**
     * 画刻度
     *
     * @param canvas
     */
    protected void drawRule(Canvas canvas) {
        // Paint settings are applied again on every call because the color switches between tick
        // and text inside the loop.
        if (paintRule == null) {
            paintRule = new Paint();
        }
        paintRule.setStrokeWidth(1);
        paintRule.setTextSize(ruleTextSize);
        paintRule.setTextAlign(Paint.Align.CENTER);
        paintRule.setAntiAlias(true);
        // 单位刻度
        int unitStep = Math.max(1, (bigValue - smallValue) / equal);
        float x;
        int startY;
        for (int i = smallValue; i <= bigValue; i += unitStep) {
            // Integer arithmetic truncates the tick position before it is stored in the float.
            x = lineStart + lineLength * (i - smallValue) / (bigValue - smallValue);
            // Ticks rise ruleLineHeight above the track, and each centered label's baseline sits
            // at the top of its tick.
            startY = lineY - ruleLineHeight;
            paintRule.setColor(ruleColor);
            canvas.drawLine(x, lineY, x, startY, paintRule);
            // text
            paintRule.setColor(ruleTextColor);
            canvas.drawText(String.valueOf(i) + ruleUnit, x, startY, paintRule);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track sits near the bottom. With height 120, paddingBottom 10 and a 40px thumb,
        // lineY is 90 and the label baseline textHeight is 90-20-20 = 50.
        lineY = getHeight() - paddingBottom - bitmapHeight / 2;
        textHeight = lineY - bitmapHeight / 2 - 20;
        textHeightLow = lineY + bitmapHeight / 2 + 50;
        if (hasRule) {
            drawRule(canvas);
        }

        // 画线段
        if (linePaint == null) {
            linePaint = new Paint();
        }
        // The gradient ends at the thumb, so it is rebuilt each frame to span the current
        // progress.
        int[] bgColors = new int[]{Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF")};
        LinearGradient linearGradientLine = new LinearGradient(lineStart, lineY, (float) slideLowX, lineY, bgColors, null, Shader.TileMode.CLAMP);
        // 底部线
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineWidth);

        // The shader is cleared first because the paint is reused; a gradient left from the
        // previous frame would take precedence over inColor.
        linePaint.setShader(null);
        linePaint.setColor(inColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        // The rest of the track, from thumb to end, is drawn first and the progress part second,
        // so the thumb bitmap drawn afterwards lies on top of both.
        canvas.drawLine(slideLowX, lineY, lineEnd, lineY, linePaint);
        // 进度线
        linePaint.setShader(linearGradientLine);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawLine(lineStart, lineY, slideLowX, lineY, linePaint);
        // 画滑块图片
        if (bitmapPaint == null) {
            bitmapPaint = new Paint();
        }
        // Centers the bitmap on (slideLowX, lineY).
        canvas.drawBitmap(bitmapLow, slideLowX - bitmapWidth / 2, lineY - bitmapHeight / 2, bitmapPaint);
        if (textPaint == null) {
            textPaint = new Paint();
        }
        // 画滑块上方的数值
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // %.0f rounds the float value to a whole number, and the label starts at the thumb's left
        // edge.
        canvas.drawText(String.format("%.0f" + unit, smallRange), slideLowX - bitmapWidth / 2, textHeight, textPaint);
        if (textPaintLow == null) {
            textPaintLow = new Paint();
        }
        // 底部文字画笔
        textPaintLow.setColor(textColor);
        textPaintLow.setTextSize(textSize);
        textPaintLow.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is measured first because it also lays out the track and the thumb position;
        // height does not depend on it.
        setMeasuredDimension(getMyMeasureWidth(widthMeasureSpec), getMyMeasureHeight(heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The method always returns true, so this view keeps receiving the rest of the gesture.
        super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // A drag moves the thumb only when the finger is at least one thumb width from its
                // center and on the track. With the thumb at 200 and a 40px bitmap, x 220 leaves
                // it in place while x 240 moves it. Beyond either end, the thumb snaps to that
                // end.
                if ((x >= (slideLowX + bitmapWidth) && x <= lineEnd) || (x <= slideLowX - bitmapWidth) && x >= lineStart) {
                    slideLowX = (int) x;
                } else if (x > lineEnd) {
                    slideLowX = lineEnd;
                } else if (x < lineStart) {
                    slideLowX = lineStart;
                }
                // Runs even when the position did not change, so the listener can receive the same
                // value again.
                updateRange();
                postInvalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from intercepting the drag until the finger lifts or
                // the gesture is cancelled.
                getParent().requestDisallowInterceptTouchEvent(true);
                // A press within half a thumb height of the track jumps the thumb to x. A press
                // left or right of the track clamps to the nearer end even when it is off the line
                // vertically. Any other press leaves the thumb where it is.
                boolean lineFlag = Math.abs(y - lineY) < (bitmapHeight / 2);
                if (x >= lineStart && x <= lineEnd && lineFlag) {
                    slideLowX = (int) x;
                } else if (x < lineStart) {
                    slideLowX = lineStart;
                } else if (x > lineEnd) {
                    slideLowX = lineEnd;
                }
                updateRange();
                postInvalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return true;
    }

    private void updateRange() {
        // Every change of slideLowX goes through here, which keeps smallRange in step with the
        // pixel position and notifies the listener.
        smallRange = computRange(slideLowX);
        if (onRangeListener != null) {
            onRangeListener.onRange(smallRange);
        }
    }

    public void setOnRangeListener(onRangeListener onRangeListener) {
        this.onRangeListener = onRangeListener;
    }

    public void setProgress(int progress) {
        // Clamps to [smallValue, bigValue], then maps with integer math: lineStart 70, lineLength
        // 460, range 0–100 and progress 50 give 70 + 50*460/100 = 300.
        if (progress <= smallValue) {
            progress = smallValue;
        }
        if (progress >= bigValue) {
            progress = bigValue;
        }
        slideLowX = lineStart + (progress - smallValue) * lineLength / (bigValue - smallValue);
        // The reported value is derived back from the pixel, so it can differ from progress. With
        // progress 33, 33*460/100 truncates to 151, x becomes 221 and the value is about 32.83,
        // shown as 33.
        updateRange();
        postInvalidate();
    }
}
