/*
 * Data binding class for the fragment_data_report_energy layout, holding its four TextViews and a
 * DataReportViewModel reference. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.DataReportViewModel;

public abstract class FragmentDataReportEnergyBinding extends ViewDataBinding {
    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * Returned by getModel. Nothing in this class assigns it, so it stays null unless a subclass
     * does.
     */
    protected DataReportViewModel viewModel;

    /**
     * The first view parameter, named textView, is stored as textView1. The rest map by matching
     * name.
     */
    protected FragmentDataReportEnergyBinding(Object _bindingComponent, View _root, int localFieldCount, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, localFieldCount);
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    public static FragmentDataReportEnergyBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDataReportEnergyBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent) {
        return inflate(layoutInflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public DataReportViewModel getModel() {
        return this.viewModel;
    }

    public abstract void setModel(DataReportViewModel dataReportViewModel);

    @Deprecated
    public static FragmentDataReportEnergyBinding bind(View view, Object component) {
        // The cast relies on the binding produced for fragment_data_report_energy being this class
        // or a subclass.
        return (FragmentDataReportEnergyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_data_report_energy);
    }

    @Deprecated
    public static FragmentDataReportEnergyBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToParent, Object component) {
        return (FragmentDataReportEnergyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_data_report_energy, root, attachToParent, component);
    }

    public static FragmentDataReportEnergyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDataReportEnergyBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With a null root and no attaching, the inflated views get no parent-derived layout
        // parameters and stay detached until the caller adds them.
        return (FragmentDataReportEnergyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_data_report_energy, null, false, component);
    }
}
