/*
 * Holds the views of the fragment_device_charger layout for data binding, plus a DeviceViewModel
 * slot that a concrete subclass fills through setModel. The protected constructor stores each view
 * under a numbered field, then points the charger-specific names at a subset of those same views.
 * Static bind and inflate overloads either wrap an existing view or inflate the layout. They then
 * hand off to ViewDataBinding with the layout id, using DataBindingUtil's default component unless
 * a component is passed.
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
import com.valroto.foxcloud.ui.view.widget.DragFloatActionButton;
import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

public abstract class FragmentDeviceChargerBinding extends ViewDataBinding {
    public final DragFloatActionButton dragFloatButton;
    public final View divider1;
    public final View divider2;
    public final ConstraintLayout panelLayout1;
    public final ConstraintLayout panelLayout10;
    public final ConstraintLayout panelLayout2;
    public final ConstraintLayout panelLayout3;
    public final ConstraintLayout panelLayout4;
    public final ConstraintLayout panelLayout5;
    public final ConstraintLayout panelLayout6;
    public final ConstraintLayout panelLayout7;
    public final ConstraintLayout panelLayout8;
    public final ConstraintLayout panelLayout9;
    public final ImageView iconImage1;
    public final ImageView iconImage2;
    public final ImageView iconImage3;
    public final ImageView iconImage4;
    public final ImageView iconImage5;
    public final ImageView iconImage6;
    public final ImageView iconImage7;
    public final ImageView iconImage8;
    public final ImageView iconImage9;
    /**
     * Protected, with no setter here, so only subclasses assign it; it stays null until one does.
     */
    protected DeviceViewModel model;
    public final NestedScrollView scrollView;
    public final RecyclerView recyclerView;
    public final SlideToggleView slideToggle;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textView1;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;

    /*
     * The names the subclass's bindings use for some of the views above: the panels that show by
     * the charger's state, the previous/next arrows, the slide (shown while the charger is locked),
     * and the texts it fills (start button, count, energy, time).
     */
    public final ConstraintLayout clRoot;
    public final ConstraintLayout clControlMode;
    public final ConstraintLayout clChargerPvLinkage;
    public final ConstraintLayout clChargerScheduler;
    public final ConstraintLayout clCarNotConnected;
    public final ConstraintLayout clFault;
    public final ConstraintLayout clReserve;
    public final ConstraintLayout clEnergyCharged;
    public final ConstraintLayout clTimeUsed;
    public final ImageView ivPreviousCharger;
    public final ImageView ivNextCharger;
    public final ImageView ivCarNotConnected;
    public final ImageView ivReserve;
    public final SlideToggleView switchChargeOnOff;
    public final TextView tvChargingState;
    public final TextView tvChargerCount;
    public final TextView tvEnergyChargedValue;
    public final TextView tvEnergyChargedUnit;
    public final TextView tvTimeUsedHour;
    public final TextView tvTimeUsedMinute;

    /**
     * The argument order differs from the field order. The nine image views follow the ten
     * layouts, the text views run 1 to 19, and the two dividers come last. Reordering the
     * arguments silently swaps views. _localFieldCount goes unchanged to ViewDataBinding as its local field
     * count.
     */
    protected FragmentDeviceChargerBinding(Object _bindingComponent, View _root, int _localFieldCount, DragFloatActionButton dragFloatActionButton, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5, ConstraintLayout constraintLayout6, ConstraintLayout constraintLayout7, ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9, ConstraintLayout constraintLayout10, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, NestedScrollView nestedScrollView, RecyclerView recyclerView, SlideToggleView slideToggleView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18, TextView textView19, View view2, View view3) {
        // Java requires this call first; the view fields are filled only after the base class is
        // set up with the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.dragFloatButton = dragFloatActionButton;
        this.panelLayout1 = constraintLayout;
        this.panelLayout2 = constraintLayout2;
        this.panelLayout3 = constraintLayout3;
        this.panelLayout4 = constraintLayout4;
        this.panelLayout5 = constraintLayout5;
        this.panelLayout6 = constraintLayout6;
        this.panelLayout7 = constraintLayout7;
        this.panelLayout8 = constraintLayout8;
        this.panelLayout9 = constraintLayout9;
        this.panelLayout10 = constraintLayout10;
        this.iconImage1 = imageView;
        this.iconImage2 = imageView2;
        this.iconImage3 = imageView3;
        this.iconImage4 = imageView4;
        this.iconImage5 = imageView5;
        this.iconImage6 = imageView6;
        this.iconImage7 = imageView7;
        this.iconImage8 = imageView8;
        this.iconImage9 = imageView9;
        this.scrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.slideToggle = slideToggleView;
        this.swipeRefresh = swipeRefreshLayout;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.divider1 = view2;
        this.divider2 = view3;
        // These alias assignments must stay after the numbered ones they read. Each alias holds
        // the same view reference as its numbered field, so a change through either name affects
        // one view. Example: clRoot and panelLayout6 are one layout.
        this.clRoot = panelLayout6;
        this.clControlMode = panelLayout5;
        this.clChargerScheduler = panelLayout9;
        this.clChargerPvLinkage = panelLayout8;
        this.clCarNotConnected = panelLayout3;
        this.clFault = panelLayout1;
        this.clReserve = panelLayout7;
        this.clEnergyCharged = panelLayout10;
        this.clTimeUsed = panelLayout2;
        // Only some of the image views get a name: icon 4 is previous, icon 6 is next, icon 8 is
        // not connected and icon 7 is reserve.
        this.ivPreviousCharger = iconImage4;
        this.ivNextCharger = iconImage6;
        this.ivCarNotConnected = iconImage8;
        this.ivReserve = iconImage7;
        // This is the SlideToggleView passed as slideToggleView, reached under a second name.
        this.switchChargeOnOff = slideToggle;
        this.tvChargingState = textView1;
        this.tvChargerCount = textView10;
        this.tvEnergyChargedValue = textView11;
        // The numbering skips in steps of two here: value is text 11, unit is text 13, hours 15
        // and minutes 17.
        this.tvEnergyChargedUnit = textView13;
        this.tvTimeUsedHour = textView15;
        this.tvTimeUsedMinute = textView17;
    }

    public static FragmentDeviceChargerBinding bind(View view) {
        // Delegates to the two-argument bind with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated view is added to root.
     */
    public static FragmentDeviceChargerBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component to the four-argument overload.
        return inflate(layoutInflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public DeviceViewModel getModel() {
        // Returns null until a subclass has assigned the model.
        return this.model;
    }

    @Deprecated
    public static FragmentDeviceChargerBinding bind(View view, Object component) {
        // ViewDataBinding resolves the binding class for this layout id; the cast throws
        // ClassCastException if that binding is not of this type.
        return (FragmentDeviceChargerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_device_charger);
    }

    @Deprecated
    public static FragmentDeviceChargerBinding inflate(LayoutInflater layoutInflater, ViewGroup root, boolean attachToRoot, Object component) {
        // All non-deprecated inflate overloads end here or in the two-argument variant; the layout
        // id is fixed to fragment_device_charger.
        return (FragmentDeviceChargerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_device_charger, root, attachToRoot, component);
    }

    public static FragmentDeviceChargerBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, through the deprecated overload below.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The subclass stores the model and updates the bound views from it.
     */
    public abstract void setModel(DeviceViewModel deviceViewModel);

    @Deprecated
    public static FragmentDeviceChargerBinding inflate(LayoutInflater layoutInflater, Object component) {
        // With a null parent the root's layout params are not resolved against a container; the
        // caller must add the view itself.
        return (FragmentDeviceChargerBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_device_charger, null, false, component);
    }
}
