/*
 * Holds final references to the views of the fragment_device_hub layout plus a protected
 * DeviceViewModel, on top of ViewDataBinding. Every static bind and inflate overload ends in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with R.layout.fragment_device_hub and
 * casts the result to this type. The overloads that take no component argument fill it with
 * DataBindingUtil.getDefaultComponent() and forward to a deprecated overload. Nothing in this
 * class assigns the model field, so getModel returns null until an implementation of setModel
 * stores something there.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

public abstract class FragmentDeviceHubBinding extends ViewDataBinding {
    public final ImageView imageBadge;
    public final ImageView imageIcon;
    public final ConstraintLayout layoutActions;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutStatus;
    public final ConstraintLayout layoutSummary;
    public final RecyclerView deviceList;
    /**
     * Unlike the view fields this one is mutable and protected, so a subclass can replace it after
     * construction.
     */
    protected DeviceViewModel model;
    public final NestedScrollView scrollContent;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textAction;
    public final TextView textCount;
    public final TextView textDetail;
    public final TextView textFooter;
    public final TextView textHint;
    public final TextView textLabel;
    public final TextView textName;
    public final TextView textSubtitle;
    public final TextView textPowerValue;
    public final TextView textTitle;
    public final TextView textValue;

    /**
     * Views arrive already resolved and are stored once in final fields. The first three arguments
     * go unchanged to ViewDataBinding. The view parameters come in a different order from the
     * field declarations, so match them by name when editing.
     */
    protected FragmentDeviceHubBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutHeader, ConstraintLayout layoutSummary, ConstraintLayout layoutStatus, ConstraintLayout layoutActions, ImageView imageIcon, ImageView imageBadge, NestedScrollView scrollContent, RecyclerView deviceList, SwipeRefreshLayout refreshLayout, TextView textTitle, TextView textSubtitle, TextView textName, TextView textPowerValue, TextView textValue, TextView textLabel, TextView textDetail, TextView textHint, TextView textCount, TextView textFooter, TextView textAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutHeader = layoutHeader;
        this.layoutSummary = layoutSummary;
        this.layoutStatus = layoutStatus;
        this.layoutActions = layoutActions;
        this.imageIcon = imageIcon;
        this.imageBadge = imageBadge;
        this.scrollContent = scrollContent;
        this.deviceList = deviceList;
        this.refreshLayout = refreshLayout;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textName = textName;
        this.textPowerValue = textPowerValue;
        this.textValue = textValue;
        this.textLabel = textLabel;
        this.textDetail = textDetail;
        this.textHint = textHint;
        this.textCount = textCount;
        this.textFooter = textFooter;
        this.textAction = textAction;
    }

    /**
     * Uses the default component. The view must come from fragment_device_hub for the cast in the
     * two-argument bind to succeed.
     */
    public static FragmentDeviceHubBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDeviceHubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public DeviceViewModel getModel() {
        return this.model;
    }

    public abstract void setModel(DeviceViewModel deviceViewModel);

    @Deprecated
    public static FragmentDeviceHubBinding bind(View view, Object component) {
        return (FragmentDeviceHubBinding) ViewDataBinding.bind(component, view, R.layout.fragment_device_hub);
    }

    @Deprecated
    public static FragmentDeviceHubBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentDeviceHubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_hub, root, attachToRoot, component);
    }

    /**
     * Equivalent to inflating with no parent and attachToRoot false, because the forwarded
     * overload passes null and false.
     */
    public static FragmentDeviceHubBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDeviceHubBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent nothing is attached, so the caller must add the returned root view to
        // a hierarchy itself.
        return (FragmentDeviceHubBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_hub, null, false, component);
    }
}
