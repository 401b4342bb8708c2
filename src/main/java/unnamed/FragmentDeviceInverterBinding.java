/*
 * Data-binding base class for the fragment_device_inverter layout. It keeps final references to
 * that layout's views, a nested binding for the included time picker, and a DeviceViewModel field
 * that the concrete subclass fills through setModel. Every static bind and inflate overload ends
 * in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the fragment_device_inverter
 * layout id and casts the result to this type. Overloads without a component argument delegate to
 * the deprecated ones, passing DataBindingUtil.getDefaultComponent(). The views are fixed in the
 * constructor, so a binding always refers to the view tree it was created with.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentDeviceInverterBinding extends ViewDataBinding {

    /**
     * Starts as null and is read back by getModel; it is protected, so storing it is left to the
     * subclass's setModel.
     */
    protected DeviceViewModel model;
    public final CirclePvPowerProgressView progressBar;
    public final ConstraintLayout powerLayout;
    public final ConstraintLayout settingButton;
    public final ConstraintLayout todayYieldLayout;
    public final ConstraintLayout totalYieldLayout;
    public final ExpandableLayout expandableLayout;
    /**
     * Holds the included time-picker binding; that layout's views are reached as fields of this
     * object rather than here.
     */
    public final IncludeTimePickerBinding timeRangeLayout;
    public final ImageView chartButton;
    public final ImageView arrowImage;
    public final ImageView copySnButton;
    public final ImageView prevButton;
    public final ImageView nextButton;
    public final ImageView noDataImage;
    public final LinearLayout expandToggle;
    public final ConstraintLayout timeSummaryLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView chartTitleText;
    public final TextView detailButton;
    public final TextView textCount;
    public final TextView operatingPowerText;
    public final TextView powerLabelText;
    public final TextView operatingPowerUnitText;
    public final TextView snText;
    public final TextView moreText;
    public final TextView settingText;
    public final TextView snTitleText;
    public final TextView yieldTodayText;
    public final TextView todayYieldLabelText;
    public final TextView yieldTodayUnitText;
    public final TextView yieldTotalText;
    public final TextView totalYieldLabelText;
    public final TextView yieldTotalUnitText;
    public final TextView dataUpdateTimeText;
    public final View divider;
    public final X5WebView webView;

    /**
     * The arguments must arrive in the order the subclass reads them from the mapped view array. A
     * shift puts views into the wrong fields or fails the casts. _localFieldCount is the number of observable
     * fields the subclass tracks.
     */
    protected FragmentDeviceInverterBinding(Object _bindingComponent, View _root, int _localFieldCount, CirclePvPowerProgressView circlePvPowerProgressView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ExpandableLayout expandableLayout, IncludeTimePickerBinding includeTimePickerBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, ConstraintLayout constraintLayout5, NestedScrollView nestedScrollView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, View view2, X5WebView x5WebView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters map to fields strictly by position: the progress view, four
        // ConstraintLayouts, the expandable layout, the nested binding, six ImageViews, the
        // LinearLayout, a fifth ConstraintLayout for timeSummaryLayout, then the scroll, list and
        // refresh views, seventeen TextViews, the divider and the web view.
        this.progressBar = circlePvPowerProgressView;
        this.powerLayout = constraintLayout;
        this.settingButton = constraintLayout2;
        this.todayYieldLayout = constraintLayout3;
        this.totalYieldLayout = constraintLayout4;
        this.expandableLayout = expandableLayout;
        // A nested binding for an included layout, not a plain _root.
        this.timeRangeLayout = includeTimePickerBinding;
        this.chartButton = imageView;
        this.arrowImage = imageView2;
        this.copySnButton = imageView3;
        this.prevButton = imageView4;
        this.nextButton = imageView5;
        this.noDataImage = imageView6;
        this.expandToggle = linearLayout;
        this.timeSummaryLayout = constraintLayout5;
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefreshLayout;
        this.chartTitleText = textView;
        this.detailButton = textView2;
        this.textCount = textView3;
        this.operatingPowerText = textView4;
        this.powerLabelText = textView5;
        this.operatingPowerUnitText = textView6;
        this.snText = textView7;
        this.moreText = textView8;
        this.settingText = textView9;
        this.snTitleText = textView10;
        this.yieldTodayText = textView11;
        this.todayYieldLabelText = textView12;
        this.yieldTodayUnitText = textView13;
        this.yieldTotalText = textView14;
        this.totalYieldLabelText = textView15;
        this.yieldTotalUnitText = textView16;
        this.dataUpdateTimeText = textView17;
        this.divider = view2;
        this.webView = x5WebView;
    }

    /**
     * Goes through the deprecated two-argument bind with the default component; the view should be
     * the root of an inflated fragment_device_inverter layout, because the binding is resolved
     * under that layout id.
     */
    public static FragmentDeviceInverterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeviceInverterBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated root is attached to
        // root.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until the subclass has stored a model.
     */
    public DeviceViewModel getModel() {
        return this.model;
    }

    /**
     * Implemented by the concrete subclass, which decides how the model is stored and applied to
     * the views; getModel reads the protected model field.
     */
    public abstract void setModel(DeviceViewModel viewModel);

    /**
     * Deprecated overload taking an explicit binding component, which may be any Object; the
     * result of ViewDataBinding.bind is cast to this type.
     */
    @Deprecated
    public static FragmentDeviceInverterBinding bind(View view, Object component) {
        return (FragmentDeviceInverterBinding) ViewDataBinding.bind(component, view, R.layout.fragment_device_inverter);
    }

    @Deprecated
    public static FragmentDeviceInverterBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates fragment_device_inverter. If attachToRoot is false, root only supplies layout
        // parameters.
        return (FragmentDeviceInverterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_device_inverter, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, through the two-argument overload and the
     * default component.
     */
    public static FragmentDeviceInverterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated; passes a null parent and attachToRoot false, so the inflated root gets no layout
     * parameters from a parent and the caller must add it to a view hierarchy itself.
     */
    @Deprecated
    public static FragmentDeviceInverterBinding inflate(LayoutInflater layoutInflater, Object component) {
        return (FragmentDeviceInverterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_device_inverter, null, false, component);
    }
}
