/*
 * Typed view holder for the activity_mirco_set layout. It keeps final references to three images,
 * the root ConstraintLayout, a RecyclerView, title, subtitle and action texts and a nested
 * title-bar binding, plus a protected slot for a GroupSetViewModel. Instances come from the static
 * inflate and bind factories, which fill in DataBindingUtil's default component and pass the
 * layout id to ViewDataBinding. The model is attached through the abstract setModel and read back
 * by getModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.GroupSetViewModel;

public abstract class OverviewBindingBase extends ViewDataBinding {
    public final ImageView imageViewFirst;
    public final ImageView imageViewSecond;
    public final ImageView imageViewThird;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerList;
    public final IncludedTitleBarBinding contentBinding;
    public final AppCompatTextView titleText;
    public final TextView subtitleText;
    public final AppCompatTextView actionText;
    protected GroupSetViewModel model;

    /**
     * Every argument is stored unchanged in the field of the same name, so a subclass must pass
     * views in exactly this order.
     */
    protected OverviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView imageViewFirst, ImageView imageViewSecond, ImageView imageViewThird,
                                  ConstraintLayout rootLayout, RecyclerView recyclerList, IncludedTitleBarBinding contentBinding,
                                  AppCompatTextView titleText, TextView subtitleText, AppCompatTextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewFirst = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.rootLayout = rootLayout;
        this.recyclerList = recyclerList;
        this.contentBinding = contentBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }

    public static OverviewBindingBase inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OverviewBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OverviewBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OverviewBindingBase inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates activity_mirco_set and casts the result, which holds only while that layout id
        // maps to a subclass of this type.
        return (OverviewBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mirco_set, root,
                attachToRoot, component);
    }

    @Deprecated
    public static OverviewBindingBase inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the caller must attach getRoot() itself.
        return (OverviewBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mirco_set, null,
                false, component);
    }

    @Deprecated
    public static OverviewBindingBase bind(View view, Object component) {
        // The view should be the root inflated from activity_mirco_set so the component can match
        // it to this binding.
        return (OverviewBindingBase) ViewDataBinding.bind(component, view, R.layout.activity_mirco_set);
    }

    public abstract void setModel(GroupSetViewModel model);

    /**
     * Returns null until a subclass's setModel assigns the field.
     */
    public GroupSetViewModel getModel() {
        return this.model;
    }
}
