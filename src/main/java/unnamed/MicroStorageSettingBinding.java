/*
 * Declares the typed view fields of the activity_micro_storage_setting layout, including a bound
 * title bar include, and the static ways to get an instance. Each bind and inflate overload
 * without a component argument fetches DataBindingUtil's default component. It then calls the
 * deprecated overload that takes one, which hands the layout id to ViewDataBinding. A concrete
 * subclass supplies setModel, and getModel reads the mModel field that the subclass fills.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.MicroStorageSettingViewModel;

public abstract class MicroStorageSettingBinding extends ViewDataBinding {

    public final ImageView ivStorageIcon1;
    public final ImageView ivStorageIcon2;
    public final ImageView ivStorageIcon3;
    public final ImageView ivStorageIcon4;
    /**
     * Null until a subclass's setModel stores a model.
     */
    protected MicroStorageSettingViewModel mModel;
    public final LinearLayout layoutBatteryReserve;
    public final LinearLayout layoutSystemMinSoc;
    public final LinearLayout layoutAdvancedSetting;
    public final LinearLayout linearLayout4;
    /**
     * Binding of the included title bar layout, not a plain view.
     */
    public final IncludedTitleBarBinding includeBarBinding;
    public final TextView tvBatteryReserve;
    public final TextView tvSystemMinSoc;
    public final TextView tvModeSchedulerStatus;
    public final TextView tvModeSchedulerLabel;
    public final TextView textView5;
    public final TextView textView6;

    /**
     * n goes to ViewDataBinding as the number of observable fields the subclass tracks. The views
     * are stored as given, with no null checks.
     */
    protected MicroStorageSettingBinding(final Object o, final View view, final int n, final ImageView ivStorageIcon1, final ImageView ivStorageIcon2, final ImageView ivStorageIcon3, final ImageView ivStorageIcon4, final LinearLayout layoutBatteryReserve, final LinearLayout layoutSystemMinSoc, final LinearLayout layoutAdvancedSetting, final LinearLayout linearLayout4, final IncludedTitleBarBinding includeBarBinding, final TextView tvBatteryReserve, final TextView tvSystemMinSoc, final TextView tvModeSchedulerStatus, final TextView tvModeSchedulerLabel, final TextView textView5, final TextView textView6) {
        super(o, view, n);
        this.ivStorageIcon1 = ivStorageIcon1;
        this.ivStorageIcon2 = ivStorageIcon2;
        this.ivStorageIcon3 = ivStorageIcon3;
        this.ivStorageIcon4 = ivStorageIcon4;
        this.layoutBatteryReserve = layoutBatteryReserve;
        this.layoutSystemMinSoc = layoutSystemMinSoc;
        this.layoutAdvancedSetting = layoutAdvancedSetting;
        this.linearLayout4 = linearLayout4;
        this.includeBarBinding = includeBarBinding;
        this.tvBatteryReserve = tvBatteryReserve;
        this.tvSystemMinSoc = tvSystemMinSoc;
        this.tvModeSchedulerStatus = tvModeSchedulerStatus;
        this.tvModeSchedulerLabel = tvModeSchedulerLabel;
        this.textView5 = textView5;
        this.textView6 = textView6;
    }

    /**
     * Binds an already inflated view of this layout, using the default component.
     */
    public static MicroStorageSettingBinding bind(final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MicroStorageSettingBinding bind(final View view, final Object o) {
        // The layout id tells data binding which binding to build for the view; the result is cast
        // to this type.
        return (MicroStorageSettingBinding)bind(o, view, R.layout.activity_micro_storage_setting);
    }

    public static MicroStorageSettingBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * b is the attach-to-parent flag: when it is true, the inflated root is added to viewGroup.
     */
    public static MicroStorageSettingBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MicroStorageSettingBinding inflate(final LayoutInflater layoutInflater, final Object o) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return (MicroStorageSettingBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_micro_storage_setting, null, false, o);
    }

    @Deprecated
    public static MicroStorageSettingBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return (MicroStorageSettingBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_micro_storage_setting, viewGroup, b, o);
    }

    /**
     * Returns null before any model has been set.
     */
    public MicroStorageSettingViewModel getModel() {
        return this.mModel;
    }

    public abstract void setModel(final MicroStorageSettingViewModel p0);
}
