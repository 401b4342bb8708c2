/*
 * Draws a text view whose background is a GradientDrawable built from styled XML attributes, and
 * paints its own extra text string over the normal TextView content. The constructor reads every
 * attribute once into fields and sets up the paint. onDraw then rebuilds the background from those
 * fields on each pass and draws the stored text. The setters only change fields, so a caller sets
 * the solid color or text and then calls updateView so the next draw uses the new values.
 */
package com.valroto.foxcloud.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;

/**
 * 显示形状的view
 */
public class ShapeRoundTextView extends androidx.appcompat.widget.AppCompatTextView {
    private Paint mPaint;

    private int mStorkColor;//边框颜色
    private float mStorkWidth;//边框宽度
    /**
     * Passed straight to GradientDrawable.setShape, whose RECTANGLE, OVAL, LINE and RING constants
     * are 0 to 3 in that order.
     */
    private int mShapeType;//形状（0：矩形，1：椭圆，2：线，3：环）
    private int mSolidColor;//实心颜色
    private float mCornersRadius;//矩形圆角
    private float mTopLeftRadius;//左上角圆角
    private float mTopRightRadius;//右上角圆角
    private float mBottimLeftRadius;//左下角圆角
    private float mBottomRightRadius;//右下角圆角

    private int mDashGap;//虚线间隔 mDashGap = 0是实线；
    private int mDashWidth;//虚线宽度

    private String mText;//文本内容
    private int mTextSize;//文本字体大小
    private int mTextColor;//文本字体颜色

    private int centerColor;

    private int mStartColor;//渐变开始颜色
    private int mEndColor;//渐变结束颜色
    /**
     * Passed to setGradientType, whose LINEAR, RADIAL and SWEEP constants are 0, 1 and 2.
     */
    private int mGradientType;//渐变类型（0：线性渐变，1：辐射渐变，2：扫描线性渐变）

    private int nowColor = this.getCurrentTextColor();

    public ShapeRoundTextView(Context context) {
        this(context, null);
    }

    public ShapeRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray shapeDrawable = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShapeRoundTextView, 0, 0);
        mText = shapeDrawable.getString(R.styleable.ShapeRoundTextView_text);
        // Read as a plain integer and later given to Paint.setTextSize, so the value is in raw
        // pixels and is not scaled by screen density; it is 12 when the attribute is absent.
        mTextSize = shapeDrawable.getInteger(R.styleable.ShapeRoundTextView_text_size, 12);
        mStorkWidth = shapeDrawable.getDimension(R.styleable.ShapeRoundTextView_stork_width, 0);
        mTextColor = shapeDrawable.getColor(R.styleable.ShapeRoundTextView_text_color, 0);
        mStorkColor = shapeDrawable.getColor(R.styleable.ShapeRoundTextView_stork_color, 0);
        mStartColor = shapeDrawable.getColor(R.styleable.ShapeRoundTextView_star_color, 0);
        // 中间颜色取自开始颜色属性
        centerColor = shapeDrawable.getColor(R.styleable.ShapeRoundTextView_star_color, 0);
        mEndColor = shapeDrawable.getColor(R.styleable.ShapeRoundTextView_end_color, 0);
        mShapeType = shapeDrawable.getInteger(R.styleable.ShapeRoundTextView_shape_type, 0);
        mSolidColor = shapeDrawable.getColor(R.styleable.ShapeRoundTextView_solid_color, 0);
        mCornersRadius = shapeDrawable.getDimension(R.styleable.ShapeRoundTextView_corners_radius, 0);
        mTopLeftRadius = shapeDrawable.getDimension(R.styleable.ShapeRoundTextView_top_left_radius, 0);
        mTopRightRadius = shapeDrawable.getDimension(R.styleable.ShapeRoundTextView_top_right_radius, 0);
        mBottimLeftRadius = shapeDrawable.getDimension(R.styleable.ShapeRoundTextView_bottom_left_radius, 0);
        mBottomRightRadius = shapeDrawable.getDimension(R.styleable.ShapeRoundTextView_bottom_right_radius, 0);
        mDashGap = shapeDrawable.getInteger(R.styleable.ShapeRoundTextView_dash_gap, 0);
        mDashWidth = shapeDrawable.getInteger(R.styleable.ShapeRoundTextView_dash_width, 0);
        mGradientType = shapeDrawable.getInteger(R.styleable.ShapeRoundTextView_gradient_type, 0);
        shapeDrawable.recycle();//释放资源
        init();
    }

    /**
     * 获得正常状态下的shape
     */
    private Drawable getNormalDrawable() {
        GradientDrawable normalGradientDrawable = new GradientDrawable();
        normalGradientDrawable.setShape(mShapeType);
        normalGradientDrawable.setCornerRadius(mCornersRadius);//设置矩形的圆角半径,只有当矩形圆角半径都相等的时候,该方法才有效。
        // A nonzero uniform radius wins. Only when it is 0 are the four per-corner values applied,
        // each repeated as an x and a y radius; for example top-left 8 with the others 0 rounds
        // only that corner.
        if (mCornersRadius == 0) {
            normalGradientDrawable.setCornerRadii(new float[]{mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius, mBottomRightRadius, mBottomRightRadius, mBottimLeftRadius, mBottimLeftRadius}); //设置每个角不同的半径,依次是左上，右上，右下，左下
        }
        // The float width is truncated to whole pixels, so a 2.7 px width gives a 2 px border.
        normalGradientDrawable.setStroke((int) mStorkWidth, mStorkColor, mDashWidth, mDashGap);//设置边线,虚线的宽度,虚线的间隔。其中dashWidth是代表实线长度！而dashGap是虚线间距的长度；当dashGap 为0时为实线。
        normalGradientDrawable.setColor(mSolidColor);//设置实心颜色
        // setColors below replaces the solid color set just above, so a solid color of 0 acts as
        // unset and the gradient is drawn instead.
        if (mSolidColor == 0) {
            //如果实心颜色为0时,加载渐变色
            normalGradientDrawable.setGradientType(mGradientType);//设置渐变方式
            normalGradientDrawable.setColors(new int[]{mStartColor, centerColor, mEndColor});//设置渐变色的开始颜色、中间颜色和结束颜色
            normalGradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);//设置渐变的方向,TL_BR为从左上角到右下角。
        }
        return normalGradientDrawable;
    }

    /**
     * 初始化
     */
    private void init() {
        mPaint = new Paint();
        mPaint.setTextSize(mTextSize);
        mPaint.setColor(mTextColor);
    }

    /**
     * Overrides View's hook for reporting a solid background and returns the configured solid
     * color, which is 0 when the attribute is absent.
     */
    @Override
    public int getSolidColor() {
        return mSolidColor;
    }

    public String getmText() {
        return mText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is replaced from the current fields on every draw, which is how a changed
        // solid color shows up once the view is invalidated.
        setBackground(getNormalDrawable());
        if (mText != null) {
            if (!mText.isEmpty()) {
                Rect rect = new Rect();
                mPaint.getTextBounds(mText, 0, mText.length(), rect);
                // The text starts at the left padding. Its baseline is half the view height plus
                // half the text bounds height, using integer division: a 40 px tall view with 15
                // px bounds gives 20 + 7 = 27. It is drawn after super.onDraw, so it lies over any
                // TextView text.
                canvas.drawText(mText, this.getPaddingLeft(), this.getHeight() / 2 + rect.height() / 2, mPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }

    public void setSolidColor(int solidColor) {
        mSolidColor = solidColor;
    }

    public void setmText(String mText) {
        this.mText = mText;
    }

    /**
     * setSolidColor and setmText do not redraw on their own; calling this afterwards triggers
     * onDraw, which rebuilds the background and redraws the text.
     */
    public void updateView() {
        invalidate();
    }
}
