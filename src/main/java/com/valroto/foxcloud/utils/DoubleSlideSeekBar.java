/*
 * Draws a track with two draggable thumbs and keeps their values in the range read from the layout
 * attributes. onSizeChanged fixes the track's pixel ends, which xOf and valueOf use to convert
 * between values and x positions. A touch picks a thumb into moving, each move updates that
 * thumb's value through moveTo, reports both values and redraws. setProgress places both thumbs
 * from code and reports them too.
 */
package com.valroto.foxcloud.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.valroto.foxapp.two.R;

import java.util.Locale;

/**
 * Two-thumb range bar of the heat pump curve screens: the lower thumb cannot pass the upper one,
 * each shows its value above it, and every move reports the range to the listener. Reads the same
 * DoubleSlideSeekBar attributes as its one-thumb sibling {@link SimpleSlideSeekBar}.
 */
public class DoubleSlideSeekBar extends View {

    public interface onRangeListener {
        /**
         * low and big arrive unrounded, on every setProgress and every touch move.
         */
        void onRange(float low, float big);
    }

    private int smallValue = 0;
    private int bigValue = 100;
    private int inColor = Color.BLUE;
    private int outColor = Color.YELLOW;
    private int lineWidth;
    private int thumbSize;
    private int textColor = Color.BLUE;
    private int textSize;
    private String unit = "°";
    private Bitmap bitmapLow;
    private Bitmap bitmapBig;

    /**
     * Current thumb values in the bar's units, starting at the full range and kept so that
     * smallValue ≤ lowValue ≤ highValue ≤ bigValue.
     */
    private float lowValue;
    private float highValue;
    /**
     * Pixel x of the track ends, set in onSizeChanged; the whole value range is spread across this
     * span.
     */
    private int lineStart;
    private int lineEnd;
    /** 1 while the lower thumb is dragged, 2 for the upper one, 0 otherwise. */
    private int moving;
    private onRangeListener onRangeListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleSlideSeekBar(Context context) {
        this(context, null);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSlideSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        lineWidth = dp(4);
        thumbSize = dp(20);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DoubleSlideSeekBar, defStyleAttr, 0);
        smallValue = ta.getInteger(R.styleable.DoubleSlideSeekBar_smallValue, smallValue);
        bigValue = ta.getInteger(R.styleable.DoubleSlideSeekBar_bigValue, bigValue);
        inColor = ta.getColor(R.styleable.DoubleSlideSeekBar_inColor, inColor);
        outColor = ta.getColor(R.styleable.DoubleSlideSeekBar_outColor, outColor);
        lineWidth = (int) ta.getDimension(R.styleable.DoubleSlideSeekBar_lineHeight, lineWidth);
        thumbSize = (int) ta.getDimension(R.styleable.DoubleSlideSeekBar_imagewidth, thumbSize);
        textColor = ta.getColor(R.styleable.DoubleSlideSeekBar_seekbarTextColor, textColor);
        textSize = ta.getDimensionPixelSize(R.styleable.DoubleSlideSeekBar_seekbarTextSize, textSize);
        if (ta.hasValue(R.styleable.DoubleSlideSeekBar_unit)) unit = ta.getString(R.styleable.DoubleSlideSeekBar_unit);
        // The bitmaps are decoded after imagewidth has been read because thumb() scales them to
        // thumbSize.
        bitmapLow = thumb(ta.getResourceId(R.styleable.DoubleSlideSeekBar_imageLow, 0));
        bitmapBig = thumb(ta.getResourceId(R.styleable.DoubleSlideSeekBar_imageBig, 0));
        ta.recycle();
        lowValue = smallValue;
        highValue = bigValue;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private Bitmap thumb(int resId) {
        // No resource (0), or one that does not decode, gives null, and drawThumb then paints an
        // outColor circle of the same size.
        if (resId == 0) return null;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, thumbSize, thumbSize, true);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setOnRangeListener(onRangeListener onRangeListener) {
        this.onRangeListener = onRangeListener;
    }

    /** Places both thumbs, each clamped to the range, the lower one not above the upper one. */
    public void setProgress(int low, int big) {
        // The upper value is clamped first so the lower one can be clamped below it:
        // setProgress(80, 30) on 0-100 gives 30 and 30.
        highValue = Math.max(smallValue, Math.min(bigValue, big));
        lowValue = Math.max(smallValue, Math.min(highValue, low));
        updateRange();
        invalidate();
    }

    private void updateRange() {
        if (onRangeListener != null) onRangeListener.onRange(lowValue, highValue);
    }

    private float xOf(float value) {
        // Linear map: with range 0-100 and a track from 50 to 550 px, value 40 lands at 50 + 40 ×
        // 500 / 100 = 250.
        return lineStart + (value - smallValue) * (lineEnd - lineStart) / (float) (bigValue - smallValue);
    }

    private float valueOf(float x) {
        // x is clamped to the track first, so a finger past either end gives exactly smallValue or
        // bigValue; with the numbers above, x = 800 gives 100.
        float clamped = Math.max(lineStart, Math.min(lineEnd, x));
        return smallValue + (clamped - lineStart) * (bigValue - smallValue) / (float) (lineEnd - lineStart);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the value text, an 8 dp gap, the thumb and 4 dp below it; the width is whatever
        // the parent offers.
        int wanted = getPaddingTop() + getPaddingBottom() + textSize + dp(8) + thumbSize + dp(4);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both ends are inset by half a thumb plus 12 dp so a thumb at either end, and its centred
        // label, stay inside the view.
        lineStart = getPaddingLeft() + thumbSize / 2 + dp(12);
        lineEnd = w - getPaddingRight() - thumbSize / 2 - dp(12);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The track runs through the thumb centres, half a thumb plus 2 dp above the bottom
        // padding.
        float lineY = getHeight() - getPaddingBottom() - dp(2) - thumbSize / 2f;
        float lowX = xOf(lowValue);
        float highX = xOf(highValue);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setShader(null);
        linePaint.setColor(inColor);
        // The whole track is drawn in inColor first, then the stretch between the thumbs is
        // painted over it with the gradient.
        canvas.drawLine(lineStart, lineY, lineEnd, lineY, linePaint);
        // The gradient ends at least 1 px after it starts, so it keeps a length when both thumbs
        // sit at the same spot.
        linePaint.setShader(new LinearGradient(lowX, lineY, Math.max(highX, lowX + 1), lineY,
                Color.parseColor("#5C77FF"), Color.parseColor("#4FE1FF"), Shader.TileMode.CLAMP));
        canvas.drawLine(lowX, lineY, highX, lineY, linePaint);
        drawThumb(canvas, bitmapLow, lowX, lineY);
        drawThumb(canvas, bitmapBig, highX, lineY);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        float textY = lineY - thumbSize / 2f - dp(6);
        // %.0f rounds only the label: a value of 39.6 shows as 40 with the unit, while the
        // listener gets 39.6.
        canvas.drawText(String.format(Locale.getDefault(), "%.0f", lowValue) + unit, lowX, textY, textPaint);
        canvas.drawText(String.format(Locale.getDefault(), "%.0f", highValue) + unit, highX, textY, textPaint);
    }

    private void drawThumb(Canvas canvas, Bitmap bitmap, float x, float y) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2f, y - bitmap.getHeight() / 2f, null);
        } else {
            thumbPaint.setColor(outColor);
            canvas.drawCircle(x, y, thumbSize / 2f, thumbPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag until the finger lifts.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The nearer thumb follows the finger; on a tie the one on the finger's side does.
                float toLow = Math.abs(x - xOf(lowValue));
                float toHigh = Math.abs(x - xOf(highValue));
                // With both thumbs at one spot, a touch left of it takes the lower thumb and a
                // touch right of it the upper one, so they can be pulled apart in either
                // direction.
                moving = toLow < toHigh || (toLow == toHigh && x < xOf(lowValue)) ? 1 : 2;
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No thumb is held after the finger lifts, so moveTo changes no value until the
                // next ACTION_DOWN picks one.
                moving = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    private void moveTo(float x) {
        float value = valueOf(x);
        if (moving == 1) {
            // A dragged thumb stops at the other one instead of crossing it.
            lowValue = Math.min(value, highValue);
        } else if (moving == 2) {
            highValue = Math.max(value, lowValue);
        }
        updateRange();
        invalidate();
    }
}
