/*
 * Typed handle on the views of the activity_chart_land_rail layout and its ChartLandRailViewModel,
 * extending the androidx ViewDataBinding base. Static bind and inflate overloads all reach
 * ViewDataBinding.bind or inflateInternal with that layout id and cast the result. The short forms
 * fill in DataBindingUtil's default component. A subclass passes the views through the protected
 * constructor, including the nested IncludeTimePickerBinding and the X5WebView, and implements
 * setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandRailViewModel;

public abstract class ChartLandRailBinding extends ViewDataBinding {
    /**
     * A separate constructor argument from _root, the view that ViewDataBinding itself records as
     * the binding's root.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView backIcon;
    public final ImageView logo;
    public final AppCompatTextView titleText;
    /**
     * A nested binding for an included layout, so its views are reached through header rather than
     * as fields here.
     */
    public final IncludeTimePickerBinding header;
    public final View divider;
    public final AppCompatTextView valueText;
    public final AppCompatImageView arrowIcon;
    /**
     * Never assigned in this class, so getModel returns null unless the subclass implementing
     * setModel stores the model here.
     */
    protected ChartLandRailViewModel model;
    public final LinearLayout legendLayout;
    public final ProgressBar progressBar;
    public final RecyclerView chartList;
    public final X5WebView webChart;

    /**
     * Arguments map to same-named fields; a subclass must keep this order, which starts with root
     * and divider and ends with webChart.
     */
    protected ChartLandRailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, View divider, IncludeTimePickerBinding header, AppCompatImageView backIcon, ImageView logo, AppCompatImageView arrowIcon, LinearLayout legendLayout, ProgressBar progressBar, RecyclerView chartList, AppCompatTextView titleText, AppCompatTextView valueText, X5WebView webChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.header = header;
        this.backIcon = backIcon;
        this.logo = logo;
        this.arrowIcon = arrowIcon;
        this.legendLayout = legendLayout;
        this.progressBar = progressBar;
        this.chartList = chartList;
        this.titleText = titleText;
        this.valueText = valueText;
        this.webChart = webChart;
    }

    public static ChartLandRailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChartLandRailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller attaches getRoot() itself.
     */
    public static ChartLandRailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public ChartLandRailViewModel getModel() {
        return model;
    }

    public abstract void setModel(ChartLandRailViewModel model);

    @Deprecated
    public static ChartLandRailBinding bind(View view, Object component) {
        // The cast assumes the view is the root of an activity_chart_land_rail layout.
        return (ChartLandRailBinding) ViewDataBinding.bind(component, view, R.layout.activity_chart_land_rail);
    }

    @Deprecated
    public static ChartLandRailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ChartLandRailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_land_rail, root, attachToRoot, component);
    }

    @Deprecated
    public static ChartLandRailBinding inflate(LayoutInflater inflater, Object component) {
        return (ChartLandRailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_land_rail, null, false, component);
    }
}
