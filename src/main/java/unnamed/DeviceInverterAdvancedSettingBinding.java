/*
 * Typed handle on the views of the activity_device_inverter_advanced_setting layout and its
 * DeviceInverterAdvancedSettingActivityViewModel, extending the androidx ViewDataBinding base. All
 * static bind and inflate overloads end in ViewDataBinding.bind or inflateInternal with that
 * layout id and cast the result. The non-deprecated forms supply DataBindingUtil's default
 * component. A subclass hands over the views through the protected constructor and implements
 * setModel, and getModel reads back what it stored.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.DeviceInverterAdvancedSettingActivityViewModel;

public abstract class DeviceInverterAdvancedSettingBinding extends ViewDataBinding {
    /**
     * Passed separately from _root, the view that ViewDataBinding keeps as the binding's root.
     */
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView backButton;
    public final TextView titleText;
    public final ImageView helpIcon;
    public final ImageView moreIcon;
    public final LinearLayoutCompat tabLayout;
    public final AppCompatTextView saveText;
    public final AppCompatTextView resetText;
    public final NestedScrollView scrollView;
    /**
     * Never assigned in this class, so getModel returns null unless the subclass implementing
     * setModel stores the model here.
     */
    protected DeviceInverterAdvancedSettingActivityViewModel model;
    public final RecyclerView settingList;
    public final ConstraintLayout contentLayout;

    /**
     * Each argument is copied into the same-named field; a subclass must pass views in this
     * parameter order, which differs from the field order above.
     */
    protected DeviceInverterAdvancedSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView backButton, ImageView helpIcon, ImageView moreIcon, LinearLayoutCompat tabLayout, NestedScrollView scrollView, RecyclerView settingList, ConstraintLayout contentLayout, AppCompatTextView saveText, AppCompatTextView resetText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.helpIcon = helpIcon;
        this.moreIcon = moreIcon;
        this.tabLayout = tabLayout;
        this.scrollView = scrollView;
        this.settingList = settingList;
        this.contentLayout = contentLayout;
        this.saveText = saveText;
        this.resetText = resetText;
        this.titleText = titleText;
    }

    /**
     * The view must be the root of an activity_device_inverter_advanced_setting layout, since the
     * binding found for it is cast to this class.
     */
    public static DeviceInverterAdvancedSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceInverterAdvancedSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters; with
        // true, the inflated layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DeviceInverterAdvancedSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public DeviceInverterAdvancedSettingActivityViewModel getModel() {
        return model;
    }

    /**
     * Left abstract so the concrete binding decides how the model is stored and pushed to the
     * views; getModel only reads the protected field.
     */
    public abstract void setModel(DeviceInverterAdvancedSettingActivityViewModel model);

    @Deprecated
    public static DeviceInverterAdvancedSettingBinding bind(View view, Object component) {
        return (DeviceInverterAdvancedSettingBinding) ViewDataBinding.bind(component, view, R.layout.activity_device_inverter_advanced_setting);
    }

    @Deprecated
    public static DeviceInverterAdvancedSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (DeviceInverterAdvancedSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_inverter_advanced_setting, root, attachToRoot, component);
    }

    @Deprecated
    public static DeviceInverterAdvancedSettingBinding inflate(LayoutInflater inflater, Object component) {
        return (DeviceInverterAdvancedSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_inverter_advanced_setting, null, false, component);
    }
}
