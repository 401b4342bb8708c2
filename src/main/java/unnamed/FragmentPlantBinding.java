/*
 * Declares the fragment_plant binding: ten non-null views from the layout and a bindable
 * PlantViewModel. inflate and bind are the ways to get an instance, and both use the default
 * DataBindingComponent. The concrete subclass made for the layout passes its views through the
 * protected constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.IndicatorView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import com.zy.multistatepage.MultiStateContainer;

/**
 * Binding for the fragment_plant layout (the plant tab): the plant-name header with the alarm and
 * menu buttons, the page indicator and pager of the plant's flow pages, the novice guide and the
 * empty state. PlantFragmentBinding fills it and binds the plant name, the alarm count and the
 * pager's day/night background.
 */
public abstract class FragmentPlantBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout guideLayout;
    @NonNull
    public final ConstraintLayout containerPlantTitle;
    @NonNull
    public final IndicatorView indicatorView;
    @NonNull
    public final ImageView guideButton;
    @NonNull
    public final ImageView closeGuideButton;
    @NonNull
    public final ImageView alarmButton;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final MultiStateContainer emptyView;
    @NonNull
    public final TextView plantNameView;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Bindable, so a change can be announced to property listeners. Subclasses assign it in
     * setModel.
     */
    @Bindable
    protected PlantViewModel model;

    /**
     * Views are stored in parameter order, so a subclass must pass them in exactly this order.
     * _localFieldCount is the number of observables that subclass tracks.
     */
    protected FragmentPlantBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout guideLayout, ConstraintLayout containerPlantTitle, IndicatorView indicatorView,
            ImageView guideButton, ImageView closeGuideButton, ImageView alarmButton, ImageView moreButton,
            MultiStateContainer emptyView, TextView plantNameView, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideLayout = guideLayout;
        this.containerPlantTitle = containerPlantTitle;
        this.indicatorView = indicatorView;
        this.guideButton = guideButton;
        this.closeGuideButton = closeGuideButton;
        this.alarmButton = alarmButton;
        this.moreButton = moreButton;
        this.emptyView = emptyView;
        this.plantNameView = plantNameView;
        this.viewPager = viewPager;
    }

    /**
     * Null is accepted; the field stays null until a model is set.
     */
    public abstract void setModel(@Nullable PlantViewModel model);

    /**
     * Returns the model last stored by the subclass, or null before any has been set.
     */
    @Nullable
    public PlantViewModel getModel() {
        return model;
    }

    @NonNull
    public static FragmentPlantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_plant, adding it to root only when attachToRoot is true. The result is
        // typed from this method's return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_plant, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated fragment_plant layout, or the cast to
     * FragmentPlantBinding fails.
     */
    public static FragmentPlantBinding bind(@NonNull View view) {
        return (FragmentPlantBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_plant);
    }
}
