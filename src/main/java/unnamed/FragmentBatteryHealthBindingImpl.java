/*
 * Binds the fragment_battery_health layout. mapBindings walks the inflated tree once and fills a
 * three-slot array with the root ConstraintLayout, the RecyclerView under recycler_view and the
 * TextView under text_view. The private constructor passes those two views to
 * FragmentBatteryHealthBinding. A dirty-flag long, guarded by synchronized (this), is set by
 * invalidateAll at the end of construction, reported by hasPendingBindings and zeroed by
 * executeBindings, which binds nothing else. setVariable accepts only id 1 and forwards it to
 * setModel, which stores the BatteryDetailsViewModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;

/**
 * Binding for the fragment_battery_health layout: finds its views by id and hands them to
 * FragmentBatteryHealthBinding; the layout binds no expressions.
 */
public class FragmentBatteryHealthBindingImpl extends FragmentBatteryHealthBinding {
    /**
     * Null because the layout has no include tags, so every slot is either the root or an id
     * listed below.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.recycler_view, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view, 2);
    }

    /**
     * Slot 0, held only to clear its tag after mapping.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Mapping happens here, before the private constructor, because super needs the views as
     * arguments.
     */
    public FragmentBatteryHealthBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private FragmentBatteryHealthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Schedules a later pass; this call does not execute the bindings itself.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // Any non-BatteryDetailsViewModel value throws ClassCastException here; null passes
            // and clears the model.
            setModel((BatteryDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mModel is not declared in this class, so it is the inherited field that receives the model.
     */
    @Override
    public void setModel(BatteryDetailsViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
