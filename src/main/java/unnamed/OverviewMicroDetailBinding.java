/*
 * Holds typed, final references to the views of the activity_overview_micro_detail layout plus a
 * nullable OverviewMicroDetailViewModel. Two nested bindings, timePicker of type
 * IncludeTimePickerBinding and titleBar, give access to included layouts. Instances come from bind
 * or inflate: the overloads without a component read DataBindingUtil's default component and call
 * the deprecated overloads, which pass the layout id to ViewDataBinding's protected factories and
 * cast the result. The constructor only stores views, and handling the model is left to the
 * abstract setModel, so a concrete subclass does the actual binding.
 */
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract with a protected constructor, so instances exist only as subclasses, and the static
 * factories return them typed as this class.
 */
public abstract class OverviewMicroDetailBinding extends ViewDataBinding {

    /**
     * Typed as the app's own progress widget rather than a platform view, so callers can use that
     * widget's methods without casting.
     */
    @NonNull
    public final CirclePvPowerProgressView pvPowerProgress;

    /**
     * Nine ConstraintLayout fields in a row share one type, so the compiler cannot catch an
     * argument passed in the wrong slot; callers of the constructor must keep the parameter order.
     */
    @NonNull
    public final ConstraintLayout layoutSolar;

    @NonNull
    public final ConstraintLayout layoutBattery;

    @NonNull
    public final ConstraintLayout layoutGrid;

    @NonNull
    public final ConstraintLayout layoutLoad;

    @NonNull
    public final ConstraintLayout layoutInverter;

    @NonNull
    public final ConstraintLayout layoutMeter;

    @NonNull
    public final ConstraintLayout layoutPlant;

    @NonNull
    public final ConstraintLayout layoutStatus;

    @NonNull
    public final ConstraintLayout layoutSummary;

    @NonNull
    public final ExpandableLayout expandableLayout;

    /**
     * The included time picker is exposed as its whole IncludeTimePickerBinding, so its radio
     * group, radio buttons and title are reached as timePicker.radioGroup and so on, and its model
     * is set through timePicker.setModel.
     */
    @NonNull
    public final IncludeTimePickerBinding timePicker;

    /**
     * Thirteen ImageView parameters follow in a row, from buttonChart to iconInfo; as with the
     * layouts, a swap between them compiles and stores the wrong view.
     */
    @NonNull
    public final ImageView buttonChart;

    @NonNull
    public final ImageView iconBattery;

    @NonNull
    public final ImageView iconGrid;

    @NonNull
    public final ImageView iconLoad;

    /**
     * Each numbered panel has an icon followed by an image, for panels 1 to 4 in order, and the
     * constructor keeps the same interleaving.
     */
    @NonNull
    public final ImageView iconPanel1;

    @NonNull
    public final ImageView imagePanel1;

    @NonNull
    public final ImageView iconPanel2;

    @NonNull
    public final ImageView imagePanel2;

    @NonNull
    public final ImageView iconPanel3;

    @NonNull
    public final ImageView imagePanel3;

    @NonNull
    public final ImageView iconPanel4;

    @NonNull
    public final ImageView imagePanel4;

    @NonNull
    public final ImageView iconInfo;

    @NonNull
    public final LinearLayout listLayout;

    /**
     * Same type as the layout block above, but it comes after listLayout in parameter order rather
     * than with that block.
     */
    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * scrollView and refreshLayout arrive as separate references; this class records no parent and
     * child relation between them.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * A second nested binding; the title bar's views are reached through it.
     */
    @NonNull
    public final IncludedTitleBarBinding titleBar;

    /**
     * Twenty-eight TextView parameters run from textPower to textLifetime, the longest run of one
     * type in the constructor, so this is where a positional mix-up is easiest to make and hardest
     * to spot.
     */
    @NonNull
    public final TextView textPower;

    @NonNull
    public final TextView textEnergy;

    @NonNull
    public final TextView textRevenue;

    @NonNull
    public final TextView textCo2;

    @NonNull
    public final TextView textLoad;

    @NonNull
    public final TextView textGrid;

    @NonNull
    public final TextView textBattery;

    /**
     * For each panel Tertiary comes first and Primary last; keep that order for all four panels
     * when adding or moving one.
     */
    @NonNull
    public final TextView textPanel1Tertiary;

    @NonNull
    public final TextView textPanel1Secondary;

    @NonNull
    public final TextView textPanel1Primary;

    @NonNull
    public final TextView textPanel2Tertiary;

    @NonNull
    public final TextView textPanel2Secondary;

    @NonNull
    public final TextView textPanel2Primary;

    @NonNull
    public final TextView textPanel3Tertiary;

    @NonNull
    public final TextView textPanel3Secondary;

    @NonNull
    public final TextView textPanel3Primary;

    @NonNull
    public final TextView textPanel4Tertiary;

    @NonNull
    public final TextView textPanel4Secondary;

    @NonNull
    public final TextView textPanel4Primary;

    @NonNull
    public final TextView textYearly;

    @NonNull
    public final TextView textPeak;

    @NonNull
    public final TextView textValley;

    @NonNull
    public final TextView textRatio;

    @NonNull
    public final TextView textRate;

    @NonNull
    public final TextView textCost;

    @NonNull
    public final TextView textCarbon;

    @NonNull
    public final TextView textTreeCount;

    @NonNull
    public final TextView textLifetime;

    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Passed in like any other view; this class neither loads content into it nor configures it.
     */
    @NonNull
    public final X5WebView webView;

    /**
     * Written nowhere in this class; getModel returns null until a subclass's setModel stores a
     * model.
     */
    protected OverviewMicroDetailViewModel mModel;

    protected OverviewMicroDetailBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull CirclePvPowerProgressView pvPowerProgress,
            @NonNull ConstraintLayout layoutSolar,
            @NonNull ConstraintLayout layoutBattery,
            @NonNull ConstraintLayout layoutGrid,
            @NonNull ConstraintLayout layoutLoad,
            @NonNull ConstraintLayout layoutInverter,
            @NonNull ConstraintLayout layoutMeter,
            @NonNull ConstraintLayout layoutPlant,
            @NonNull ConstraintLayout layoutStatus,
            @NonNull ConstraintLayout layoutSummary,
            @NonNull ExpandableLayout expandableLayout,
            @NonNull IncludeTimePickerBinding timePicker,
            @NonNull ImageView buttonChart,
            @NonNull ImageView iconBattery,
            @NonNull ImageView iconGrid,
            @NonNull ImageView iconLoad,
            @NonNull ImageView iconPanel1,
            @NonNull ImageView imagePanel1,
            @NonNull ImageView iconPanel2,
            @NonNull ImageView imagePanel2,
            @NonNull ImageView iconPanel3,
            @NonNull ImageView imagePanel3,
            @NonNull ImageView iconPanel4,
            @NonNull ImageView imagePanel4,
            @NonNull ImageView iconInfo,
            @NonNull LinearLayout listLayout,
            @NonNull ConstraintLayout footerLayout,
            @NonNull NestedScrollView scrollView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull IncludedTitleBarBinding titleBar,
            @NonNull TextView textPower,
            @NonNull TextView textEnergy,
            @NonNull TextView textRevenue,
            @NonNull TextView textCo2,
            @NonNull TextView textLoad,
            @NonNull TextView textGrid,
            @NonNull TextView textBattery,
            @NonNull TextView textPanel1Tertiary,
            @NonNull TextView textPanel1Secondary,
            @NonNull TextView textPanel1Primary,
            @NonNull TextView textPanel2Tertiary,
            @NonNull TextView textPanel2Secondary,
            @NonNull TextView textPanel2Primary,
            @NonNull TextView textPanel3Tertiary,
            @NonNull TextView textPanel3Secondary,
            @NonNull TextView textPanel3Primary,
            @NonNull TextView textPanel4Tertiary,
            @NonNull TextView textPanel4Secondary,
            @NonNull TextView textPanel4Primary,
            @NonNull TextView textYearly,
            @NonNull TextView textPeak,
            @NonNull TextView textValley,
            @NonNull TextView textRatio,
            @NonNull TextView textRate,
            @NonNull TextView textCost,
            @NonNull TextView textCarbon,
            @NonNull TextView textTreeCount,
            @NonNull TextView textLifetime,
            @NonNull View divider,
            @NonNull X5WebView webView) {
        // ViewDataBinding uses _localFieldCount for the observable fields it tracks; the component
        // and root view go to it unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain field copies in declaration order; adding a view means adding a field, a parameter
        // and an assignment here together.
        this.pvPowerProgress = pvPowerProgress;
        this.layoutSolar = layoutSolar;
        this.layoutBattery = layoutBattery;
        this.layoutGrid = layoutGrid;
        this.layoutLoad = layoutLoad;
        this.layoutInverter = layoutInverter;
        this.layoutMeter = layoutMeter;
        this.layoutPlant = layoutPlant;
        this.layoutStatus = layoutStatus;
        this.layoutSummary = layoutSummary;
        this.expandableLayout = expandableLayout;
        this.timePicker = timePicker;
        this.buttonChart = buttonChart;
        this.iconBattery = iconBattery;
        this.iconGrid = iconGrid;
        this.iconLoad = iconLoad;
        this.iconPanel1 = iconPanel1;
        this.imagePanel1 = imagePanel1;
        this.iconPanel2 = iconPanel2;
        this.imagePanel2 = imagePanel2;
        this.iconPanel3 = iconPanel3;
        this.imagePanel3 = imagePanel3;
        this.iconPanel4 = iconPanel4;
        this.imagePanel4 = imagePanel4;
        this.iconInfo = iconInfo;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
        this.textPower = textPower;
        this.textEnergy = textEnergy;
        this.textRevenue = textRevenue;
        this.textCo2 = textCo2;
        this.textLoad = textLoad;
        this.textGrid = textGrid;
        this.textBattery = textBattery;
        this.textPanel1Tertiary = textPanel1Tertiary;
        this.textPanel1Secondary = textPanel1Secondary;
        this.textPanel1Primary = textPanel1Primary;
        this.textPanel2Tertiary = textPanel2Tertiary;
        this.textPanel2Secondary = textPanel2Secondary;
        this.textPanel2Primary = textPanel2Primary;
        this.textPanel3Tertiary = textPanel3Tertiary;
        this.textPanel3Secondary = textPanel3Secondary;
        this.textPanel3Primary = textPanel3Primary;
        this.textPanel4Tertiary = textPanel4Tertiary;
        this.textPanel4Secondary = textPanel4Secondary;
        this.textPanel4Primary = textPanel4Primary;
        this.textYearly = textYearly;
        this.textPeak = textPeak;
        this.textValley = textValley;
        this.textRatio = textRatio;
        this.textRate = textRate;
        this.textCost = textCost;
        this.textCarbon = textCarbon;
        this.textTreeCount = textTreeCount;
        this.textLifetime = textLifetime;
        this.divider = divider;
        this.webView = webView;
    }

    @NonNull
    public static OverviewMicroDetailBinding bind(@NonNull View view) {
        // The default component is null unless one was set; the call then goes to the overload
        // that takes a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OverviewMicroDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged; with attachToRoot false, root only supplies
        // layout params to the inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OverviewMicroDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is detached and layout attributes that need a
        // parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract: the concrete binding decides how the model reaches the views, and getModel only
     * sees what is stored in mModel.
     */
    public abstract void setModel(@Nullable OverviewMicroDetailViewModel model);

    @Nullable
    public OverviewMicroDetailViewModel getModel() {
        return mModel;
    }

    @Deprecated
    @NonNull
    public static OverviewMicroDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds to a view that is already inflated; the cast assumes the binding built for this
        // layout id is a subclass of this type.
        return (OverviewMicroDetailBinding)bind(component, view, com.valroto.foxapp.two.R.layout.activity_overview_micro_detail);
    }

    @Deprecated
    @NonNull
    public static OverviewMicroDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is ViewDataBinding's protected helper; the layout id here matches the
        // one bind uses, so both paths yield the same binding type.
        return (OverviewMicroDetailBinding)inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_overview_micro_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static OverviewMicroDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with a null parent and attachToRoot false.
        return (OverviewMicroDetailBinding)inflateInternal(inflater, com.valroto.foxapp.two.R.layout.activity_overview_micro_detail, null, false, component);
    }
}
