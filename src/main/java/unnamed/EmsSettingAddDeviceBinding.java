/*
 * Abstract binding for the add-device settings layout. It exposes two check boxes, id and name
 * inputs with their containers, a scan image, hint, save and title texts, and the included title
 * bar binding. It stores an EmsSettingAddDeviceViewModel for a concrete subclass to bind and
 * provides inflate and bind factories tied to activity_ems_setting_add_device.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingAddDeviceViewModel;

public abstract class EmsSettingAddDeviceBinding extends ViewDataBinding {
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final AppCompatEditText inputDeviceId;
    public final AppCompatEditText inputDeviceName;
    public final AppCompatImageView ivScan;
    public final LinearLayoutCompat layoutId;
    public final LinearLayoutCompat layoutName;
    /**
     * Holds the included title bar binding that is passed in as titleBarBinding.
     */
    public final IncludedTitleBarBinding regionSelector;
    public final AppCompatTextView tvHint;
    public final AppCompatTextView tvSave;
    public final AppCompatTextView tvTitle;

    /**
     * Filled in by the subclass's setModel; getModel returns whatever was last stored, or null
     * before that.
     */
    protected EmsSettingAddDeviceViewModel viewModel;
    /**
     * Each view parameter goes into the field of the same name, except titleBarBinding, which goes
     * into regionSelector. localFieldCount goes unchanged to ViewDataBinding.
     */
    protected EmsSettingAddDeviceBinding(Object _bindingComponent, View _root, int localFieldCount, CheckBox checkBoxFirst, CheckBox checkBoxSecond, AppCompatEditText inputDeviceId, AppCompatEditText inputDeviceName, AppCompatImageView ivScan, LinearLayoutCompat layoutId, LinearLayoutCompat layoutName, IncludedTitleBarBinding titleBarBinding, AppCompatTextView tvHint, AppCompatTextView tvSave, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, localFieldCount);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.inputDeviceId = inputDeviceId;
        this.inputDeviceName = inputDeviceName;
        this.ivScan = ivScan;
        this.layoutId = layoutId;
        this.layoutName = layoutName;
        this.regionSelector = titleBarBinding;
        this.tvHint = tvHint;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }

    public abstract void setModel(EmsSettingAddDeviceViewModel viewModel);

    /**
     * Shortcut that inflates with no parent and with DataBindingUtil's default component.
     */
    public static EmsSettingAddDeviceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit binding component; the non-deprecated ones fill in
     * the default component and delegate here.
     */
    @Deprecated
    public static EmsSettingAddDeviceBinding inflate(LayoutInflater inflater, Object component) {
        return (EmsSettingAddDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ems_setting_add_device, (ViewGroup)null, false, component);
    }

    public static EmsSettingAddDeviceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmsSettingAddDeviceBinding bind(View view, Object component) {
        // Returns the binding for a view already inflated from this layout, cast to this abstract
        // type.
        return (EmsSettingAddDeviceBinding)ViewDataBinding.bind(component, view, R.layout.activity_ems_setting_add_device);
    }

    public EmsSettingAddDeviceViewModel getModel() {
        return this.viewModel;
    }

    /**
     * With attachToParent true the root is added to parent; otherwise parent only supplies layout
     * params for the root.
     */
    public static EmsSettingAddDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EmsSettingAddDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (EmsSettingAddDeviceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ems_setting_add_device, parent, attachToParent, component);
    }
}
