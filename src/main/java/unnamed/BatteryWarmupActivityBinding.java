package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryWarmupViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;

/**
 * Binding for activity_battery_warmup. Each public field holds one view of that layout and never
 * changes after construction.
 */
public abstract class BatteryWarmupActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final ConstraintLayout chargeLayout;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView infoIcon;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView helpIcon;
    @NonNull
    public final ImageView stepOneIcon;
    @NonNull
    public final ImageView stepTwoIcon;
    @NonNull
    public final ImageView stepThreeIcon;
    @NonNull
    public final ImageView stepFourIcon;
    @NonNull
    public final ImageView stepFiveIcon;
    @NonNull
    public final RecyclerView warmupList;
    @NonNull
    public final SimpleSlideSeekBar startSeekBar;
    @NonNull
    public final SimpleSlideSeekBar endSeekBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout emptyLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView unitText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final View divider;
    /**
     * Bindable view model; getModel returns null until one is set.
     */
    @Bindable
    protected BatteryWarmupViewModel model;

    /**
     * Twenty-nine views are assigned purely by position. Many share a type (five step icons, five
     * constraint layouts, six AppCompatTextViews, two seek bars), so swapping two arguments would
     * compile yet bind a field to the wrong view.
     */
    protected BatteryWarmupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout contentLayout, ConstraintLayout statusLayout,
            ConstraintLayout chargeLayout, AppCompatImageView backIcon, AppCompatImageView infoIcon,
            AppCompatImageView closeIcon, AppCompatImageView helpIcon, ImageView stepOneIcon,
            ImageView stepTwoIcon, ImageView stepThreeIcon, ImageView stepFourIcon, ImageView stepFiveIcon,
            RecyclerView warmupList, SimpleSlideSeekBar startSeekBar, SimpleSlideSeekBar endSeekBar,
            SwipeRefreshLayout refreshLayout, ConstraintLayout emptyLayout, TextView titleText,
            TextView subtitleText, AppCompatTextView timeText, AppCompatTextView durationText,
            AppCompatTextView statusText, AppCompatTextView valueText, AppCompatTextView unitText,
            AppCompatTextView hintText, TextView footerText, TextView noteText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.statusLayout = statusLayout;
        this.chargeLayout = chargeLayout;
        this.backIcon = backIcon;
        this.infoIcon = infoIcon;
        this.closeIcon = closeIcon;
        this.helpIcon = helpIcon;
        this.stepOneIcon = stepOneIcon;
        this.stepTwoIcon = stepTwoIcon;
        this.stepThreeIcon = stepThreeIcon;
        this.stepFourIcon = stepFourIcon;
        this.stepFiveIcon = stepFiveIcon;
        this.warmupList = warmupList;
        this.startSeekBar = startSeekBar;
        this.endSeekBar = endSeekBar;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.noteText = noteText;
        this.divider = divider;
    }

    /**
     * Implemented by a subclass; null is accepted.
     */
    public abstract void setModel(@Nullable BatteryWarmupViewModel model);

    @Nullable
    public BatteryWarmupViewModel getModel() {
        return model;
    }

    /**
     * Default component. Root supplies the layout params, and attachToRoot decides whether the
     * inflated view is added to it.
     */
    @NonNull
    public static BatteryWarmupActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * All inflate overloads with a parent end here; component may be null.
     */
    @NonNull
    public static BatteryWarmupActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BatteryWarmupActivityBinding>inflateInternal(inflater, R.layout.activity_battery_warmup, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so no parent layout params are applied and the view starts
     * detached.
     */
    @NonNull
    public static BatteryWarmupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same detached inflate, with an explicit component.
     */
    @NonNull
    public static BatteryWarmupActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<BatteryWarmupActivityBinding>inflateInternal(inflater, R.layout.activity_battery_warmup, null, false, component);
    }

    /**
     * The view must be the root of an activity_battery_warmup view.
     */
    public static BatteryWarmupActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; the one-argument bind still routes through it with the default component.
     */
    @Deprecated
    public static BatteryWarmupActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (BatteryWarmupActivityBinding)bind(component, view, R.layout.activity_battery_warmup);
    }
}
