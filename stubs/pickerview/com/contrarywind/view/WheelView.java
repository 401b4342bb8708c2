package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ItemSelectionListener;
import unnamed.SmoothScrollTask;

/**
 * Stand-in for WheelView (library not served): a vertical wheel of the adapter's items. The item
 * in the middle row is the current one; dragging scrolls the wheel, a fling keeps it turning
 * (unnamed.SmoothScrollTask, run on a timer, moves totalScrollY and posts message 1000 to redraw
 * and 3000 when it stops), and the wheel then settles on the nearest item and reports it to its
 * ItemSelectionListener. A cyclic wheel wraps around; otherwise it stops at both ends.
 */
public class WheelView extends View {
    private static final int MSG_INVALIDATE = 1000;
    private static final int MSG_SETTLE = 3000;
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // Here message 3000 both snaps the wheel and reports the item. In the library, 3000 only
        // reports the item and message 2000 starts the snap after a fling; this handler ignores
        // 2000.
        if (msg.what == MSG_INVALIDATE) {
            invalidate();
        } else if (msg.what == MSG_SETTLE) {
            settle();
        }
        return true;
    });
    private final GestureDetector gestureDetector;

    private WheelAdapter adapter;
    private ItemSelectionListener listener;
    private ScheduledFuture<?> future;
    private ValueAnimator settleAnimator;

    private volatile float totalScrollY;
    private int initPosition;
    private int selectedItem;
    private boolean loop = true;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private float textSize;
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private int dividerColor = 0xFFD5D5D5;
    private int gravity = Gravity.CENTER;
    private boolean alphaGradient;
    private boolean open3D;
    private String label;
    private boolean centerLabel = true;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                setTotalScrollY(clamp(totalScrollY + distanceY));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                cancelFuture();
                future = TIMER.scheduleWithFixedDelay(new SmoothScrollTask(WheelView.this, (int) (-velocityY / 4)),
                        0, 10, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.max(0, Math.min(selectedItem, getItemsCount() - 1)));
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(ItemSelectionListener listener) {
        this.listener = listener;
    }

    public void setCurrentItem(int index) {
        cancelFuture();
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        initPosition = index;
        selectedItem = index;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * The index of the item the wheel last settled on.
     */
    public int getCurrentItem() {
        return selectedItem;
    }

    public void setCyclic(boolean cyclic) {
        loop = cyclic;
        invalidate();
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(float size) {
        // The size is read as sp here. The library multiplies it by the screen density, as dp, and
        // ignores a size that is not positive.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        requestLayout();
        invalidate();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        // Only a floor of 1 applies here; the library also caps the multiplier at 4.
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
        invalidate();
    }

    /**
     * Rows further from the middle fade out.
     */
    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    /**
     * Rows further from the middle are drawn flatter, as on a turning drum.
     */
    public void setOpen3D(boolean open3D) {
        this.open3D = open3D;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * true: the label is drawn once, beside the middle row; false: beside every row.
     */
    public void isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        itemsVisible = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public float getItemHeight() {
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return Math.max(metrics.descent - metrics.ascent, textSize) * lineSpacingMultiplier;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    /**
     * Stops a running fling.
     */
    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
        }
        future = null;
    }

    /**
     * The wheel's own handler: message 1000 redraws, 3000 settles on the nearest item.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    private float clamp(float scrollY) {
        if (loop || getItemsCount() == 0) {
            return scrollY;
        }
        float itemHeight = getItemHeight();
        float top = -initPosition * itemHeight;
        float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
        return Math.max(top, Math.min(bottom, scrollY));
    }

    private int normalize(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (loop) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private void settle() {
        cancelFuture();
        float itemHeight = getItemHeight();
        float target = clamp(Math.round(totalScrollY / itemHeight) * itemHeight);
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        settleAnimator = ValueAnimator.ofFloat(totalScrollY, target);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(a -> {
            totalScrollY = (float) a.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        selectedItem = normalize(initPosition + Math.round(target / itemHeight));
        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            cancelFuture();
            if (settleAnimator != null) {
                settleAnimator.cancel();
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // A tap only snaps the wheel to the nearest item. The library instead scrolls to the row
        // that was tapped.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && future == null) {
            settle();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (getItemHeight() * itemsVisible), heightMeasureSpec);
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float offset = totalScrollY / itemHeight;
        int base = (int) Math.floor(offset);
        float fraction = offset - base;
        int range = (int) Math.ceil(centerY / itemHeight) + 1;
        paint.setTextSize(textSize);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2f;
        for (int k = -range; k <= range; k++) {
            int index = initPosition + base + k;
            if (!loop && (index < 0 || index >= count)) {
                continue;
            }
            Object item = adapter.getItem(normalize(index));
            String text = item == null ? "" : String.valueOf(item);
            float distance = (k - fraction) * itemHeight;
            float ratio = Math.min(1f, Math.abs(distance) / centerY);
            boolean middle = Math.abs(distance) < itemHeight / 2f;
            if (label != null && (!centerLabel || middle)) {
                text = text + label;
            }
            paint.setColor(middle ? textColorCenter : textColorOut);
            if (alphaGradient && !middle) {
                paint.setAlpha((int) (255 * (1f - ratio * 0.8f)));
            }
            float textWidth = paint.measureText(text);
            float x;
            int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
                x = getPaddingLeft();
            } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
                x = getWidth() - getPaddingRight() - textWidth;
            } else {
                x = (getWidth() - textWidth) / 2f;
            }
            float y = centerY + distance;
            canvas.save();
            if (open3D) {
                float scale = (float) Math.cos(ratio * Math.PI / 2);
                canvas.scale(1f, Math.max(0.1f, scale), 0, y);
            }
            canvas.drawText(text, x, y + baseline, paint);
            canvas.restore();
        }
        paint.setColor(dividerColor);
        paint.setStrokeWidth(1f);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }
}
