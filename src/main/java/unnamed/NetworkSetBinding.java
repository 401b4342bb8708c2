/*
 * Abstract base binding for R.layout.activity_network_set. The constructor fixes one public final
 * reference for each bound view, plus includedTopBar, which is a binding for an included layout.
 * getModel returns the protected model, and setModel is left to subclasses. The static bind and
 * inflate overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those ask ViewDataBinding to bind or inflate that layout and return the matching
 * subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.NetworkSetViewModel;

public abstract class NetworkSetBinding extends ViewDataBinding {

    /**
     * Fields are grouped by view type, and their order matches the constructor parameters: eight
     * ConstraintLayouts, two image views, four LinearLayoutCompats, four RecyclerViews, the
     * included binding, then ten text views.
     */
    public final ConstraintLayout deviceLayout;

    public final ConstraintLayout bleEnabledLayout;

    public final ConstraintLayout microLayout;

    public final ConstraintLayout configuredEmptyView;

    public final ConstraintLayout noDeviceLayout;

    public final ConstraintLayout groupEmptyView;

    public final ConstraintLayout inverterLayout;

    public final ConstraintLayout searchingLayout;

    public final AppCompatImageView ivSearching;

    public final AppCompatImageView ivNoDevice;

    public final LinearLayoutCompat refreshLayout;

    public final LinearLayoutCompat tvInputManually;

    public final LinearLayoutCompat switchTabLayout;

    public final LinearLayoutCompat refreshButton;

    public final RecyclerView rvConfigured;

    public final RecyclerView rvGroup;

    public final RecyclerView rvUnconfigured;

    public final RecyclerView rvYouli;

    /**
     * Typed IncludeBinding rather than IncludedTitleBarBinding, so subclasses must pass this binding type.
     */
    public final IncludeBinding includedTopBar;

    public final AppCompatTextView tvOpenBluetooth;

    public final AppCompatTextView configuredSelectAll;

    public final AppCompatTextView tvNext;

    public final AppCompatTextView tvMicroTab;

    public final AppCompatTextView tvNoDeviceTitle;

    public final AppCompatTextView tvNoDeviceTip;

    public final AppCompatTextView tvInverterTab;

    public final AppCompatTextView tvSearchDevice;

    public final AppCompatTextView unconfiguredSelectAll;

    public final AppCompatTextView tvWaitMsg;

    /**
     * Null until a subclass assigns it; getModel returns it unchanged.
     */
    protected NetworkSetViewModel model;

    /**
     * Thirty-two parameters: the three ViewDataBinding needs, then the 29 references in field
     * order. A subclass passes them by position, so inserting or reordering one shifts every later
     * argument.
     */
    protected NetworkSetBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            ConstraintLayout deviceLayout,
            ConstraintLayout bleEnabledLayout,
            ConstraintLayout microLayout,
            ConstraintLayout configuredEmptyView,
            ConstraintLayout noDeviceLayout,
            ConstraintLayout groupEmptyView,
            ConstraintLayout inverterLayout,
            ConstraintLayout searchingLayout,
            AppCompatImageView ivSearching,
            AppCompatImageView ivNoDevice,
            LinearLayoutCompat refreshLayout,
            LinearLayoutCompat tvInputManually,
            LinearLayoutCompat switchTabLayout,
            LinearLayoutCompat refreshButton,
            RecyclerView rvConfigured,
            RecyclerView rvGroup,
            RecyclerView rvUnconfigured,
            RecyclerView rvYouli,
            IncludeBinding includedTopBar,
            AppCompatTextView tvOpenBluetooth,
            AppCompatTextView configuredSelectAll,
            AppCompatTextView tvNext,
            AppCompatTextView tvMicroTab,
            AppCompatTextView tvNoDeviceTitle,
            AppCompatTextView tvNoDeviceTip,
            AppCompatTextView tvInverterTab,
            AppCompatTextView tvSearchDevice,
            AppCompatTextView unconfiguredSelectAll,
            AppCompatTextView tvWaitMsg) {
        // _localFieldCount is the number of observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.deviceLayout = deviceLayout;
        this.bleEnabledLayout = bleEnabledLayout;
        this.microLayout = microLayout;
        this.configuredEmptyView = configuredEmptyView;
        this.noDeviceLayout = noDeviceLayout;
        this.groupEmptyView = groupEmptyView;
        this.inverterLayout = inverterLayout;
        this.searchingLayout = searchingLayout;
        this.ivSearching = ivSearching;
        this.ivNoDevice = ivNoDevice;
        this.refreshLayout = refreshLayout;
        this.tvInputManually = tvInputManually;
        this.switchTabLayout = switchTabLayout;
        this.refreshButton = refreshButton;
        this.rvConfigured = rvConfigured;
        this.rvGroup = rvGroup;
        this.rvUnconfigured = rvUnconfigured;
        this.rvYouli = rvYouli;
        // The only reference that is not a view: a binding object for the included top bar.
        this.includedTopBar = includedTopBar;
        this.tvOpenBluetooth = tvOpenBluetooth;
        this.configuredSelectAll = configuredSelectAll;
        this.tvNext = tvNext;
        this.tvMicroTab = tvMicroTab;
        this.tvNoDeviceTitle = tvNoDeviceTitle;
        this.tvNoDeviceTip = tvNoDeviceTip;
        this.tvInverterTab = tvInverterTab;
        this.tvSearchDevice = tvSearchDevice;
        this.unconfiguredSelectAll = unconfiguredSelectAll;
        this.tvWaitMsg = tvWaitMsg;
    }


    public static NetworkSetBinding bind(View view) {
        // Equivalent to the deprecated bind with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NetworkSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument inflate with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NetworkSetViewModel getModel() {
        // Returns the reference last stored by a subclass, or null.
        return model;
    }


    /**
     * Each subclass decides what storing a new model does beyond assigning the field.
     */
    public abstract void setModel(NetworkSetViewModel viewModel);


    @Deprecated
    public static NetworkSetBinding bind(View view, Object bindingComponent) {
        // The returned binding is cast to NetworkSetBinding, so view must be the root of an
        // activity_network_set binding.
        return (NetworkSetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_network_set);
    }

    @Deprecated
    public static NetworkSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout under root, attaching only when attachToRoot is true, and returns
        // the binding built for it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_network_set, root, attachToRoot, bindingComponent);
    }


    public static NetworkSetBinding inflate(LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static NetworkSetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and no attachment: the caller must place the returned root in a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_network_set, null, false, bindingComponent);
    }
}
