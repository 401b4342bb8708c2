/*
 * Declares an abstract binding for activity_chart_land_inverter that exposes the layout's views as
 * final public fields and holds a ChartLandInverterViewModel. A concrete subclass supplies
 * setModel and passes the views to the constructor. The static methods obtain the binding by
 * inflating the layout or by binding an existing view tree. The overloads without a component use
 * DataBindingUtil's default component, and the deprecated ones take it explicitly.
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
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandInverterViewModel;

public abstract class ChartLandInverterBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final View divider;
    /**
     * The top bar is held as an included IncludeTimePickerBinding, not as a plain view.
     */
    public final IncludeTimePickerBinding topBarBinding;
    public final AppCompatImageView ivBack;
    public final ImageView ivLocation;
    public final AppCompatImageView ivPlantImage;
    public final LinearLayout llContent;
    public final ProgressBar progressBar;
    public final RecyclerView rvDevice;
    public final AppCompatTextView tvTitle;
    public final AppCompatTextView tvSubtitle;
    public final X5WebView webChart;
    /**
     * Set by the subclass's setModel and read by getModel; it is null until a model is set.
     */
    protected ChartLandInverterViewModel model;

    protected ChartLandInverterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, View divider, IncludeTimePickerBinding topBarBinding
        , AppCompatImageView ivBack, ImageView ivLocation, AppCompatImageView ivPlantImage
        , LinearLayout llContent, ProgressBar progressBar, RecyclerView rvDevice
        , AppCompatTextView tvTitle, AppCompatTextView tvSubtitle, X5WebView webChart
    ) {
        // _localFieldCount tells the base class how many observed fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.topBarBinding = topBarBinding;
        this.ivBack = ivBack;
        this.ivLocation = ivLocation;
        this.ivPlantImage = ivPlantImage;
        this.llContent = llContent;
        this.progressBar = progressBar;
        this.rvDevice = rvDevice;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.webChart = webChart;
    }

    public abstract void setModel(ChartLandInverterViewModel Model);

    /**
     * Returns null if setModel has not been called yet.
     */
    public ChartLandInverterViewModel getModel() {
        return model;
    }

    public static ChartLandInverterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no parent layout parameters apply.
     */
    public static ChartLandInverterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree that is already inflated, using the default component.
     */
    public static ChartLandInverterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChartLandInverterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by id and returns the binding made for it. The cast
        // holds only if that layout's binding is this class or a subclass.
        return (ChartLandInverterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_land_inverter, root, attachToRoot, component);
    }

    @Deprecated
    public static ChartLandInverterBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the caller must add the returned root view to a
        // parent itself.
        return (ChartLandInverterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chart_land_inverter, null, false, component);
    }

    @Deprecated
    public static ChartLandInverterBinding bind(View view, Object component) {
        // Looks up the binding for the layout id and attaches it to the given view tree.
        return (ChartLandInverterBinding) ViewDataBinding.bind(component, view, R.layout.activity_chart_land_inverter);
    }
}
