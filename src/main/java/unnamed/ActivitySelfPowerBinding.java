/*
 * Gives typed access to a root layout, three text views and the nested toolbar binding. The
 * toolbar's own views are reached through that nested object. Instances come from the static
 * inflate and bind methods, and after that the caller sets the model.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.workmode.SelfPowerActivityViewModel;

/**
 * Data binding for R.layout.activity_self_power, driven by a SelfPowerActivityViewModel, with the
 * included toolbar exposed as its own IncludedTitleBarBinding.
 */
public abstract class ActivitySelfPowerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView valueText1;

    @NonNull
    public final TextView valueText2;

    @NonNull
    public final TextView valueText3;

    @Bindable
    protected SelfPowerActivityViewModel model;

    @NonNull
    public final IncludedTitleBarBinding toolbar;

    /**
     * The toolbar argument is already a complete IncludedTitleBarBinding for the included layout,
     * not a raw view. Arguments are stored by name, so only the parameter order matters to
     * callers.
     */
    protected ActivitySelfPowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout layoutRoot,
                               IncludedTitleBarBinding toolbar,
                               TextView valueText1,
                               TextView valueText2,
                               TextView valueText3) {
        // Passes the binding component and the count of observable locals to ViewDataBinding
        // before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.toolbar = toolbar;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
    }

    /**
     * The concrete binding class supplies the body. Null is accepted, which leaves the layout
     * without a model.
     */
    public abstract void setModel(@Nullable SelfPowerActivityViewModel viewModel);

    /**
     * Returns the last model stored by setModel, or null if none has been stored.
     */
    @Nullable
    public SelfPowerActivityViewModel getModel() {
        return model;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root or whether root only
     * provides layout parameters. The default binding component is used.
     */
    @NonNull
    public static ActivitySelfPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySelfPowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * view must come from activity_self_power for the library to resolve this binding.
     */
    @NonNull
    public static ActivitySelfPowerBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySelfPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the library mapping activity_self_power to a subclass of this class.
        return (ActivitySelfPowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_self_power, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySelfPowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivitySelfPowerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_self_power, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static ActivitySelfPowerBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding's protected bind, keyed by this layout's id.
        return (ActivitySelfPowerBinding)bind(component, view, R.layout.activity_self_power);
    }
}
