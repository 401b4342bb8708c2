/*
 * Draws a 270-degree ring gauge: a filled centre circle, a background arc, a gradient progress arc
 * from the lower left, a centred degree label and an optional thumb image at the end of the
 * progress arc. reload picks a mode that sets three shared scales: outRange (progress at full
 * sweep), range (added to progress for the label) and inRange (thumb angle shift). setProgress
 * clamps to that mode's limits, and setProgressAdd and setProgressDelete read the mode, so reload
 * must run first. onDraw recomputes the centre, thumb point and shader from mProgress on every
 * pass. With dragging enabled, touches on the arc become progress through calDegreeByPosition, and
 * setBroadcast sends the label value with a "stopNsv" or "canNsv" flag.
 */
package com.valroto.foxcloud.ui.view.widget.progress;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valroto.foxapp.two.R;

public class CircleProgress extends View {
    // 总进度
    private int mTotalProgress = 100;

    // 当前进度
    private int mProgress;
    // 当前进度
    private int mCurrentProgress;

    // 进度条的宽度
    private float mStrokeWidth;

    // 画笔对象
    private Paint mBackPaint;
    private Paint mCirclePaint;
    private Paint mProgPaint;
    private Paint mTextPaint;
    /**
     * 圆环的颜色
     */
    private int mRingColor;

    /**
     * 圆环背景的颜色
     */
    private int mRingBgColor;

    // 圆环半径
    private float mRingRadius;

    /*
     * 圆形的颜色
     */
    private int mCircleColor;

    /**
     * 圆的半径
     */
    private float mRadius;

    // 圆心坐标
    private int mXCenter;
    private int mYCenter;
    // 文字宽度
    private float mTxtWidth;
    // 文字高度
    private float mTxtHeight;

    /**
     * 这个是旋转的图片
     */
    private Drawable mThumbDrawable;
    // 图片
    private Bitmap mThumbBitmap;
    private Paint mThumbPaint;
    private boolean mThumbRotatable;
    //图片宽度
    private float mThumbWith;
    //图片高度
    private float mThumbHeight;

    private Point mThumbPoint = new Point();
    private boolean mFirst = true;

    /**
     * 是否可拖动
     */
    private boolean draggingEnabled = false;
    private int downBtCenterx, downBtCenterY, buttonRadius;
    private int upBtCenterX, upBtCenterY;
    /**
     * Scale for the current mode, defaulting to reload's Cooling values; inRange is chosen so
     * progress 0 puts the thumb near the arc start.
     */
    private int range = 5, outRange = 25;
    private double inRange = 4.5;
    private int[] mColorArray;
    /**
     * 整个圆弧占多少角度
     */
    private static final int ARC_FULL_DEGREE = 270;
    private SweepGradient sweepGradient;
    private int startColor;
    private int endColor;


    /**
     * Attributes are read before initVariable because the text size and thumb scaling there depend
     * on mRadius and the thumb size.
     */
    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initVariable();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray interpolator = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgress, 0, 0);
        mRadius = interpolator.getDimension(R.styleable.CircleProgress_radius, 80);
        mStrokeWidth = interpolator.getDimension(R.styleable.CircleProgress_strokeWidth, 10);
        mCircleColor = interpolator.getColor(R.styleable.CircleProgress_circleColor, -1);
        mRingColor = interpolator.getColor(R.styleable.CircleProgress_ringColor, -1);
        mRingBgColor = interpolator.getColor(R.styleable.CircleProgress_ringBgColor, -1);
        mThumbDrawable = interpolator.getDrawable(R.styleable.CircleProgress_thumb);
        mThumbRotatable = interpolator.getBoolean(R.styleable.CircleProgress_thumbRotatable, false);
        mThumbHeight = interpolator.getDimension(R.styleable.CircleProgress_thumbHeight, 50);
        mThumbWith = interpolator.getDimension(R.styleable.CircleProgress_thumbWidth, 50);
        // The ring is centred half a stroke outside the circle, so its inner edge meets the
        // circle: radius 80 and stroke 10 give 85, with the stroke covering 80 to 90.
        mRingRadius = mRadius + mStrokeWidth / 2;

        mBackPaint = new Paint();
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackPaint.setAntiAlias(true);  //消除锯齿
        mBackPaint.setDither(true);//设置抖动
        mBackPaint.setStrokeWidth(mStrokeWidth);
        // The -1 colour defaults are opaque white as ARGB ints.
        mBackPaint.setColor(mRingBgColor);

        mProgPaint = new Paint();
        mProgPaint.setStyle(Paint.Style.STROKE);
        mProgPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgPaint.setAntiAlias(true);  //消除锯齿
        mProgPaint.setDither(true);//设置抖动
        mProgPaint.setStrokeWidth(mStrokeWidth);
        startColor = interpolator.getColor(R.styleable.CircleProgress_mStartColor, Color.parseColor("#FF4B33"));
        endColor = interpolator.getColor(R.styleable.CircleProgress_mEndColor, Color.parseColor("#FF7033"));
        // mXCenter and mYCenter are still 0 here because onDraw has not run; onDraw replaces this
        // shader whenever it draws progress.
        sweepGradient = new SweepGradient(mXCenter-mRingRadius, mYCenter+mRingRadius, startColor, endColor);
        mProgPaint.setShader(sweepGradient);
        // Recycled only after the last attribute read, since the TypedArray cannot be used
        // afterwards.
        interpolator.recycle();
    }

    private void initVariable() {
        // 圆圈背景画笔设置
        mCirclePaint = new Paint();
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mCircleColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        // 拖动图片画笔
        mThumbPaint = new Paint();
        mThumbPaint.setAntiAlias(true);

        // 文字画笔设置
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(Color.WHITE);
        // Text size is half the circle radius, e.g. 80 gives 40.
        mTextPaint.setTextSize(mRadius / 2);
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // onDraw places the baseline a quarter of this height below the centre to roughly centre
        // the label vertically.
        mTxtHeight = (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);

        if (mThumbDrawable != null) {
            mThumbBitmap = drawableToBitmap(mThumbDrawable);
            mThumbPoint = new Point();
            // Scaling to the thumb size makes the bitmap's half sizes in drawRotateBitmap match
            // the mThumbWith/2 and mThumbHeight/2 offsets onDraw passes.
            mThumbBitmap = zoomImg(mThumbBitmap, (int) (mThumbWith), (int) (mThumbHeight));
        }
    }
    /**
     * Returns true if (x,y) lies near the ring and within the arc's angular range.
     */
    private boolean checkOnArc(float x, float y) {
        float distance = calDistance(x, y, mXCenter, mYCenter);
        float angle = calDegreeByPosition(x, y);
        // Accepts a band of 5/12 of the ring radius on each side, e.g. ring radius 84 accepts
        // distances 49 to 119, and 8 degrees past each arc end; setProgress clamps the overshoot.
        return distance > mRingRadius - mRingRadius / 12 * 5 &&
                distance < mRingRadius + mRingRadius / 12 * 5 &&
                angle >= -8 && angle <= ARC_FULL_DEGREE + 8;
    }

    /**
     * 通过传进来的坐标  计算出角度
     */
    private float calDegreeByPosition(float x, float y) {
        // Angle is measured clockwise on screen from straight below the centre: below gives 0,
        // left 90, above 180 after the +180, right 270 after the +360. At y == mYCenter the
        // division gives an infinite ratio, so left yields 90 and right -90 with no branch
        // applied.
        float degree = (float) (Math.atan(1.0f * (mXCenter - x) / (y - mYCenter)) /
                Math.PI * 180);
        if (y < mYCenter) {
            //taget的正负90度区域
            degree += 180;
        } else if (y > mYCenter && x > mXCenter) {
            //taget的负90度区域
            degree += 360;
        }
        // Shifting by 45 makes 0 the arc start at lower left and 270 its end at lower right, e.g.
        // a touch straight above the centre returns 135, mid-arc; the right-hand horizontal case
        // becomes -135, which checkOnArc rejects.
        degree-=45;
        return degree;
    }
    double mLastAngleR;
    private String isMode;

    private float calDistance(float x1, float y1, float x2, float y2) {
        float disX = x1 - x2;
        float disY = y1 - y2;
        return (float) Math.sqrt(disX * disX + disY * disY);
    }
    private long startTime = 0;
    private boolean isADDOrDetele=false;

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre comes from the view size on each draw; checkOnArc reads these fields, so
        // touches before the first draw test against (0,0).
        mXCenter = getWidth() / 2;
        mYCenter = getHeight() / 2;
        int realProgress = mProgress;
        // Thumb angle example for Cooling: progress 0 gives 4.5/25 = 0.18 of 270, 48.6 degrees;
        // progress 25 gives 318.6, close to the arc ends at 45 and 315 degrees from below.
        float scaleRealProgress = (float) (realProgress + inRange) / (outRange);
        double angle = scaleRealProgress * ARC_FULL_DEGREE / 180 * Math.PI;
        if (mThumbPoint != null) {
            // With minus sine and plus cosine, angle 0 lies below the centre and grows clockwise,
            // the same convention calDegreeByPosition uses before subtracting 45.
            mThumbPoint.x = (int) (mXCenter - mRingRadius * Math.sin(angle));
            mThumbPoint.y = (int) (mYCenter + mRingRadius * Math.cos(angle));
        }

        // 绘制圆
        canvas.drawCircle(mXCenter, mYCenter, mRadius, mCirclePaint);
        // 绘制圆环背景
        RectF oval = new RectF();
        oval.left = (mXCenter - mRingRadius);
        oval.top = (mYCenter - mRingRadius);
        oval.right = mRingRadius * 2 + (mXCenter - mRingRadius);
        oval.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);

        // In drawArc 0 is three o'clock and angles run clockwise, so -225 starts at lower left and
        // the 270 sweep ends at lower right.
        canvas.drawArc(oval, -225, ARC_FULL_DEGREE, false, mBackPaint);
        float sweep = 0;
        // The -10 that setProgress stores when no mode is set takes the else branch, which draws
        // dashes shifted 20 pixels right.
        if (mProgress>-1) {
            RectF oval1 = new RectF();
            oval1.left = (mXCenter - mRingRadius);
            oval1.top = (mYCenter - mRingRadius);
            oval1.right = mRingRadius * 2 + (mXCenter - mRingRadius);
            oval1.bottom = mRingRadius * 2 + (mYCenter - mRingRadius);
            // The gradient is centred on the thumb point and rebuilt each draw, so colour setters
            // and progress changes show on the next pass.
            sweepGradient = new SweepGradient(mThumbPoint.x, mThumbPoint.y, startColor, endColor);
            mProgPaint.setShader(sweepGradient);
            // 绘制进度环
            if (mThumbRotatable) {

                // Label is progress plus the mode offset, e.g. Cooling progress 10 shows "15°";
                // mCurrentProgress keeps it for the broadcast extras.
                String txt = (mProgress+range) + "°";
                mCurrentProgress=mProgress+range;
                // The flag set by setProgressAdd or setProgressDelete is acted on here, after the
                // new label value is computed, so the broadcast carries the stepped value;
                // setBroadcast clears it.
                if (isADDOrDetele){
                    setBroadcast("canNsv");
                }
                mTxtWidth = mTextPaint.measureText(txt, 0, txt.length());
                canvas.drawText(txt, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
                // Sweep example: Cooling progress 10 gives 10/25 × 270 = 108 degrees.
                sweep = (float) mProgress / outRange * ARC_FULL_DEGREE;
                canvas.drawArc(oval1, -225, sweep, false, mProgPaint);
            } else {
                // Without a rotatable thumb no progress arc is drawn, only the dashes.
                String txt ="--°";
                mTxtWidth = mTextPaint.measureText(txt, 0, 3);
                canvas.drawText(txt, mXCenter - mTxtWidth / 2, mYCenter + mTxtHeight / 4, mTextPaint);
            }

            // 绘制thumb bitmap
            if (mThumbBitmap != null && mThumbRotatable) {
                // The thumb turns with the sweep, and the top-left corner for a thumb centred on
                // mThumbPoint is passed.
                drawRotateBitmap(canvas, mThumbPaint, mThumbBitmap, sweep,
                        mThumbPoint.x - mThumbWith / 2, mThumbPoint.y- mThumbHeight / 2 );
            }
        }else {
            String txt ="--°";
            mTxtWidth = mTextPaint.measureText(txt, 0, 3);
            canvas.drawText(txt, mXCenter-mTxtWidth / 2+20, mYCenter + mTxtHeight / 4, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With dragging off, touches get the default View handling.
        if (!draggingEnabled) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (checkOnArc(x, y)) {
                    // Example for Cooling: a touch straight above the centre gives 135/270 × 25 =
                    // 12.5, truncated to 12, shown as 17°.
                    int realProgress = (int) (calDegreeByPosition(x, y) / ARC_FULL_DEGREE * outRange);
                    mProgress = realProgress;
                    setProgress(mProgress);
                    isDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    if (checkOnArc(x, y)) {
                        int realProgress = (int) (calDegreeByPosition(x, y) / ARC_FULL_DEGREE * outRange);
                        mProgress = realProgress;
                        setProgress(mProgress);
                        // While the finger stays on the arc "stopNsv" is sent; leaving the band
                        // ends the drag with "canNsv".
                        setBroadcast("stopNsv");
                    } else {
                        setBroadcast("canNsv");
                        isDragging = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                setBroadcast("canNsv");
                isDragging = false;
                break;
        }
        // Returning true consumes ACTION_DOWN, so MOVE and UP keep arriving here.
        return true;
    }
    private boolean isDragging = false;
    /**
     * The extras carry mCurrentProgress, which only onDraw sets and only when the thumb is
     * rotatable.
     */
    private void setBroadcast(String canNsvOrStopNsv) {
        Intent intent = new Intent("DeviceHeatPump_move");
        intent.putExtra("progress", mCurrentProgress);
        intent.putExtra("isStopNsv", canNsvOrStopNsv);
        getContext().sendBroadcast(intent);
        isADDOrDetele=false;
    }

    public boolean getIsDragging(){
        return isDragging;
    }

    /**
     * A null or unknown mode leaves the scales and isMode as they were; the current progress is
     * not re-clamped until the next setProgress.
     */
    public void reload(String isRefresh) {
        if (isRefresh == null) {
            return;
        }
        if (isRefresh.equals("Heating")) {
            isMode="Heating";
            outRange = 65;
            inRange = 11;
            range = 20;
        } else if (isRefresh.equals("Cooling")) {
            isMode="Cooling";
            outRange = 25;
            inRange = 4.5;
            range = 5;
        } else if (isRefresh.equals("Auto")) {
            isMode="Auto";
            outRange = 80;
            inRange = 13.5;
            range = 5;
        } else if (isRefresh.equals("DHW")) {
            isMode="DHW";
            outRange = 55;
            inRange = 9.5;
            range = 30;
        } else if (isRefresh.equals("DHW-dis")) {
            isMode="DHW-dis";
            outRange = 20;
            inRange = 3.5;
            range = 60;
        }
        postInvalidate();
    }

    /**
     * 设置是否可拖动
     */
    public void setDraggingEnabled(boolean draggingEnabled) {
        this.draggingEnabled = draggingEnabled;
    }

    /**
     * No invalidate here; the colour is used when onDraw next rebuilds the shader.
     */
    public void setEndColor(int color) {
        this.endColor=color;
    }
    public void setStartColor(int color) {
        this.startColor=color;
    }

    /**
     * Each upper clamp equals that mode's outRange from reload, so the sweep never exceeds 270
     * degrees. A non-null mode not listed stores progress unclamped; with no mode the argument is
     * ignored and -10 stored.
     */
    public void setProgress(int progress) {
        if (isMode==null){
            mProgress = -10;
        }else {
            if (isMode.equals("Heating")) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 65) {
                    progress = 65;
                }
            } else if (isMode.equals("Cooling")) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 25) {
                    progress = 25;
                }
            } else if (isMode.equals("Auto")) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 80) {
                    progress = 80;
                }
            } else if (isMode.equals("DHW")) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 55) {
                    progress = 55;
                }
            } else if (isMode.equals("DHW-dis")) {
                if (progress < 0) {
                    progress = 0;
                }
                if (progress > 20) {
                    progress = 20;
                }
            }
            this.mProgress = progress;
        }
        postInvalidate();
    }

    public void setThumbRotatable(boolean thumbRotatable) {
        this.mThumbRotatable = thumbRotatable;
    }

    /**
     * 将Drawable转化为Bitmap
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        // ARGB_8888 keeps transparency; fully opaque drawables use RGB_565 without alpha. The
        // intrinsic sizes must be positive, since Bitmap.createBitmap rejects zero or negative
        // sizes.
        Bitmap bitmap = Bitmap
                .createBitmap(drawable.getIntrinsicWidth(), drawable
                                .getIntrinsicHeight(),
                        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                                : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    /**
     * Scale factors are target over source per axis, e.g. 100×100 to 50×50 gives 0.5 each; the
     * true flag turns on filtering.
     */
    public Bitmap zoomImg(Bitmap bm, int newWidth, int newHeight) {
// 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
// 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
// 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
// 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    private void drawRotateBitmap(Canvas canvas, Paint paint, Bitmap bitmap, float degrees, float x, float y)
    {
        Matrix matrix = new Matrix();
        int w = bitmap.getWidth() / 2;
        int h = bitmap.getHeight() / 2;
        // Moving the bitmap centre to the origin first makes the rotation turn it about its own
        // centre.
        matrix.postTranslate(-w,-h);
        // Rotation is the sweep minus 45 degrees.
        matrix.postRotate(degrees-45);
        
        // Adding w and h to the top-left point puts the centre back on the thumb point; the fixed
        // -25 and +20 pixel shifts are added after rotation, so they are not rotated.
        matrix.postTranslate(x + w-25, y + h+20);

        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * The bounds match the label range progress + range from reload, e.g. Cooling shows 5 to 30,
     * so steps up are taken only for 5 to 29 and the result stays at most 30.
     */
    public void setProgressAdd(int progress) {
        if (isMode.equals("Cooling")) {
            if (progress < 30 && progress > 4) {
                isADDOrDetele=true;
                setProgress(mProgress + 1);
            }
        } else if (isMode.equals("Heating")) {
            if (progress < 85 && progress > 19) {
                isADDOrDetele=true;
                setProgress(mProgress + 1);
            }
        } else if (isMode.equals("Auto")) {
            if (progress < 85 && progress > 4) {
                isADDOrDetele=true;
                setProgress(mProgress + 1);
            }
        } else if (isMode.equals("DHW")) {
            if (progress < 85 && progress > 29) {
                isADDOrDetele=true;
                setProgress(mProgress + 1);
            }
        } else if (isMode.equals("DHW-dis")) {
            if (progress < 80 && progress > 59) {
                isADDOrDetele=true;
                setProgress(mProgress + 1);
            }
        }
    }

    /**
     * Bounds are one higher than in setProgressAdd, e.g. Cooling steps down only for 6 to 30, so
     * the label does not fall below its minimum.
     */
    public void setProgressDelete(int progress) {
        if (isMode.equals("Cooling")) {
            if (progress < 31 && progress > 5 ) {
                isADDOrDetele=true;
                setProgress(mProgress - 1);
            }
        } else if (isMode.equals("Heating")) {
            if (progress < 86&& progress > 20) {
                isADDOrDetele=true;
                setProgress(mProgress - 1);
            }
        } else if (isMode.equals("Auto")) {
            if (progress < 86 && progress > 5) {
                isADDOrDetele=true;
                setProgress(mProgress - 1);
            }
        } else if (isMode.equals("DHW")) {
            if (progress < 86 && progress > 30) {
                isADDOrDetele=true;
                setProgress(mProgress - 1);
            }
        } else if (isMode.equals("DHW-dis")) {
            if (progress < 81 && progress > 60) {
                isADDOrDetele=true;
                setProgress(mProgress - 1);
            }
        }
    }
}
