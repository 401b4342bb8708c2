package net.cachapa.expandablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for ExpandableLayout (library not served): a FrameLayout that shows its children
 * down to a fraction of their height, from 0 (collapsed, the start state) to 1 (expanded),
 * animating between the two and reporting each step to its OnExpansionUpdateListener.
 */
public class ExpandableLayout extends FrameLayout {
    private static final long DURATION = 300;

    /**
     * The states reported with each update.
     */
    public static final class State {
        public static final int COLLAPSED = 0;
        public static final int COLLAPSING = 1;
        public static final int EXPANDING = 2;
        public static final int EXPANDED = 3;

        private State() {
        }
    }

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    private float expansion;
    private int state = State.COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    /**
     * The attributes go only to FrameLayout, so the library's XML settings such as el_expanded,
     * el_duration and android:orientation have no effect in this stub, which always starts
     * collapsed, sizes only its height and animates for a fixed 300 ms.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return state == State.EXPANDING || state == State.EXPANDED;
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    /**
     * Collapses an expanded layout and expands a collapsed one, animated.
     */
    public void toggle() {
        setExpanded(!isExpanded(), true);
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    /**
     * Private in this stub, whereas the library makes this two-argument overload public; here
     * callers reach it only through expand, collapse, toggle or the one-argument setExpanded.
     */
    private void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) {
            return;
        }
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue(), expand ? State.EXPANDING : State.COLLAPSING));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    setExpansion(target);
                }
            }
        });
        state = expand ? State.EXPANDING : State.COLLAPSING;
        animator.start();
    }

    private void setExpansion(float fraction) {
        setExpansion(fraction, fraction == 0f ? State.COLLAPSED : fraction == 1f ? State.EXPANDED
                : fraction > expansion ? State.EXPANDING : State.COLLAPSING);
    }

    private void setExpansion(float fraction, int newState) {
        expansion = fraction;
        state = newState;
        setVisibility(fraction == 0f ? View.GONE : View.VISIBLE);
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(fraction, newState);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children keep their full height and are clipped to the shown part.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
