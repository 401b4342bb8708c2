/*
 * Typed handle on the views of the activity_charger_wifi layout and its ChargerWifiViewModel,
 * extending the androidx data binding base class. Every static bind or inflate overload reaches
 * ViewDataBinding.bind or inflateInternal with that layout id and casts the result. The shorter
 * forms supply DataBindingUtil's default component. A subclass passes in the views through the
 * protected constructor and implements setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.ChargerWifiViewModel;

public abstract class ChargerWifiBinding extends ViewDataBinding {
    /**
     * TopBar 标题栏
     */
    public final IncludedTitleBarBinding titleBar;
    public final LinearLayoutCompat container;
    public final ImageView icon;
    public final AppCompatTextView statusText;
    public final AppCompatTextView hintText;
    /**
     * Never assigned in this class, so getModel returns null unless the subclass implementing
     * setModel stores the model here.
     */
    protected ChargerWifiViewModel model;
    public final LinearLayoutCompat buttonLayout;
    public final AppCompatEditText ssidInput;

    /**
     * Each argument lands in the field of the same name; a subclass must follow this parameter
     * order, which starts with ssidInput.
     */
    protected ChargerWifiBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText ssidInput, ImageView icon, LinearLayoutCompat container, IncludedTitleBarBinding titleBar, AppCompatTextView statusText, AppCompatTextView hintText, LinearLayoutCompat buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ssidInput = ssidInput;
        this.icon = icon;
        this.container = container;
        this.titleBar = titleBar;
        this.statusText = statusText;
        this.hintText = hintText;
        this.buttonLayout = buttonLayout;
    }

    public static ChargerWifiBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChargerWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, root only supplies layout parameters and
        // the inflated view is left unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ChargerWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public ChargerWifiViewModel getModel() {
        return model;
    }

    public abstract void setModel(ChargerWifiViewModel model);

    @Deprecated
    public static ChargerWifiBinding bind(View view, Object component) {
        // The cast assumes the view is the root of an activity_charger_wifi layout; the public
        // overloads without a component route here.
        return (ChargerWifiBinding) ViewDataBinding.bind(component, view, R.layout.activity_charger_wifi);
    }

    @Deprecated
    public static ChargerWifiBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ChargerWifiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charger_wifi, root, attachToRoot, component);
    }

    @Deprecated
    public static ChargerWifiBinding inflate(LayoutInflater inflater, Object component) {
        return (ChargerWifiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charger_wifi, null, false, component);
    }
}
