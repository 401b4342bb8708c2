/*
 * Holds typed references to the views of the fragment_plant_energy layout and to the view model
 * bound to it. Static factories either inflate that layout or bind an already inflated view. Every
 * factory ends in the data-binding library's bind or inflateInternal call with that layout id, and
 * the overloads without a component pass the default component. setModel is declared here but left
 * to the concrete binding class.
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

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePlantPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

/**
 * Instances come only from the static factories, which cast what the library builds for
 * fragment_plant_energy to this type; that concrete class must supply setModel.
 */
public abstract class FragmentPlantEnergyBinding extends ViewDataBinding {
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout contentLayout;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final ImageView imageView1;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ConstraintLayout middleLayout;
    public final CirclePlantPowerProgressView powerProgressView;
    /**
     * Protected so the concrete class's setModel can store it; it stays null until something
     * assigns it.
     */
    protected PlantViewModel model;
    public final NestedScrollView scrollView;
    public final CirclePlantPowerProgressView secondProgressView;
    /**
     * This is the binding of an included layout, not a view, so the included views are reached
     * through this object.
     */
    public final IncludeTimePickerBinding statusLayoutBinding;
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
    public final TextView textView20;
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView23;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView27;
    public final TextView textView28;
    public final TextView textView29;
    public final TextView textView3;
    public final TextView textView30;
    public final TextView textView31;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final ConstraintLayout topLayout;
    public final X5WebView webView;

    /**
     * Arguments are positional and their order differs from field order. The top, middle and
     * bottom layouts and the included binding come first. The content layout and scroll view sit
     * between the image views and the progress views. The four plain divider Views and the web
     * view come last. Many parameters share a type, so a swapped argument would still compile.
     */
    protected FragmentPlantEnergyBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout topLayout,
            ConstraintLayout middleLayout,
            ConstraintLayout bottomLayout,
            IncludeTimePickerBinding statusLayoutBinding,
            ImageView imageView1,
            ImageView imageView2,
            ImageView imageView3,
            ImageView imageView4,
            ImageView imageView5,
            ImageView imageView6,
            ImageView imageView7,
            ImageView imageView8,
            ImageView imageView9,
            ImageView imageView10,
            ImageView imageView11,
            ConstraintLayout constraintLayout,
            NestedScrollView nestedScrollView,
            CirclePlantPowerProgressView powerProgressView,
            CirclePlantPowerProgressView secondProgressView,
            TextView textView,
            TextView textView2,
            TextView textView3,
            TextView textView4,
            TextView textView5,
            TextView textView6,
            TextView textView7,
            TextView textView8,
            TextView textView9,
            TextView textView10,
            TextView textView11,
            TextView textView12,
            TextView textView13,
            TextView textView14,
            TextView textView15,
            TextView textView16,
            TextView textView17,
            TextView textView18,
            TextView textView19,
            TextView textView20,
            TextView textView21,
            TextView textView22,
            TextView textView23,
            TextView textView24,
            TextView textView25,
            TextView textView26,
            TextView textView27,
            TextView textView28,
            TextView textView29,
            TextView textView30,
            TextView textView31,
            View view,
            View view1,
            View view2,
            View view3,
            X5WebView x5WebView) {
        // The base class receives the root view and the count of observed local fields before any
        // view reference here is assigned.
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.statusLayoutBinding = statusLayoutBinding;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        // The parameter named constraintLayout becomes contentLayout and nestedScrollView becomes
        // scrollView; position, not name, decides the match.
        this.contentLayout = constraintLayout;
        this.scrollView = nestedScrollView;
        this.powerProgressView = powerProgressView;
        this.secondProgressView = secondProgressView;
        // The first text parameter is named textView, with no digit, yet it fills textView1.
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
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.textView31 = textView31;
        // The plain View parameters view through view3 map in order to divider1 through divider4.
        this.divider1 = view;
        this.divider2 = view1;
        this.divider3 = view2;
        this.divider4 = view3;
        this.webView = x5WebView;
    }

    /**
     * Binds an already inflated view with the default component by delegating to the deprecated
     * two-argument overload.
     */
    public static FragmentPlantEnergyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses the default component; with attachToParent false, the parent only supplies layout
     * parameters and the root is not added to it.
     */
    public static FragmentPlantEnergyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored model, or null when none has been set.
     */
    public PlantViewModel getModel() {
        return this.model;
    }

    /**
     * Only declared here; this class never assigns model itself.
     */
    public abstract void setModel(PlantViewModel model);

    @Deprecated
    public static FragmentPlantEnergyBinding bind(View view, Object component) {
        // The library builds the binding for the fragment_plant_energy layout around the given
        // view, and the result is cast to this type.
        return (FragmentPlantEnergyBinding) ViewDataBinding.bind(component, view, R.layout.fragment_plant_energy);
    }

    @Deprecated
    public static FragmentPlantEnergyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Both inflate paths end either here or in the parentless variant below, and each names
        // the fragment_plant_energy layout.
        return (FragmentPlantEnergyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plant_energy, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attachment, using the default component.
     */
    public static FragmentPlantEnergyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPlantEnergyBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attach false, the root view comes back detached and without
        // layout parameters from a parent.
        return (FragmentPlantEnergyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plant_energy, null, false, component);
    }
}
