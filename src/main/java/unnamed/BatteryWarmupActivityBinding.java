/*
 * Gives typed access to the thirty views of the activity_battery_warmup layout and holds a
 * nullable BatteryWarmupViewModel for data binding. New trees come from the inflate overloads, and
 * existing ones are wrapped by bind. Both routes delegate to ViewDataBinding helpers that pick the
 * concrete subclass by layout id, so the static methods here only choose the layout, the parent
 * and the binding component. The view references are final and fixed by the constructor, while
 * setModel is left to the subclass, which decides how the model field is stored and how views
 * refresh.
 */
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
 * Abstract; callers obtain the concrete subclass through inflate or bind, never by direct
 * construction.
 */
public abstract class BatteryWarmupActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout enabledLayout;
    @NonNull
    public final ConstraintLayout disabledLayout;
    @NonNull
    public final ConstraintLayout clWarmupOpen;
    @NonNull
    public final ConstraintLayout clWarmupSwitch;
    @NonNull
    public final AppCompatImageView icEndTemperatureCold;
    @NonNull
    public final AppCompatImageView icHeatingSeekbar;
    @NonNull
    public final AppCompatImageView icStartTemperatureCold;
    @NonNull
    public final AppCompatImageView icStartTemperatureFire;
    @NonNull
    public final ImageView loadingIcon;
    @NonNull
    public final ImageView ivBatteryWarmupStandby;
    @NonNull
    public final ImageView warmupImage;
    @NonNull
    public final ImageView tipView;
    @NonNull
    public final ImageView staticIcon;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The two SimpleSlideSeekBar fields share a type, so which bar is which depends only on the
     * constructor argument order, where endSeekBar comes before startSeekBar.
     */
    @NonNull
    public final SimpleSlideSeekBar endSeekBar;
    @NonNull
    public final SimpleSlideSeekBar startSeekBar;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ConstraintLayout topBar;
    @NonNull
    public final TextView cellTemperatureText;
    @NonNull
    public final TextView freezeTip;
    @NonNull
    public final AppCompatTextView endMinText;
    @NonNull
    public final AppCompatTextView endMaxText;
    @NonNull
    public final AppCompatTextView startMinText;
    @NonNull
    public final AppCompatTextView startMaxText;
    @NonNull
    public final AppCompatTextView confirmButton;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final TextView functionTipsText;
    @NonNull
    public final TextView gridTipsText;
    @NonNull
    public final View batteryBackground;

    /**
     * Declared apart from the other views, but still final and set by the constructor; it is the
     * last constructor argument, after batteryBackground.
     */
    @NonNull
    public final ImageView warmupSwitch;
    /**
     * Written by the subclass's setModel; the getter below only returns it.
     */
    @Bindable
    protected BatteryWarmupViewModel model;

    /**
     * Arguments are stored one to one in declaration order. Many share a type: five
     * ConstraintLayouts, four AppCompatImageViews, six ImageViews, four TextViews and six
     * AppCompatTextViews. Swapping two of the same type compiles without complaint but binds the
     * wrong view, so the argument list and the field list must change together.
     */
    protected BatteryWarmupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout enabledLayout, ConstraintLayout disabledLayout, ConstraintLayout clWarmupOpen,
            ConstraintLayout clWarmupSwitch, AppCompatImageView icEndTemperatureCold, AppCompatImageView icHeatingSeekbar,
            AppCompatImageView icStartTemperatureCold, AppCompatImageView icStartTemperatureFire, ImageView loadingIcon,
            ImageView ivBatteryWarmupStandby, ImageView warmupImage, ImageView tipView, ImageView staticIcon,
            RecyclerView recyclerView, SimpleSlideSeekBar endSeekBar, SimpleSlideSeekBar startSeekBar,
            SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout topBar, TextView cellTemperatureText,
            TextView freezeTip, AppCompatTextView endMinText, AppCompatTextView endMaxText,
            AppCompatTextView startMinText, AppCompatTextView startMaxText, AppCompatTextView confirmButton,
            AppCompatTextView statusText, TextView functionTipsText, TextView gridTipsText, View batteryBackground, ImageView warmupSwitch) {
        // The base class records the binding component, the root view and how many observable
        // local fields it must watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.enabledLayout = enabledLayout;
        this.disabledLayout = disabledLayout;
        this.clWarmupOpen = clWarmupOpen;
        this.clWarmupSwitch = clWarmupSwitch;
        this.icEndTemperatureCold = icEndTemperatureCold;
        this.icHeatingSeekbar = icHeatingSeekbar;
        this.icStartTemperatureCold = icStartTemperatureCold;
        this.icStartTemperatureFire = icStartTemperatureFire;
        this.loadingIcon = loadingIcon;
        this.ivBatteryWarmupStandby = ivBatteryWarmupStandby;
        this.warmupImage = warmupImage;
        this.tipView = tipView;
        this.staticIcon = staticIcon;
        this.recyclerView = recyclerView;
        this.endSeekBar = endSeekBar;
        this.startSeekBar = startSeekBar;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.topBar = topBar;
        this.cellTemperatureText = cellTemperatureText;
        this.freezeTip = freezeTip;
        this.endMinText = endMinText;
        this.endMaxText = endMaxText;
        this.startMinText = startMinText;
        this.startMaxText = startMaxText;
        this.confirmButton = confirmButton;
        this.statusText = statusText;
        this.functionTipsText = functionTipsText;
        this.gridTipsText = gridTipsText;
        this.batteryBackground = batteryBackground;
        this.warmupSwitch = warmupSwitch;
    }

    /**
     * Accepts null; what happens to the bound views when the model changes is decided by the
     * subclass.
     */
    public abstract void setModel(@Nullable BatteryWarmupViewModel model);

    @Nullable
    public BatteryWarmupViewModel getModel() {
        // Returns what the subclass last stored, null if nothing was stored.
        return model;
    }

    @NonNull
    public static BatteryWarmupActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatteryWarmupActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated tree to root at once; false uses root only for
        // layout parameters and leaves adding the view to the caller.
        return ViewDataBinding.<BatteryWarmupActivityBinding>inflateInternal(inflater, R.layout.activity_battery_warmup, root, attachToRoot, component);
    }

    @NonNull
    public static BatteryWarmupActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BatteryWarmupActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passing null and false means the root view gets no parent layout parameters and is not
        // attached, so the caller must place it in a container.
        return ViewDataBinding.<BatteryWarmupActivityBinding>inflateInternal(inflater, R.layout.activity_battery_warmup, null, false, component);
    }

    public static BatteryWarmupActivityBinding bind(@NonNull View view) {
        // The view should be the root of a tree inflated from activity_battery_warmup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BatteryWarmupActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind call returns a general ViewDataBinding.
        return (BatteryWarmupActivityBinding)bind(component, view, R.layout.activity_battery_warmup);
    }
}
