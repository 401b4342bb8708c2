/*
 * Ties the hub-detail activity layout to typed references for its views, one nested binding and an
 * OverviewHubDetailViewModel. Each static bind and inflate overload resolves to
 * ViewDataBinding.bind or inflateInternal with R.layout.activity_overview_hub_detail, then casts
 * the result to this type. The overloads without a component argument pass DataBindingUtil's
 * default component to their deprecated counterparts, so both paths produce the same binding. A
 * caller inflates or binds first, then hands a view model to setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewHubDetailViewModel;

/**
 * Abstract, so instances come only from bind or inflate, which return the layout's concrete
 * binding through a cast to this type.
 */
public abstract class OverviewHubDetailBinding extends ViewDataBinding {

    /**
     * Backs getModel; the shown code never assigns it, so it holds whatever a subclass's setModel
     * stores, or null before that.
     */
    protected OverviewHubDetailViewModel model;
    public final ConstraintLayout layoutTop;
    public final ConstraintLayout layoutMiddle;
    public final ConstraintLayout layoutBottom;
    public final ConstraintLayout layoutFooter;
    public final ConstraintLayout layoutExtra;
    public final ImageView imageBack;
    public final ImageView imageIcon;
    public final ImageView imageClose;
    public final NestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Binding of an included layout rather than a View, so its own child views are reached through
     * it.
     */
    public final IncludeBinding includedBar;
    public final TextView labelName;
    public final TextView labelStatusText;
    public final TextView labelStatus;
    public final TextView labelTime;
    public final TextView labelType;
    public final TextView labelAddress;
    public final TextView labelSerial;
    public final TextView labelModel;
    public final TextView labelVersion;
    public final TextView labelStatusValue;
    public final TextView labelExtra1;
    public final TextView labelExtra2;
    public final TextView labelExtra3;

    /**
     * The views are already located when they arrive here; localFieldCount is passed on unchanged
     * to ViewDataBinding.
     */
    protected OverviewHubDetailBinding(Object _bindingComponent, View _root, int localFieldCount,
            ConstraintLayout layoutTop, ConstraintLayout layoutMiddle, ConstraintLayout layoutBottom,
            ConstraintLayout layoutFooter, ConstraintLayout layoutExtra, ImageView imageBack,
            ImageView imageIcon, ImageView imageClose, NestedScrollView scrollView,
            SwipeRefreshLayout refreshLayout, IncludeBinding includedBar, TextView labelName,
            TextView labelStatusText, TextView labelStatus, TextView labelTime, TextView labelType,
            TextView labelAddress, TextView labelSerial, TextView labelModel,
            TextView labelVersion, TextView labelStatusValue, TextView labelExtra1,
            TextView labelExtra2, TextView labelExtra3) {

        super(_bindingComponent, _root, localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
        this.layoutExtra = layoutExtra;
        this.imageBack = imageBack;
        this.imageIcon = imageIcon;
        this.imageClose = imageClose;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.includedBar = includedBar;
        this.labelName = labelName;
        this.labelStatusText = labelStatusText;
        this.labelStatus = labelStatus;
        this.labelTime = labelTime;
        this.labelType = labelType;
        this.labelAddress = labelAddress;
        this.labelSerial = labelSerial;
        this.labelModel = labelModel;
        this.labelVersion = labelVersion;
        this.labelStatusValue = labelStatusValue;
        this.labelExtra1 = labelExtra1;
        this.labelExtra2 = labelExtra2;
        this.labelExtra3 = labelExtra3;
    }

    /**
     * Left to the concrete subclass, which decides how the model is stored and bound to the views.
     */
    public abstract void setModel(OverviewHubDetailViewModel model);
    public OverviewHubDetailViewModel getModel() {
        return model;
    }


    /**
     * Same as the two-argument bind, using DataBindingUtil's default component.
     */
    public static OverviewHubDetailBinding bind(View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * @param root The root view of the inflated layout.
    * @return The bound view.
    */
    @Deprecated
    public static OverviewHubDetailBinding bind(View root, Object component) {
        // The layout id tells ViewDataBinding which binding to build for root, and the cast
        // assumes that binding extends this type.
        return (OverviewHubDetailBinding) ViewDataBinding.bind(component, root,
        R.layout.activity_overview_hub_detail);
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    public static OverviewHubDetailBinding inflate(LayoutInflater inflater) {
        // Forwards to the deprecated overload with the default component, so both paths share one
        // implementation.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
    * Inflates the view and obtains both the root and the binding.
    * @return The binding.
    */
    @Deprecated
    public static OverviewHubDetailBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the inflated root is detached and the caller
        // must add binding.getRoot() to a view hierarchy itself.
        return (OverviewHubDetailBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_overview_hub_detail, null, false, component);
    }
    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @return The binding.
    */
    public static OverviewHubDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates the view into the given parent and obtains the binding.
    * @param root The parent the layout is inflated into.
    * @param component The binding component.
    * @return The binding.
    */
    @Deprecated
    public static OverviewHubDetailBinding inflate(LayoutInflater inflater,
        android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // supplies layout parameters.
        return (OverviewHubDetailBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.activity_overview_hub_detail, root, attachToRoot, component);
    }

}
