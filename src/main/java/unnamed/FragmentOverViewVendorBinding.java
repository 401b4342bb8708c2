/*
 * Gives typed access to the twenty-six views of the fragment_over_view_vendor layout and holds a
 * nullable OverViewViewModel for data binding. The inflate overloads create a new tree, and bind
 * wraps one that was already inflated. Each route ends in a ViewDataBinding helper that maps the
 * layout id to the concrete subclass, so the static methods here only choose the layout, the
 * parent and the component. The view fields are final and assigned once, and storing the model is
 * the job of the subclass's setModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.OverViewViewModel;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Abstract; a usable instance is the subclass returned by inflate or bind.
 */
public abstract class FragmentOverViewVendorBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout constraintRoot;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView btnAddPlant;
    @NonNull
    public final ImageView btnListType;
    @NonNull
    public final ImageView btnClearSearch;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView btnMap;
    @NonNull
    public final ImageView btnScan;
    @NonNull
    public final LinearLayout tabAll;
    /**
     * tabState2 is declared, and passed to the constructor, before tabState1, so the parameter
     * order, not the name's number, decides which LinearLayout lands in each field.
     */
    @NonNull
    public final LinearLayout tabState2;
    @NonNull
    public final LinearLayout tabState1;
    @NonNull
    public final LinearLayout tabState3;
    /**
     * The one ConstraintLayout among the layoutFive to layoutNine group; the other four are
     * LinearLayouts.
     */
    @NonNull
    public final ConstraintLayout layoutFive;
    @NonNull
    public final LinearLayout layoutSix;
    @NonNull
    public final LinearLayout layoutSeven;
    @NonNull
    public final LinearLayout layoutEight;
    @NonNull
    public final LinearLayout layoutNine;
    @NonNull
    public final RecyclerView rvPlant;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextView textAll;
    @NonNull
    public final TextView textFaulty;
    @NonNull
    public final TextView textNormal;
    @NonNull
    public final TextView textOffline;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View bottomDivider;
    /**
     * Filled in by the subclass's setModel and read back by getModel.
     */
    @Bindable
    protected OverViewViewModel model;

    /**
     * Each argument goes straight into the field of the same name. There are eight LinearLayouts,
     * five ImageViews, five TextViews, two ConstraintLayouts and two plain Views among them.
     * Reordering any same-typed pair still compiles but silently binds the wrong view, so the
     * parameter list must follow the field order.
     */
    protected FragmentOverViewVendorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, ConstraintLayout constraintRoot, EditText searchInput, ImageView btnAddPlant,
            ImageView btnListType, ImageView btnClearSearch, View divider, ImageView btnMap, ImageView btnScan,
            LinearLayout tabAll, LinearLayout tabState2, LinearLayout tabState1, LinearLayout tabState3,
            ConstraintLayout layoutFive, LinearLayout layoutSix, LinearLayout layoutSeven, LinearLayout layoutEight,
            LinearLayout layoutNine, RecyclerView rvPlant, SwipeRefreshLayout swipeRefresh, TextView textAll,
            TextView textFaulty, TextView textNormal, TextView textOffline, TextView valueText, View bottomDivider) {
        // The base class keeps the binding component, the root view and the number of observable
        // local fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.constraintRoot = constraintRoot;
        this.searchInput = searchInput;
        this.btnAddPlant = btnAddPlant;
        this.btnListType = btnListType;
        this.btnClearSearch = btnClearSearch;
        this.divider = divider;
        this.btnMap = btnMap;
        this.btnScan = btnScan;
        this.tabAll = tabAll;
        this.tabState2 = tabState2;
        this.tabState1 = tabState1;
        this.tabState3 = tabState3;
        this.layoutFive = layoutFive;
        this.layoutSix = layoutSix;
        this.layoutSeven = layoutSeven;
        this.layoutEight = layoutEight;
        this.layoutNine = layoutNine;
        this.rvPlant = rvPlant;
        this.swipeRefresh = swipeRefresh;
        this.textAll = textAll;
        this.textFaulty = textFaulty;
        this.textNormal = textNormal;
        this.textOffline = textOffline;
        this.valueText = valueText;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Null is accepted; how the views react is up to the subclass.
     */
    public abstract void setModel(@Nullable OverViewViewModel model);

    @Nullable
    public OverViewViewModel getModel() {
        // Returns the last model the subclass stored, or null.
        return model;
    }

    @NonNull
    public static FragmentOverViewVendorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOverViewVendorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree joins root immediately; with false, root only provides
        // layout parameters.
        return ViewDataBinding.<FragmentOverViewVendorBinding>inflateInternal(inflater, R.layout.fragment_over_view_vendor, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOverViewVendorBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the component overload below, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOverViewVendorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the root view has no parent layout parameters until the
        // caller adds it somewhere.
        return ViewDataBinding.<FragmentOverViewVendorBinding>inflateInternal(inflater, R.layout.fragment_over_view_vendor, null, false, component);
    }

    public static FragmentOverViewVendorBinding bind(@NonNull View view) {
        // Expects the root view of a tree inflated from fragment_over_view_vendor.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOverViewVendorBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind call returns a general ViewDataBinding, so the result is cast to this
        // class.
        return (FragmentOverViewVendorBinding)bind(component, view, R.layout.fragment_over_view_vendor);
    }
}
