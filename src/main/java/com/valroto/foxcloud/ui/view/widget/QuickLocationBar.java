/*
 * Splits the height into 26 equal cells, draws one letter centred in each, and maps a touch's y to
 * a cell; choose remembers the last reported cell, so sliding within one letter reports nothing
 * new.
 */
package com.valroto.foxcloud.ui.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z index bar beside a list: touching or sliding over a letter reports it to the
 * listener once per change of letter.
 */
public class QuickLocationBar extends View {

    public interface OnTouchLetterChangedListener {
        void touchLetterChanged(String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchLetterChangedListener listener;
    /**
     * -1 means no letter has been reported yet, so the first cell touched is always reported.
     */
    private int choose = -1;

    public QuickLocationBar(Context context) {
        this(context, null);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 12sp, so it follows the user's font scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Subtracting half of ascent plus descent puts the glyphs' vertical middle, not their
            // baseline, at the cell's centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Clearing choose on release lets the next touch report the same letter again.
            choose = -1;
            return true;
        }
        // Height 520 and y 150 give 150 / 520 × 26 = 7.5, truncated to 7, "H". A finger slid past
        // either end gives an index outside 0..25, which is ignored, though a small negative y
        // truncates to 0, "A".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (index >= 0 && index < LETTERS.length && index != choose) {
            choose = index;
            if (listener != null) listener.touchLetterChanged(LETTERS[index]);
        }
        return true;
    }
}
