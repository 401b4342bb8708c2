/*
 * Progress is a float kept between min and max. A touch maps its x linearly onto the track, which
 * is inset by the thumb radius at each end, and every change notifies the listener and redraws.
 */
package com.xw.repo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

/**
 * Stand-in for BubbleSeekBar (library not served): a horizontal seek bar from min to max with a
 * round thumb; while the thumb is dragged a bubble above it shows the value. It reads the layout
 * attributes bsb_min, bsb_max, bsb_progress, bsb_track_color, bsb_second_track_color,
 * bsb_thumb_color, bsb_bubble_color, bsb_bubble_text_color and bsb_hide_bubble (declared with
 * the app's attributes) and reports the value to its OnProgressChangedListener, on each move and
 * when the finger is lifted.
 */
public class BubbleSeekBar extends View {
    /**
     * Only these nine attributes are read. The library's other bsb_ attributes, such as
     * bsb_track_size or bsb_section_count, have no effect in this stub.
     */
    private static final String[] ATTRS = {"bsb_min", "bsb_max", "bsb_progress", "bsb_track_color",
            "bsb_second_track_color", "bsb_thumb_color", "bsb_bubble_color", "bsb_bubble_text_color", "bsb_hide_bubble"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float min = 0f;
    private float max = 100f;
    private float progress;
    private int trackColor = 0xFFD5D5D5;
    private int secondTrackColor = 0xFF1E88E5;
    private int thumbColor = 0xFF1E88E5;
    private int bubbleColor = 0xFF1E88E5;
    private int bubbleTextColor = Color.WHITE;
    private boolean hideBubble;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);
    }

    /**
     * An OnProgressChangedListener that does nothing, for overriding what is needed.
     */
    public abstract static class OnProgressChangedListenerAdapter implements OnProgressChangedListener {
        @Override
        public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        }

        @Override
        public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        }
    }

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        readAttributes(context, attrs);
        progress = Math.max(min, Math.min(max, progress));
    }

    /**
     * The attribute ids are looked up by name: they are the app's, as its attrs declare them.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return;
        }
        int[][] ids = new int[ATTRS.length][2];
        int found = 0;
        for (int i = 0; i < ATTRS.length; i++) {
            int id = getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) {
                ids[found][0] = id;
                ids[found][1] = i;
                found++;
            }
        }
        if (found == 0) {
            return;
        }
        int[][] present = Arrays.copyOf(ids, found);
        Arrays.sort(present, (a, b) -> Integer.compare(a[0], b[0]));
        int[] styleable = new int[found];
        for (int i = 0; i < found; i++) {
            styleable[i] = present[i][0];
        }
        TypedArray array = context.obtainStyledAttributes(attrs, styleable);
        try {
            for (int i = 0; i < found; i++) {
                if (!array.hasValue(i)) {
                    continue;
                }
                switch (present[i][1]) {
                    case 0: min = array.getFloat(i, min); break;
                    case 1: max = array.getFloat(i, max); break;
                    case 2: progress = array.getFloat(i, progress); break;
                    case 3: trackColor = array.getColor(i, trackColor); break;
                    case 4: secondTrackColor = array.getColor(i, secondTrackColor); break;
                    case 5: thumbColor = array.getColor(i, thumbColor); break;
                    case 6: bubbleColor = array.getColor(i, bubbleColor); break;
                    case 7: bubbleTextColor = array.getColor(i, bubbleTextColor); break;
                    default: hideBubble = array.getBoolean(i, hideBubble); break;
                }
            }
        } finally {
            array.recycle();
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float value) {
        progress = Math.max(min, Math.min(max, value));
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(progress), progress, false);
        }
        invalidate();
    }

    public int getProgress() {
        return Math.round(progress);
    }

    private float thumbRadius() {
        return 8 * density;
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius();
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius();
    }

    private float thumbX() {
        float span = max - min;
        float fraction = span <= 0 ? 0 : (progress - min) / span;
        return trackLeft() + fraction * (trackRight() - trackLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (52 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                dragging = false;
                invalidate();
                if (listener != null) {
                    listener.getProgressOnActionUp(this, Math.round(progress), progress);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width <= 0 ? 0 : Math.max(0f, Math.min(1f, (x - trackLeft()) / width));
        progress = min + fraction * (max - min);
        if (listener != null) {
            listener.onProgressChanged(this, Math.round(progress), progress, true);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() - getPaddingBottom() - thumbRadius() - 2 * density;
        float x = thumbX();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        paint.setColor(trackColor);
        canvas.drawLine(x, centerY, trackRight(), centerY, paint);
        paint.setColor(secondTrackColor);
        canvas.drawLine(trackLeft(), centerY, x, centerY, paint);
        paint.setColor(thumbColor);
        canvas.drawCircle(x, centerY, dragging ? thumbRadius() * 1.3f : thumbRadius(), paint);
        // This stub draws the bubble inside the view's own bounds, which is why onMeasure asks for
        // 52dp of height. The library instead shows its bubble in a separate window floating above
        // the layout.
        if (dragging && !hideBubble) {
            String text = String.valueOf(Math.round(progress));
            float bubbleRadius = 14 * density;
            float bubbleY = centerY - thumbRadius() - bubbleRadius - 4 * density;
            paint.setColor(bubbleColor);
            canvas.drawCircle(x, bubbleY, bubbleRadius, paint);
            paint.setColor(bubbleTextColor);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, bubbleY - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
