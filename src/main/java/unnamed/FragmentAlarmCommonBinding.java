/*
 * Data-binding base for the fragment_alarm_common layout, exposing its RecyclerView and an
 * AlarmActivityViewModel variable whose setter a concrete subclass supplies. Every static bind and
 * inflate overload resolves to ViewDataBinding.bind or inflateInternal with that layout id, and
 * the overloads without a component pass DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.AlarmActivityViewModel;

public abstract class FragmentAlarmCommonBinding extends ViewDataBinding {

    /**
     * Held for subclasses and set only through the abstract setModel, so getModel returns null
     * until a model is bound.
     */
    protected AlarmActivityViewModel model;
    public final RecyclerView alarmList;

    protected FragmentAlarmCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView alarmList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmList = alarmList;
    }

    public static FragmentAlarmCommonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAlarmCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public AlarmActivityViewModel getModel() {
        return this.model;
    }

    @Deprecated
    public static FragmentAlarmCommonBinding bind(View view, Object component) {
        // The cast assumes view is the root of a fragment_alarm_common layout.
        return (FragmentAlarmCommonBinding) ViewDataBinding.bind(component, view, R.layout.fragment_alarm_common);
    }

    @Deprecated
    public static FragmentAlarmCommonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentAlarmCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alarm_common, root, attachToRoot, component);
    }

    public static FragmentAlarmCommonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAlarmCommonBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent and attachToRoot false, so the caller must add the
        // returned root view to a hierarchy itself.
        return (FragmentAlarmCommonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alarm_common, null, false, component);
    }

    public abstract void setModel(AlarmActivityViewModel alarmActivityViewModel);
}
