/*
 * Draws a centred row of circles, one per page: the count comes from the indicator_count attribute
 * or setmIndicatorItemCount, and the highlighted dot from setmCurrentSeletedPosition. Size and
 * colours are read once from XML attributes. Neither setter calls invalidate, so a change shows at
 * the view's next draw.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.valroto.foxapp.two.R;

/** Page dots under the plant pager: one dot per page, the current page's dot in the selected colour. */
public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mIndicatorItemCount;
    private int mCurrentSeletedPosition;
    private final float radius;
    private final float distance;
    private final int selectColor;
    private final int unselectColor;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        mIndicatorItemCount = ta.getInt(R.styleable.IndicatorView_indicator_count, 0);
        // Defaults when the attribute is absent: a radius of 3dp and an edge-to-edge gap of 8dp
        // between dots.
        radius = ta.getDimension(R.styleable.IndicatorView_indicator_radius, 3 * density);
        distance = ta.getDimension(R.styleable.IndicatorView_indicator_distance, 8 * density);
        selectColor = ta.getColor(R.styleable.IndicatorView_select_indicator_color, Color.WHITE);
        unselectColor = ta.getColor(R.styleable.IndicatorView_unselect_indicator_color, 0xFF5F6368);
        ta.recycle();
    }

    public void setmIndicatorItemCount(int count) {
        mIndicatorItemCount = count;
    }

    public void setmCurrentSeletedPosition(int position) {
        mCurrentSeletedPosition = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one dot's diameter plus vertical padding; width is whatever the parent offers.
        int height = (int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With zero or one page, nothing is drawn.
        if (mIndicatorItemCount <= 1) return;
        float step = radius * 2 + distance;
        // The row is count × step − distance wide and centred, ignoring horizontal padding: radius
        // 6, distance 16, 3 dots and width 300 give step 28, row 68, first centre (300 − 68) / 2 +
        // 6 = 122, then 150 and 178.
        float x = (getWidth() - (mIndicatorItemCount * step - distance)) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < mIndicatorItemCount; i++) {
            // A position outside 0..count−1 leaves every dot unselected.
            paint.setColor(i == mCurrentSeletedPosition ? selectColor : unselectColor);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
