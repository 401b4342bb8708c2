package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroStorageDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract base for the binding of the activity_overview_micro_storage_detail layout; a concrete
 * subclass supplies the views and implements setModel. Every view field is final and set once in
 * the constructor, so each refers to the same view for the life of the binding.
 */
public abstract class OverviewMicroStorageDetailBinding extends ViewDataBinding {

    @NonNull
    public final View bgSoc;

    @NonNull
    public final ConstraintLayout clBattery;

    @NonNull
    public final Guideline guideLine;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final View viewDivider1;

    @NonNull
    public final ExpandableLayout expandableDetail;

    @NonNull
    public final ConstraintLayout clNameSn;

    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFive;

    @NonNull
    public final ImageView snCopy;

    @NonNull
    public final ImageView ivSocContainer;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final ImageView ivSnRight;

    @NonNull
    public final ImageView ivNoData;

    @NonNull
    public final ImageView iconEight;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final LinearLayout topPanel;

    @NonNull
    public final ConstraintLayout clPower;

    /**
     * getModel returns whatever is stored here; it stays null until it is assigned.
     */
    protected OverviewMicroStorageDetailViewModel model;

    @NonNull
    public final CirclePvPowerProgressView powerProgressView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * This is a nested binding for an included layout, not a plain view, so the included views are
     * reached through it.
     */
    @NonNull
    public final IncludeBinding topBar;

    @NonNull
    public final ConstraintLayout clSettings;

    @NonNull
    public final TextView tvDevicePowerTitle;

    @NonNull
    public final TextView textTwenty;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textTwentyOne;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwentyTwo;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView tvDevicePowerUnit;

    @NonNull
    public final TextView tvTemperatureTitle;

    @NonNull
    public final TextView textSeventeen;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSixteen;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textFifteen;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView tvTemperatureUnit;

    @NonNull
    public final TextView tvTemperatureValue;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvUpdateTime;

    @NonNull
    public final ConstraintLayout linearContainer;

    /**
     * This is a nested binding for the included time picker layout; its icons, radio buttons and
     * title are reached through it.
     */
    @NonNull
    public final IncludeTimePickerBinding timePickerBinding;

    @NonNull
    public final X5WebView webView;

    /**
     * Arguments are positional and their order differs from the field order below. Callers must
     * pass views in exactly this sequence, because many neighbours share a type (nine ImageViews,
     * twenty-two TextViews), and a swap would still compile but wire the wrong view.
     * _localFieldCount is the number of observable slots the subclass tracks.
     */
    protected OverviewMicroStorageDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, View bgSoc, ConstraintLayout clBattery,
            CirclePvPowerProgressView powerProgressView, ConstraintLayout clNameSn,
            ConstraintLayout clPower, ConstraintLayout clSettings,
            ExpandableLayout expandableDetail, Guideline guideLine,
            IncludeTimePickerBinding timePickerBinding, ImageView iconTwo, ImageView iconOne,
            ImageView iconEight, ImageView snCopy, ImageView iconFive, ImageView ivNoData,
            ImageView ivSnRight, ImageView iconThree, ImageView ivSocContainer,
            LinearLayout topPanel, ConstraintLayout linearContainer, NestedScrollView scrollView,
            SwipeRefreshLayout refreshLayout, IncludeBinding topBar, TextView textSeventeen,
            TextView tvUpdateTime, TextView textSix, TextView textTwentyTwo, TextView textThree,
            TextView textOne, TextView textTwo, TextView tvDevicePowerTitle, TextView tvDevicePowerUnit,
            TextView textSeven, TextView textNine, TextView textFive, TextView textFifteen,
            TextView textFourteen, TextView textTwentyOne, TextView textSixteen,
            TextView textEleven, TextView textTwenty, TextView tvTemperatureTitle,
            TextView tvTemperatureUnit, TextView tvTemperatureValue, TextView textView,
            View viewDivider, View viewDivider1, X5WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgSoc = bgSoc;
        this.clBattery = clBattery;
        this.guideLine = guideLine;
        this.viewDivider = viewDivider;
        this.viewDivider1 = viewDivider1;
        this.expandableDetail = expandableDetail;
        this.clNameSn = clNameSn;
        this.iconThree = iconThree;
        this.iconFive = iconFive;
        this.snCopy = snCopy;
        this.ivSocContainer = ivSocContainer;
        this.iconTwo = iconTwo;
        this.ivSnRight = ivSnRight;
        this.ivNoData = ivNoData;
        this.iconEight = iconEight;
        this.iconOne = iconOne;
        this.topPanel = topPanel;
        this.clPower = clPower;
        this.powerProgressView = powerProgressView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.topBar = topBar;
        this.clSettings = clSettings;
        this.tvDevicePowerTitle = tvDevicePowerTitle;
        this.textTwenty = textTwenty;
        this.textNine = textNine;
        this.textTwentyOne = textTwentyOne;
        this.textThree = textThree;
        this.textTwentyTwo = textTwentyTwo;
        this.textFourteen = textFourteen;
        this.tvDevicePowerUnit = tvDevicePowerUnit;
        this.tvTemperatureTitle = tvTemperatureTitle;
        this.textSeventeen = textSeventeen;
        this.textTwo = textTwo;
        this.textEleven = textEleven;
        this.textOne = textOne;
        this.textSixteen = textSixteen;
        this.textSeven = textSeven;
        this.textFifteen = textFifteen;
        this.textSix = textSix;
        this.textFive = textFive;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvTemperatureValue = tvTemperatureValue;
        this.textView = textView;
        this.tvUpdateTime = tvUpdateTime;
        this.linearContainer = linearContainer;
        this.timePickerBinding = timePickerBinding;
        this.webView = webView;
    }

    /**
     * Binds an already inflated view of this layout using the default component held by
     * DataBindingUtil.
     */
    @NonNull
    public static OverviewMicroStorageDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated hierarchy is added to root. With false, root only
     * supplies layout params and the caller must add the view itself.
     */
    @NonNull
    public static OverviewMicroStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Null until a model has been stored.
     */
    @Nullable
    public OverviewMicroStorageDetailViewModel getModel() {
        return model;
    }

    public abstract void setModel(@Nullable OverviewMicroStorageDetailViewModel model);

    /**
     * The component is handed straight to ViewDataBinding; the one-argument bind is the
     * non-deprecated entry point.
     */
    @Deprecated
    @NonNull
    public static OverviewMicroStorageDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from this layout, since the result is cast to this binding type.
        return (OverviewMicroStorageDetailBinding) ViewDataBinding.bind(component, view, com.valroto.foxapp.two.R.layout.activity_overview_micro_storage_detail);
    }

    @Deprecated
    @NonNull
    public static OverviewMicroStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OverviewMicroStorageDetailBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_overview_micro_storage_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root has no parent layout params until
     * the caller adds it to a container.
     */
    @NonNull
    public static OverviewMicroStorageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OverviewMicroStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (OverviewMicroStorageDetailBinding) ViewDataBinding.inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_overview_micro_storage_detail, null, false, component);
    }
}
