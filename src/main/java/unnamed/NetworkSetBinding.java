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

/**
 * Base binding for activity_network_set. A subclass supplies the views and implements setModel.
 */
public abstract class NetworkSetBinding extends ViewDataBinding {

    public final ConstraintLayout clRoot;

    public final ConstraintLayout clWifi;

    public final ConstraintLayout clStation;

    public final ConstraintLayout clMode;

    public final ConstraintLayout clIp;

    public final ConstraintLayout clDns;

    public final ConstraintLayout clMask;

    public final ConstraintLayout clGateway;

    public final AppCompatImageView ivBack;

    public final AppCompatImageView ivEdit;

    public final LinearLayoutCompat llSsid;

    public final LinearLayoutCompat llPassword;

    public final LinearLayoutCompat llWifi;

    public final LinearLayoutCompat llLog;

    public final RecyclerView rvDevices;

    public final RecyclerView rvHosts;

    public final RecyclerView rvWifi;

    public final RecyclerView rvLog;

    /**
     * Typed IncludeBinding rather than IncludedTitleBarBinding, so subclasses must pass this binding type.
     */
    public final IncludeBinding includedTopBar;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvSubtitle;

    public final AppCompatTextView tvItem1;

    public final AppCompatTextView tvItem2;

    public final AppCompatTextView tvItem3;

    public final AppCompatTextView tvItem4;

    public final AppCompatTextView tvItem5;

    public final AppCompatTextView tvItem6;

    public final AppCompatTextView tvItem7;

    public final AppCompatTextView tvItem8;

    /**
     * Read through getModel. Only the subclass's setModel assigns it.
     */
    protected NetworkSetViewModel model;

    /**
     * Parameter order must match the subclass's call exactly. Many parameters share a type, such
     * as eight ConstraintLayouts, eight item text views and four RecyclerViews, so a swap still
     * compiles but binds the wrong widgets.
     */
    protected NetworkSetBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,

            ConstraintLayout clRoot,
            ConstraintLayout clWifi,
            ConstraintLayout clStation,
            ConstraintLayout clMode,
            ConstraintLayout clIp,
            ConstraintLayout clDns,
            ConstraintLayout clMask,
            ConstraintLayout clGateway,
            AppCompatImageView ivBack,
            AppCompatImageView ivEdit,
            LinearLayoutCompat llSsid,
            LinearLayoutCompat llPassword,
            LinearLayoutCompat llWifi,
            LinearLayoutCompat llLog,
            RecyclerView rvDevices,
            RecyclerView rvHosts,
            RecyclerView rvWifi,
            RecyclerView rvLog,
            IncludeBinding includedTopBar,
            AppCompatTextView tvTitle,
            AppCompatTextView tvSubtitle,
            AppCompatTextView tvItem1,
            AppCompatTextView tvItem2,
            AppCompatTextView tvItem3,
            AppCompatTextView tvItem4,
            AppCompatTextView tvItem5,
            AppCompatTextView tvItem6,
            AppCompatTextView tvItem7,
            AppCompatTextView tvItem8) {
        // _localFieldCount is the number of observable fields ViewDataBinding will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.clWifi = clWifi;
        this.clStation = clStation;
        this.clMode = clMode;
        this.clIp = clIp;
        this.clDns = clDns;
        this.clMask = clMask;
        this.clGateway = clGateway;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.llSsid = llSsid;
        this.llPassword = llPassword;
        this.llWifi = llWifi;
        this.llLog = llLog;
        this.rvDevices = rvDevices;
        this.rvHosts = rvHosts;
        this.rvWifi = rvWifi;
        this.rvLog = rvLog;
        this.includedTopBar = includedTopBar;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvItem1 = tvItem1;
        this.tvItem2 = tvItem2;
        this.tvItem3 = tvItem3;
        this.tvItem4 = tvItem4;
        this.tvItem5 = tvItem5;
        this.tvItem6 = tvItem6;
        this.tvItem7 = tvItem7;
        this.tvItem8 = tvItem8;
    }


    /**
     * Uses the default component. The view must be the root of activity_network_set.
     */
    public static NetworkSetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates with the default component. attachToRoot behaves as in LayoutInflater.
     */
    public static NetworkSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public NetworkSetViewModel getModel() {
        return model;
    }


    public abstract void setModel(NetworkSetViewModel viewModel);


    @Deprecated
    public static NetworkSetBinding bind(View view, Object bindingComponent) {
        // The cast assumes the binding registered for this layout extends NetworkSetBinding.
        return (NetworkSetBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_network_set);
    }

    @Deprecated
    public static NetworkSetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true, the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_network_set, root, attachToRoot, bindingComponent);
    }


    /**
     * Inflates with no parent, using the default component.
     */
    public static NetworkSetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static NetworkSetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent, the root element's layout params are not resolved against a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_network_set, null, false, bindingComponent);
    }
}
