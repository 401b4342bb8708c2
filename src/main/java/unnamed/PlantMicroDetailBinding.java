/*
 * Declares the abstract binding for the plant micro detail layout. Public final fields hold its
 * chart containers, icons, yield and power texts, the web chart and the included time picker
 * binding, and mModel holds the PlantViewModel. A concrete subclass passes the views to the
 * protected constructor and implements setModel. Every static bind and inflate overload routes to
 * ViewDataBinding with the fragment_plant_micro_detail layout, using the default component when
 * none is given, and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.webview.NoScrollX5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

public abstract class PlantMicroDetailBinding extends ViewDataBinding {
    public final ConstraintLayout containerMicroDetailChart;

    public final ConstraintLayout clPowerEnergyChecked;

    public final ImageView ivNoData;

    public final ImageView ivScanSn;

    public final ImageView ivChartTitle;

    public final ImageView ivHistoryStart;

    public final ConstraintLayout constraintLayout;

    public final TextView tvTodayYield;

    public final TextView tvDevicePower;

    public final NoScrollX5WebView webChart;

    public final IncludeTimePickerBinding timePickerInclude;

    public final ImageView ivHistoryEnd;

    public final TextView tvPickerStart;

    public final TextView tvPickerEnd;
    /**
     * 当前页面的viewModel
     */
    protected PlantViewModel mModel;

    /**
     * Parameter order differs from field order, so subclasses must pass views in this order. The
     * webChart parameter fills webChart.
     */
    protected PlantMicroDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout clPowerEnergyChecked, ConstraintLayout containerMicroDetailChart
            , IncludeTimePickerBinding timePickerInclude, ImageView ivScanSn, ImageView ivChartTitle, ImageView ivNoData, ImageView ivHistoryStart
            , ConstraintLayout constraintLayout, TextView tvTodayYield, TextView tvDevicePower
            , NoScrollX5WebView webChart, ImageView ivHistoryEnd, TextView tvPickerStart, TextView tvPickerEnd) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.clPowerEnergyChecked = clPowerEnergyChecked;
        this.containerMicroDetailChart = containerMicroDetailChart;
        this.timePickerInclude = timePickerInclude;
        this.ivScanSn = ivScanSn;
        this.ivChartTitle = ivChartTitle;
        this.ivNoData = ivNoData;
        this.ivHistoryStart = ivHistoryStart;

        this.constraintLayout = constraintLayout;
        this.tvTodayYield = tvTodayYield;
        this.tvDevicePower = tvDevicePower;
        this.webChart = webChart;
        this.ivHistoryEnd = ivHistoryEnd;
        this.tvPickerStart = tvPickerStart;
        this.tvPickerEnd = tvPickerEnd;
    }

    public static PlantMicroDetailBinding bind(View view) {
        // Wraps views already inflated from this layout; the view must be this layout's root, or
        // no binding of this type can be produced for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PlantMicroDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned root is not added to root, which only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * 当前页面的viewModel
     * @return model
     */
    public PlantViewModel getModel() {
        // Returns whatever was last stored in mModel, or null if no model has been set.
        return mModel;
    }
    /**
     * 当前页面的viewModel
     * @param Model
     */
    public abstract void setModel(PlantViewModel Model);

    @Deprecated
    public static PlantMicroDetailBinding bind(View view, Object component) {
        // Explicit-component form of bind; the result is cast to this type.
        return (PlantMicroDetailBinding) ViewDataBinding.bind(component, view, R.layout.fragment_plant_micro_detail);
    }

    @Deprecated
    public static PlantMicroDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Explicit-component form of inflate with a parent; the result is cast to this type.
        return (PlantMicroDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plant_micro_detail, root, attachToRoot, component);
    }

    public static PlantMicroDetailBinding inflate(LayoutInflater inflater) {
        // Default-component form of the parent-less inflate below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlantMicroDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the root view gets no parent layout
        // params until it is added somewhere.
        return (PlantMicroDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plant_micro_detail, null, false, component);
    }
}
