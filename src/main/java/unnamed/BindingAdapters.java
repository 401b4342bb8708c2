/*
 * Static helpers that each take one view and one value and apply the value to that view at once:
 * seek bar progress, expanded state, a flow-direction flag, rounded solid-color backgrounds,
 * constraint layout parameters and a drawable background. None keeps state between calls.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxcloud.ui.view.widget.flow.LineFlowPointView;
import com.noober.background.drawable.DrawableCreator;
import com.xw.repo.BubbleSeekBar;

import me.jessyan.autosize.utils.AutoSizeUtils;

import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.core.content.ContextCompat;

public class BindingAdapters {
    public static void setBSBProgress(BubbleSeekBar bubbleSeekBar, int progressPx) {
        bubbleSeekBar.setProgress(progressPx);
    }

    public static void setBlSolidColor(TextView textView, int color) {
        // Builds a new rounded drawable on each call with 4 dp corners, converted to pixels
        // through the view's context; at a density of 2.0 that would be 8 px.
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(AutoSizeUtils.dp2px(textView.getContext(), 4)).setSolidColor(color).build();
        textView.setBackground(drawable);
    }

    public static void setBlSolidColorFlowPower(ConstraintLayout cl, int color) {
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(AutoSizeUtils.dp2px(cl.getContext(), 4)).setSolidColor(color).build();
        cl.setBackground(drawable);
    }

    public static void setElexpanded(ExpandableLayout layout, boolean isOpen) {
        layout.setExpanded(isOpen);
    }

    /**
     * Overload for ConstraintLayout with 10 dp corners rather than 4. The static type of the first
     * argument decides which overload runs.
     */
    public static void setBlSolidColor(ConstraintLayout constraintLayout, int color) {
        Drawable drawable = new DrawableCreator.Builder().setCornersRadius(AutoSizeUtils.dp2px(constraintLayout.getContext(), 10)).setSolidColor(color).build();
        constraintLayout.setBackground(drawable);
    }

    public static void setLayoutConstraintVerticalBias(ImageView iv, float bias) {
        // The cast holds only when the ImageView sits inside a ConstraintLayout; otherwise it
        // throws ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.verticalBias = bias;
        // Setting the params back requests a new layout so the new bias takes effect. A bias of 0
        // pins the view to its top constraint, and 1 pins it to its bottom.
        iv.setLayoutParams(layoutParams);
    }
    public static void setLayoutConstraintHeightPercent(ImageView iv, float bias) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
        layoutParams.matchConstraintPercentHeight = bias;
        iv.setLayoutParams(layoutParams);
    }

    public static void setConstraintLayoutBackground(ConstraintLayout constraintLayout,int resid) {
        // ContextCompat.getDrawable throws Resources.NotFoundException for an id that names no
        // drawable.
        constraintLayout.setBackground(ContextCompat.getDrawable(constraintLayout.getContext(), resid));
    }

    public static void setFlowReverse(LineFlowPointView lineFlowPointView, boolean bol) {
        lineFlowPointView.setFlowReverse(bol);
    }

}
