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

/**
 * Base binding for fragment_device_inverter. Each field holds a view with an id, and the generated
 * subclass supplies it through the constructor.
 */
public abstract class FragmentDeviceInverterBinding extends ViewDataBinding {

    /**
     * Set only through the abstract setModel. getModel returns null until then.
     */
    protected DeviceViewModel model;
    public final CirclePvPowerProgressView pvPowerProgress;
    public final ConstraintLayout layoutSolar;
    public final ConstraintLayout layoutBattery;
    public final ConstraintLayout layoutGrid;
    public final ConstraintLayout layoutLoad;
    public final ExpandableLayout expandableLayout;
    public final IncludeTimePickerBinding timePicker;
    public final ImageView iconSolar;
    public final ImageView iconBattery;
    public final ImageView iconGrid;
    public final ImageView iconLoad;
    public final ImageView iconInverter;
    public final ImageView iconMeter;
    public final LinearLayout listLayout;
    public final ConstraintLayout footerLayout;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textPower;
    public final TextView textEnergy;
    public final TextView textRevenue;
    public final TextView textCo2;
    public final TextView textLoad;
    public final TextView textGrid;
    public final TextView textBattery;
    public final TextView textSolar;
    public final TextView textStatus;
    public final TextView textSummary;
    public final TextView textPlant;
    public final TextView textInverter;
    public final TextView textMeter;
    public final TextView textWarning;
    public final TextView textInfo;
    public final TextView textTime;
    public final TextView textArrow;
    public final View divider;
    public final X5WebView webView;

    /**
     * The arguments must arrive in the order the subclass reads them from the mapped view array. A
     * shift puts views into the wrong fields or fails the casts. i is the number of observable
     * fields the subclass tracks.
     */
    protected FragmentDeviceInverterBinding(Object obj, View view, int i, CirclePvPowerProgressView circlePvPowerProgressView, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ExpandableLayout expandableLayout, IncludeTimePickerBinding includeTimePickerBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, ConstraintLayout constraintLayout5, NestedScrollView nestedScrollView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, View view2, X5WebView x5WebView) {
        super(obj, view, i);
        this.pvPowerProgress = circlePvPowerProgressView;
        this.layoutSolar = constraintLayout;
        this.layoutBattery = constraintLayout2;
        this.layoutGrid = constraintLayout3;
        this.layoutLoad = constraintLayout4;
        this.expandableLayout = expandableLayout;
        // A nested binding for an included layout, not a plain view.
        this.timePicker = includeTimePickerBinding;
        this.iconSolar = imageView;
        this.iconBattery = imageView2;
        this.iconGrid = imageView3;
        this.iconLoad = imageView4;
        this.iconInverter = imageView5;
        this.iconMeter = imageView6;
        this.listLayout = linearLayout;
        this.footerLayout = constraintLayout5;
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.textPower = textView;
        this.textEnergy = textView2;
        this.textRevenue = textView3;
        this.textCo2 = textView4;
        this.textLoad = textView5;
        this.textGrid = textView6;
        this.textBattery = textView7;
        this.textSolar = textView8;
        this.textStatus = textView9;
        this.textSummary = textView10;
        this.textPlant = textView11;
        this.textInverter = textView12;
        this.textMeter = textView13;
        this.textWarning = textView14;
        this.textInfo = textView15;
        this.textTime = textView16;
        this.textArrow = textView17;
        this.divider = view2;
        this.webView = x5WebView;
    }

    public static FragmentDeviceInverterBinding bind(View view) {
        // Uses the default DataBindingComponent, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeviceInverterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default component. z decides whether the inflated root is attached to
        // viewGroup.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public DeviceViewModel getModel() {
        return this.model;
    }

    public abstract void setModel(DeviceViewModel viewModel);

    @Deprecated
    public static FragmentDeviceInverterBinding bind(View view, Object obj) {
        return (FragmentDeviceInverterBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_device_inverter);
    }

    @Deprecated
    public static FragmentDeviceInverterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates fragment_device_inverter. If z is false, viewGroup only supplies layout
        // parameters.
        return (FragmentDeviceInverterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_device_inverter, viewGroup, z, obj);
    }

    public static FragmentDeviceInverterBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and does not attach.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceInverterBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // A null parent means the root's layout parameters are not resolved against a container.
        return (FragmentDeviceInverterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_device_inverter, null, false, obj);
    }
}
