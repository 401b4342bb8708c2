/*
 * Declares the typed view fields and factory methods for the fragment_device_gateway layout; a
 * concrete subclass supplies expression handling and the model setter. Each bind or inflate
 * overload without a component argument delegates to its deprecated twin, passing
 * DataBindingUtil's default component. That twin asks ViewDataBinding to bind or inflate the
 * layout and downcasts the result to this type. The constructor only stores the views it is
 * handed.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Abstract because dirty tracking, expression evaluation and setModel live in the concrete
 * implementation chosen for this layout.
 */
public abstract class DeviceGatewayFragmentBinding extends ViewDataBinding {
    public final ConstraintLayout layoutContainer;
    public final ConstraintLayout layoutContainerSecond;
    public final ConstraintLayout layoutContainerThird;
    public final LinearLayout linearContainer;
    public final ConstraintLayout layoutItemFirst;
    public final ConstraintLayout layoutItemSecond;
    public final ConstraintLayout layoutItemThird;
    public final ExpandableLayout expandableLayout;
    /**
     * This is the binding object of an included layout, not a view; that layout's own views are
     * reached through it.
     */
    public final IncludeTimePickerBinding includedLayout;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final ImageView imageFourth;
    public final ImageView imageFifth;
    public final ImageView imageSixth;
    public final LinearLayout linearContainerSecond;
    public final ConstraintLayout layoutContainerFourth;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView textFirst;
    public final TextView textSecond;
    public final TextView textThird;
    public final TextView textFourth;
    public final TextView textFifth;
    public final TextView textSixth;
    public final TextView textSeventh;
    public final TextView textEighth;
    public final TextView textNinth;
    public final TextView textTenth;
    public final TextView textEleventh;
    public final TextView textTwelfth;
    public final X5WebView webView;
    /**
     * Nothing here assigns it, so getModel returns null until a subclass stores a model.
     */
    protected DeviceViewModel model;
    /**
     * The component argument is typed Object and passed straight to ViewDataBinding;
     * _localFieldCount is the number of observables the subclass will watch.
     */
    protected DeviceGatewayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout layoutContainer
            , ConstraintLayout layoutContainerSecond
            , ConstraintLayout layoutContainerThird
            , LinearLayout linearContainer
            , ConstraintLayout layoutItemFirst
            , ConstraintLayout layoutItemSecond
            , ConstraintLayout layoutItemThird, ExpandableLayout expandableLayout
            , IncludeTimePickerBinding includedLayout, ImageView imageFirst, ImageView imageSecond
            , ImageView imageThird, ImageView imageFourth, ImageView imageFifth, ImageView imageSixth
            , LinearLayout linearContainerSecond, ConstraintLayout layoutContainerFourth
            , NestedScrollView scrollView, RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefreshLayout, TextView textFirst
            , TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth
            , TextView textSixth, TextView textSeventh, TextView textEighth, TextView textNinth
            , TextView textTenth, TextView textEleventh, TextView textTwelfth, X5WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.layoutContainerSecond = layoutContainerSecond;
        this.layoutContainerThird = layoutContainerThird;
        this.linearContainer = linearContainer;
        this.layoutItemFirst = layoutItemFirst;
        this.layoutItemSecond = layoutItemSecond;
        this.layoutItemThird = layoutItemThird;
        this.expandableLayout = expandableLayout;
        this.includedLayout = includedLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.imageSixth = imageSixth;
        this.linearContainerSecond = linearContainerSecond;
        this.layoutContainerFourth = layoutContainerFourth;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.textTenth = textTenth;
        this.textEleventh = textEleventh;
        this.textTwelfth = textTwelfth;
        this.webView = webView;
    }
    /**
     * The view must come from fragment_device_gateway; this routes through the deprecated overload
     * with the default component.
     */
    public static DeviceGatewayFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * attachToRoot has its LayoutInflater meaning: when true the inflated tree is added to root,
     * and when false root only supplies layout parameters.
     */
    public static DeviceGatewayFragmentBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public DeviceViewModel getModel() {
        return model;
    }
    public abstract void setModel(DeviceViewModel model);
    @Deprecated
    public static DeviceGatewayFragmentBinding bind(View view, Object bindingComponent) {
        // The binding mapper picks the concrete class from the layout id, which is why this
        // downcast holds for views of this layout.
        return (DeviceGatewayFragmentBinding) ViewDataBinding.bind(bindingComponent, view
                , com.valroto.foxapp.two.R.layout.fragment_device_gateway);
    }
    @Deprecated
    public static DeviceGatewayFragmentBinding inflate(LayoutInflater inflater, ViewGroup root
            , boolean attachToRoot, Object bindingComponent
    ) {
        // Inflating through ViewDataBinding instead of plain LayoutInflater is what makes the
        // result a binding rather than a bare View.
        return (DeviceGatewayFragmentBinding) ViewDataBinding.inflateInternal(inflater
                , com.valroto.foxapp.two.R.layout.fragment_device_gateway, root, attachToRoot
                , bindingComponent);
    }
    /**
     * Inflates without a parent, so the tree is not attached and gets no layout parameters from a
     * parent.
     */
    public static DeviceGatewayFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DeviceGatewayFragmentBinding inflate(LayoutInflater inflater,
                                                       Object bindingComponent) {
        // With a null root and attachToRoot false, the caller must add the returned root view to a
        // hierarchy itself.
        return (DeviceGatewayFragmentBinding) ViewDataBinding.inflateInternal(inflater
                , com.valroto.foxapp.two.R.layout.fragment_device_gateway, null, false
                , bindingComponent);
    }
}
