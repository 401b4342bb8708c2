/*
 * Horizontal progress bar with rounded corners: a dark full-width track and a gradient fill whose
 * width follows the progress value. The size comes from onSizeChanged, and setData stores a new
 * value and redraws.
 */
package com.valroto.foxcloud.ui.view.widget.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class DownloadProgress extends View {
    /**
     * Percentage of the width to fill; it is 50 until setData is called.
     */
    private int mProgress = 50;
    private int mWidth,mHeight;
    private Context mContext;
    private int[] mColorArray;

    public DownloadProgress(Context context) {
        super(context);
        mContext = context;
    }
    public DownloadProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }
    public DownloadProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }
    public DownloadProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
    }
    private float dipToPx(float dip){
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adds half a pixel away from zero on top of the scaled value, so 8 dip at density 2 gives
        // 16.5.
        return dip * density + (dip >= 0 ? 1 : -1) * 0.5f;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Eight radii, one x and y pair for each corner, all set to 8 dip.
        float[] rectAry = new float[]{dipToPx(8),dipToPx(8),dipToPx(8),dipToPx(8),
                dipToPx(8),dipToPx(8),dipToPx(8),dipToPx(8)};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, mWidth, mHeight), rectAry, Path.Direction.CW);
        // Clipping happens before any drawing, so both rectangles are trimmed to the rounded
        // shape, including a fill wider than the view.
        canvas.clipPath(path);

        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#000000"));
        RectF rectF = new RectF(0,0,mWidth,mHeight);
        canvas.drawRect(rectF,paint);
        // The fill width is the progress share of the view width; for example, 50 on a 300 px view
        // gives 150 px. Values over 100 stay clipped to the view.
        float width = mProgress / (float)100 * mWidth;

        mColorArray = new int[]{Color.parseColor("#5C77FF"),Color.parseColor("#4FE1FF")};
        Shader shader = new LinearGradient(0, 0, 0, mWidth, mColorArray, null,
                Shader.TileMode.MIRROR);
        paint.setShader(shader);
        RectF rectF2 = new RectF(0,0,width,mHeight);
        canvas.drawRect(rectF2,paint);
        canvas.save();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width and height stay zero until the first layout, so any earlier draw paints nothing.
        mWidth = w;
        mHeight = h;
    }

    public void setData(int progress){
        mProgress = progress;
        invalidate();
    }
}
