/*
 * Data binding class for the fragment_device_micro_storage layout. It exposes the layout's views
 * as public final fields, along with a nested IncludeTimePickerBinding and a DeviceViewModel
 * reference. The constructor receives every view in a fixed positional order and copies each into
 * a field. The static bind and inflate overloads all end in ViewDataBinding.bind or
 * inflateInternal with this layout id, using DataBindingUtil's default component when none is
 * given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public abstract class FragmentDeviceMicroStorageBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;

    public final ConstraintLayout deviceLayout;

    public final ExpandableLayout expandableLayout;

    /**
     * A binding object for an included layout, not a View; its own fields reach that layout's
     * views.
     */
    public final IncludeTimePickerBinding includedBinding;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final ImageView imageView8;

    public final ImageView imageView9;

    public final LinearLayout linearLayout;

    public final CirclePvPowerProgressView pvPowerProgress;

    public final NestedScrollView scrollView;

    /**
     * Holds the constructor's first View argument, the parameter named separatorOne. The binding's
     * root is the _root passed to super.
     */
    public final View rootView;

    public final View separatorTwo;

    public final RecyclerView recyclerView;

    public final View separatorOne;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView textView1;

    public final TextView textView10;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView2;

    public final TextView textView20;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final TextView textView8;

    public final TextView textView9;

    public final ConstraintLayout topLayout;

    /**
     * Returned by getModel. Nothing here assigns it, so it stays null unless a subclass does.
     */
    protected DeviceViewModel viewModel;

    public final X5WebView webView;

    public final ConstraintLayout footerLayout;

    public final Guideline guideline;

    /**
     * Arguments are positional, and several parameter names differ from the fields they fill. Any
     * change to the layout's view list must keep this order in step with the code that calls this
     * constructor.
     */
    protected FragmentDeviceMicroStorageBinding(Object _bindingComponent, View _root, int localFieldCount, View separatorOne, ConstraintLayout constraintLayout, CirclePvPowerProgressView pvPowerProgress, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ExpandableLayout expandableLayout, Guideline guideline, IncludeTimePickerBinding includedBinding, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, LinearLayout linearLayout, ConstraintLayout constraintLayout4, NestedScrollView scrollView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, View view3, View view4, X5WebView webView) {
        super(_bindingComponent, _root, localFieldCount);
        this.rootView = separatorOne;
        // The four ConstraintLayout parameters map in order: constraintLayout to containerLayout,
        // constraintLayout2 to topLayout, constraintLayout3 to deviceLayout and constraintLayout4
        // to footerLayout.
        this.containerLayout = constraintLayout;
        this.pvPowerProgress = pvPowerProgress;
        this.topLayout = constraintLayout2;
        this.deviceLayout = constraintLayout3;
        this.expandableLayout = expandableLayout;
        this.guideline = guideline;
        this.includedBinding = includedBinding;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.linearLayout = linearLayout;
        this.footerLayout = constraintLayout4;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        // The trailing view3 and view4 arguments fill separatorOne and separatorTwo. The earlier
        // parameter named separatorOne went to rootView.
        this.separatorOne = view3;
        this.separatorTwo = view4;
        this.webView = webView;
    }

    /**
     * Binds an already inflated view using the default component. The view must come from
     * fragment_device_micro_storage for the cast in the two-argument bind to hold.
     */
    public static FragmentDeviceMicroStorageBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToParent is true, the inflated view is added to root as part of this call.
     */
    public static FragmentDeviceMicroStorageBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        // Delegates to the four-argument overload, adding DataBindingUtil's default component.
        return inflate(layoutInflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public DeviceViewModel getModel() {
        return this.viewModel;
    }

    public abstract void setModel(DeviceViewModel deviceViewModel);

    @Deprecated
    public static FragmentDeviceMicroStorageBinding bind(View view, Object component) {
        // The cast relies on the binding produced for fragment_device_micro_storage being this
        // class or a subclass.
        return (FragmentDeviceMicroStorageBinding) ViewDataBinding.bind(component, view, R.layout.fragment_device_micro_storage);
    }

    @Deprecated
    public static FragmentDeviceMicroStorageBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent, Object component) {
        // The root still supplies layout parameters even when attachToParent is false.
        return (FragmentDeviceMicroStorageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_device_micro_storage, root, attachToParent, component);
    }

    public static FragmentDeviceMicroStorageBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent through the two-argument overload and the default component.
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceMicroStorageBinding inflate(LayoutInflater layoutInflater, Object component) {
        // A null root with attachToParent false leaves the view detached and without
        // parent-derived layout parameters, so the caller must add it to a hierarchy.
        return (FragmentDeviceMicroStorageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_device_micro_storage, null, false, component);
    }
}
