/*
 * The constructor reads the custom attributes once into fields, and applyBackground turns those
 * fields into a new GradientDrawable that replaces the view's background. The background is
 * replaced only if a start or stroke colour is given in XML, or later through setStartColor or
 * setEndColor; otherwise the inherited background stays. Colours fall back in a chain: the end
 * colour defaults to the start colour, and the stroke colour defaults to the end colour.
 */
package com.valroto.foxcloud.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.valroto.foxapp.two.R;

/**
 * Text on a rounded background built from the layout: filled with the start-to-end gradient when
 * m_is_full, otherwise an outline of m_stroke_width in m_gradient_color_daw. m_gradient_shape 1
 * makes it an oval.
 */
public class MyRoundTextView extends AppCompatTextView {
    private int startColor;
    private int endColor;
    private int strokeColor;
    private float corners;
    private int shape;
    private boolean full;
    private int strokeWidth;

    public MyRoundTextView(Context context) {
        this(context, null);
    }

    public MyRoundTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyRoundTextView);
        startColor = ta.getColor(R.styleable.MyRoundTextView_m_gradient_color_start, Color.TRANSPARENT);
        endColor = ta.getColor(R.styleable.MyRoundTextView_m_gradient_color_end, startColor);
        strokeColor = ta.getColor(R.styleable.MyRoundTextView_m_gradient_color_daw, endColor);
        // The default radius is 6dp converted to pixels, for example 18px at density 3.0.
        corners = ta.getDimension(R.styleable.MyRoundTextView_m_gradient_corners, 6 * getResources().getDisplayMetrics().density);
        shape = ta.getInt(R.styleable.MyRoundTextView_m_gradient_shape, 0);
        full = ta.getBoolean(R.styleable.MyRoundTextView_m_is_full, true);
        // The width is truncated to whole pixels.
        strokeWidth = (int) ta.getDimension(R.styleable.MyRoundTextView_m_stroke_width, 0);
        // The text colour changes only when this attribute is present; otherwise the inherited
        // text style is kept.
        if (ta.hasValue(R.styleable.MyRoundTextView_m_gradient_text_color)) {
            setTextColor(ta.getColor(R.styleable.MyRoundTextView_m_gradient_text_color, Color.WHITE));
        }
        boolean styled = ta.hasValue(R.styleable.MyRoundTextView_m_gradient_color_start)
                || ta.hasValue(R.styleable.MyRoundTextView_m_gradient_color_daw);
        // Recycled after the last read, so the TypedArray must not be used past this point.
        ta.recycle();
        if (styled) applyBackground();
    }

    /** Colour at the start (left) of the filled background. */
    public void setStartColor(int color) {
        startColor = color;
        applyBackground();
    }

    /** Colour at the end (right) of the filled background. */
    public void setEndColor(int color) {
        endColor = color;
        applyBackground();
    }

    private void applyBackground() {
        GradientDrawable background = new GradientDrawable();
        // Any shape value other than 1 gives a rectangle.
        background.setShape(shape == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        background.setCornerRadius(corners);
        if (full) {
            background.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            background.setColors(new int[]{startColor, endColor});
        } else {
            background.setColor(Color.TRANSPARENT);
        }
        // An outline always gets a stroke of at least 1px: m_stroke_width 0 with m_is_full false
        // draws a 1px outline. A filled background gets a stroke only when its width is positive.
        if (strokeWidth > 0 || !full) {
            background.setStroke(Math.max(strokeWidth, 1), strokeColor);
        }
        setBackground(background);
    }
}
