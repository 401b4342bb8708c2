/*
 * Declares the four views of the battery warmup popup together with the static entry points that
 * create a binding for it. The inflate overloads call ViewDataBinding.inflateInternal and the bind
 * overloads call ViewDataBinding.bind, both with R.layout.pop_battery_warmup, and cast the result
 * to this class. The short forms forward to the deprecated forms with
 * DataBindingUtil.getDefaultComponent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

/**
 * Binding for R.layout.pop_battery_warmup. Unlike the other bindings it declares no model, so
 * callers fill in the views directly through these fields.
 */
public abstract class PopBatteryWarmupBindingBase extends ViewDataBinding {
    /**
     * Filled only by the constructor and final afterwards; callers set the checkbox state and
     * texts directly on these views.
     */
    @NonNull
    public final CheckBox cbDontRemind;
    @NonNull
    public final TextView tvBatteryWarmupTips;
    @NonNull
    public final TextView tvNo;
    @NonNull
    public final TextView tvOpen;

    /**
     * Arguments are stored by position, so the subclass must pass them in exactly this order.
     */
    protected PopBatteryWarmupBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbDontRemind, TextView tvBatteryWarmupTips, TextView tvNo, TextView tvOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbDontRemind = cbDontRemind;
        this.tvBatteryWarmupTips = tvBatteryWarmupTips;
        this.tvNo = tvNo;
        this.tvOpen = tvOpen;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params and the caller attaches the view.
     */
    @NonNull
    public static PopBatteryWarmupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app has set one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with the default component, so the caller must attach the root view.
     */
    @NonNull
    public static PopBatteryWarmupBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is passed through to inflateInternal unchanged and may be null.
     */
    @NonNull
    @Deprecated
    public static PopBatteryWarmupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because every inflate path names pop_battery_warmup.
        return (PopBatteryWarmupBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.pop_battery_warmup, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static PopBatteryWarmupBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the view gets no parent layout params until it is
        // attached somewhere.
        return (PopBatteryWarmupBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.pop_battery_warmup, null, false, component);
    }

    /**
     * view must be the root of a pop_battery_warmup hierarchy.
     */
    public static PopBatteryWarmupBindingBase bind(@NonNull View view) {
        // Forwards with the default component, so the result matches bind(view,
        // DataBindingUtil.getDefaultComponent()).
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopBatteryWarmupBindingBase bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for view against pop_battery_warmup; the cast succeeds only if the
        // binding made for that layout extends this class.
        return (PopBatteryWarmupBindingBase) ViewDataBinding.bind(component, view, R.layout.pop_battery_warmup);
    }
}
