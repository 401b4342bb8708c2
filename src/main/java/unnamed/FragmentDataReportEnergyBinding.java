package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.DataReportViewModel;

/**
 * Binding for R.layout.fragment_data_report_energy, exposing four text views and a
 * DataReportViewModel slot.
 */
public abstract class FragmentDataReportEnergyBinding extends ViewDataBinding {
    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    protected DataReportViewModel viewModel;

    /**
     * The text views arrive in the order textView1 to textView4 and are kept as final fields.
     */
    protected FragmentDataReportEnergyBinding(Object obj, View view, int localFieldCount, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, localFieldCount);
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    public static FragmentDataReportEnergyBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDataReportEnergyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only reads the protected field; nothing in this class assigns it, so setModel's
     * implementation decides what is returned.
     */
    public DataReportViewModel getModel() {
        return this.viewModel;
    }

    public abstract void setModel(DataReportViewModel dataReportViewModel);

    @Deprecated
    public static FragmentDataReportEnergyBinding bind(View view, Object obj) {
        // The cast holds only when the view was inflated from fragment_data_report_energy.
        return (FragmentDataReportEnergyBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_data_report_energy);
    }

    @Deprecated
    public static FragmentDataReportEnergyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        return (FragmentDataReportEnergyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_data_report_energy, viewGroup, attachToParent, obj);
    }

    public static FragmentDataReportEnergyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDataReportEnergyBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // With no parent and attachToParent false, the caller must add the root view itself.
        return (FragmentDataReportEnergyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_data_report_energy, null, false, obj);
    }
}
