/*
 * Abstract data binding for the battery general fragment layout, exposing its RecyclerView and
 * status TextView and holding a BatteryDetailsViewModel. The short static factories fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding's inflate or bind routines. A concrete subclass supplies
 * setModel and the actual bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;

public abstract class FragmentBatteryGeneralBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final TextView statusText;

    /**
     * Set by the subclass's setModel; getModel returns it unchanged, and it is null until a model
     * is set.
     */
    protected BatteryDetailsViewModel model;

    protected FragmentBatteryGeneralBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView recyclerView, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.statusText = statusText;
    }

    public static FragmentBatteryGeneralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBatteryGeneralBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBatteryGeneralBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public BatteryDetailsViewModel getModel() {
        return model;
    }

    public abstract void setModel(BatteryDetailsViewModel model);

    @Deprecated
    public static FragmentBatteryGeneralBinding bind(View view,
            Object component) {
        // The result is the binding created for this layout id, cast down to this type.
        return (FragmentBatteryGeneralBinding)bind(component, view, R.layout.fragment_battery_general);
    }

    @Deprecated
    public static FragmentBatteryGeneralBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_general, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentBatteryGeneralBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null parent with attachToRoot false inflates a detached view, so the caller must add
        // the root to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_general, null, false, component);
    }
}
