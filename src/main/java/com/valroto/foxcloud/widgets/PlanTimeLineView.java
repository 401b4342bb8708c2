/*
 * Draws a day as a horizontal strip of coloured bars, one for each "start-end" range in the
 * off-peak, shoulder and peak lists given to setData. Utils.time12ToLong converts both ends of a
 * range, which are then placed on a 24-hour x scale. The band sets the bar height: off-peak is
 * shortest, shoulder taller, peak full height. onSizeChanged stores the size that every draw
 * reads, and setData swaps the lists and requests a redraw.
 */
package com.valroto.foxcloud.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valroto.foxcloud.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlanTimeLineView extends View {
    private Paint mPaint;
    private Context mContext;
    private int mHeight;
    private int mWidth;
    private int mPeakColor = Color.parseColor("#E02020");
    private int mOffPeakColor = Color.parseColor("#51DAFF");
    private int mShoulderColor = Color.parseColor("#0091FF");

    /**
     * Empty by default, so a draw before setData paints nothing. setData keeps the lists it is
     * given, and a null list would fail on size() while drawing.
     */
    private List<String> mPeakList = new ArrayList<>();
    private List<String> mOffPeakList = new ArrayList<>();
    private List<String> mShoulderList = new ArrayList<>();

    public PlanTimeLineView(Context context) {
        super(context);
        init(context);
    }

    public PlanTimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlanTimeLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PlanTimeLineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

    }

    private void drawOffPeak(Canvas canvas) {
        mPaint.setColor(mOffPeakColor);
        for (int i = 0; i < mOffPeakList.size(); i++) {
            // Each entry needs a '-'. The text before it is the start and the text after it is the
            // end; without one, times has a single element and times[1] throws.
            String[] times = mOffPeakList.get(i).split("-");
            String timeStart = times[0];
            String timeEnd = times[1];
            long startLong = Utils.time12ToLong(timeStart);
            long endLong = Utils.time12ToLong(timeEnd);

            float x1 = getXlength(startLong);
            float x2 = getXlength(endLong);

            // Bars rise from the bottom to 46/64 of the height. On a 64-pixel view the top edge is
            // y = 46, so the bar is 18 pixels tall.
            float y1 = 46 * 1f / 64 * mHeight;
            float y2 = mHeight * 1f;
            canvas.drawRect(new RectF(x1, y1, x2, y2), mPaint);
        }

    }

    private void drawShoulder(Canvas canvas) {
        mPaint.setColor(mShoulderColor);
        for (int i = 0; i < mShoulderList.size(); i++) {
            String[] times = mShoulderList.get(i).split("-");
            String timeStart = times[0];
            String timeEnd = times[1];
            long startLong = Utils.time12ToLong(timeStart);
            long endLong = Utils.time12ToLong(timeEnd);

            float x1 = getXlength(startLong);
            float x2 = getXlength(endLong);

            // Shoulder bars start at 28/64 of the height, for example y = 28 on a 64-pixel view,
            // so they stand 36 pixels tall.
            float y1 = 28 * 1f / 64 * mHeight;
            float y2 = mHeight * 1f;
            canvas.drawRect(new RectF(x1, y1, x2, y2), mPaint);
        }
    }

    private void drawPeak(Canvas canvas) {
        mPaint.setColor(mPeakColor);
        for (int i = 0; i < mPeakList.size(); i++) {
            String[] times = mPeakList.get(i).split("-");
            String timeStart = times[0];
            String timeEnd = times[1];
            long startLong = Utils.time12ToLong(timeStart);
            long endLong = Utils.time12ToLong(timeEnd);

            float x1 = getXlength(startLong);
            float x2 = getXlength(endLong);

            float y2 = 1f * mHeight;
            canvas.drawRect(new RectF(x1, 0, x2, y2), mPaint);
        }
    }

    private float getXlength(long value) {
        // Treats the value as minutes in a 1440-minute day. 720 gives a ratio of 0.5, so on a
        // 300-pixel view the x is 150. Before onSizeChanged mWidth is 0, and every bar has zero
        // width.
        float ratio = value * 1f / (24 * 60);
        return ratio * mWidth;
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initPaint();
        // This order sets the stacking: peak is painted last, so where ranges overlap it covers
        // the shorter bars.
        drawOffPeak(canvas);
        drawShoulder(canvas);
        drawPeak(canvas);
        canvas.save();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
    }

    public void setData(List<String>peak,List<String>offPeak,List<String>shoulder){
        mPeakList=peak;
        mOffPeakList=offPeak;
        mShoulderList=shoulder;
        invalidate();
    }
}
