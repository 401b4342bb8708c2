/*
 * Abstract binding for the green tree home layout. It holds five constraint layouts, four images,
 * a recycler list and nine text views as public final fields, together with a GreenTreeViewModel
 * for a concrete subclass. The static inflate and bind methods all end in ViewDataBinding calls
 * for activity_green_tree_home; the shorter overloads fill in the default component first.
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
import com.valroto.foxcloud.ui.viewModel.main.service.GreenTreeViewModel;

public abstract class GreenTreeHomeBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final ImageView ivSunIcon;
    public final ImageView ivTreeIcon;
    public final ImageView ivWaterIcon;
    public final ConstraintLayout layoutEnergy;
    public final ConstraintLayout layoutHeader;
    public final ConstraintLayout layoutPlant;
    public final ConstraintLayout layoutRoot;
    public final ConstraintLayout layoutStatus;
    public final RecyclerView recyclerList;
    public final TextView tvCarbon;
    public final TextView tvDate;
    public final TextView tvDescription;
    public final TextView tvEnergy;
    public final TextView tvLevel;
    public final TextView tvSunlight;
    public final AppCompatTextView tvTitle;
    public final TextView tvTotal;
    public final TextView tvWater;

    /**
     * The model a subclass binds; in this class only getModel reads it.
     */
    protected GreenTreeViewModel viewModel;
    /**
     * The parameters run layouts first, then images, the list and the texts, which is not the
     * order of the field list. Each value is still stored by matching name, so callers must follow
     * this parameter order.
     */
    protected GreenTreeHomeBinding(Object _bindingComponent, View root, int localFieldCount, ConstraintLayout layoutRoot, ConstraintLayout layoutEnergy, ConstraintLayout layoutPlant, ConstraintLayout layoutStatus, ConstraintLayout layoutHeader, ImageView ivTreeIcon, ImageView ivWaterIcon, ImageView ivSunIcon, ImageView ivBack, RecyclerView recyclerList, TextView tvTotal, TextView tvCarbon, TextView tvEnergy, TextView tvWater, TextView tvSunlight, AppCompatTextView tvTitle, TextView tvDate, TextView tvLevel, TextView tvDescription) {
        super(_bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutEnergy = layoutEnergy;
        this.layoutPlant = layoutPlant;
        this.layoutStatus = layoutStatus;
        this.layoutHeader = layoutHeader;
        this.ivTreeIcon = ivTreeIcon;
        this.ivWaterIcon = ivWaterIcon;
        this.ivSunIcon = ivSunIcon;
        this.ivBack = ivBack;
        this.recyclerList = recyclerList;
        this.tvTotal = tvTotal;
        this.tvCarbon = tvCarbon;
        this.tvEnergy = tvEnergy;
        this.tvWater = tvWater;
        this.tvSunlight = tvSunlight;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvLevel = tvLevel;
        this.tvDescription = tvDescription;
    }

    public abstract void setModel(GreenTreeViewModel viewModel);

    /**
     * Inflates without a parent, so the caller attaches the root view.
     */
    public static GreenTreeHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GreenTreeHomeBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false leaves the root detached and without parent
        // layout params.
        return (GreenTreeHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_green_tree_home, (ViewGroup)null, false, component);
    }

    /**
     * Wraps an already inflated view from this layout in its binding, using the default component.
     */
    public static GreenTreeHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GreenTreeHomeBinding bind(View view, Object component) {
        // The layout id selects the binding that ViewDataBinding returns; the result is cast to
        // this type.
        return (GreenTreeHomeBinding)ViewDataBinding.bind(component, view, R.layout.activity_green_tree_home);
    }

    public GreenTreeViewModel getModel() {
        return this.viewModel;
    }

    /**
     * Same as the four-argument overload, but with DataBindingUtil's default component.
     */
    public static GreenTreeHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GreenTreeHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // attachToParent true adds the root to parent; false uses parent only for layout params.
        return (GreenTreeHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_green_tree_home, parent, attachToParent, component);
    }
}
