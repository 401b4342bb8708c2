/*
 * Gives typed access to the views of the activity_active_connection layout and holds a nullable
 * ActiveConnectionActivityViewModel for data binding. The static inflate methods build a new view
 * tree from that layout, and bind wraps a tree that already exists. Every path ends in a
 * ViewDataBinding helper that picks the concrete subclass from the layout id, so these methods
 * only choose the layout, the parent and the binding component. The view fields are final and set
 * once by the constructor, while storing the model is left to the subclass through setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ActiveConnectionActivityViewModel;

/**
 * Abstract, so instances come only from the static factories below, which return the concrete
 * subclass that ViewDataBinding resolves for this layout.
 */
public abstract class ActiveConnectionActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView llMenu;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView wifiIcon;
    @NonNull
    public final AppCompatImageView tvHeader;
    @NonNull
    public final AppCompatImageView tvTitle;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final IncludedTitleBarBinding titleBar;
    @NonNull
    public final AppCompatTextView tvFooter;
    /**
     * Protected so the subclass that implements setModel can store the model here; getModel only
     * reads it back.
     */
    @Bindable
    protected ActiveConnectionActivityViewModel model;

    /**
     * Views are stored exactly as passed, in declaration order. Several parameters share a type
     * (two ConstraintLayouts, three AppCompatTextViews counting llMenu, tvFooter and none else,
     * four AppCompatImageViews), so swapped arguments still compile but wire the wrong views.
     */
    protected ActiveConnectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, ConstraintLayout contentLayout, AppCompatTextView llMenu,
            AppCompatImageView backIcon, AppCompatImageView wifiIcon, AppCompatImageView tvHeader,
            AppCompatImageView tvTitle, NestedScrollView scrollView, IncludedTitleBarBinding titleBar,
            AppCompatTextView tvFooter) {
        // The base class keeps the binding component, the root view and how many observable local
        // fields it has to track for change notifications.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.llMenu = llMenu;
        this.backIcon = backIcon;
        this.wifiIcon = wifiIcon;
        this.tvHeader = tvHeader;
        this.tvTitle = tvTitle;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.tvFooter = tvFooter;
    }

    /**
     * Implemented by the subclass, which decides how the model is stored and how bound views are
     * refreshed; null is allowed.
     */
    public abstract void setModel(@Nullable ActiveConnectionActivityViewModel model);

    @Nullable
    public ActiveConnectionActivityViewModel getModel() {
        // Returns whatever the subclass last stored, or null if it stored nothing.
        return model;
    }

    @NonNull
    public static ActiveConnectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component from DataBindingUtil, which may be null if
        // none was ever set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActiveConnectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters and the caller must add the view itself.
        return ViewDataBinding.<ActiveConnectionActivityBinding>inflateInternal(inflater, R.layout.activity_active_connection, root, attachToRoot, component);
    }

    @NonNull
    public static ActiveConnectionActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload but with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActiveConnectionActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root view gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<ActiveConnectionActivityBinding>inflateInternal(inflater, R.layout.activity_active_connection, null, false, component);
    }

    public static ActiveConnectionActivityBinding bind(@NonNull View view) {
        // The view is expected to be the root of a tree inflated from activity_active_connection.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActiveConnectionActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call is typed as a general ViewDataBinding, hence the cast to this class.
        return (ActiveConnectionActivityBinding)bind(component, view, R.layout.activity_active_connection);
    }
}
