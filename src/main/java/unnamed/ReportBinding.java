/*
 * Builds the report screen's binding in two steps. The public constructor lets mapBindings walk
 * the inflated tree and fill an array indexed by the slot numbers in viewsWithIds. The private
 * constructor casts each slot to its view type and passes them to the superclass. A dirty flag,
 * guarded by the binding's own lock, tracks rebinding: invalidateAll sets it and asks for a
 * rebind, hasPendingBindings reads it, and executeBindings clears it. The model arrives either
 * through setModel or through setVariable with id 1.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

/**
 * Binding for the activity_energy_report layout: finds its views by id and hands them to
 * ActivityEnergyReportBinding; the layout binds no expressions.
 */
public class ReportBinding extends ActivityEnergyReportBinding {
    /**
     * Null, so mapBindings looks for no included layouts; the top bar is mapped as a plain view
     * and bound on its own in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.edit_subscription_text, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.back_view, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.report_type_view, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.subscribe_view, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.time_range_view, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.unsubscribe_view, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_view, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_name_text, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.generate_view, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.subscribed_view, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.report_type_text, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.time_range_text, 13);
    }

    /**
     * Kept only so its tag can be cleared once the views have been mapped.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ReportBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private ReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // Slot 0 holds the root view, so the layout's root has to be a ConstraintLayout or this
        // cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that later lookups from the view find it.
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called after the lock is released, so the lock is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the starting -1 and the 2 set by
            // invalidateAll.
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
            // A variable of another type makes this cast throw ClassCastException; a null variable
            // passes the cast and is stored.
            setModel((ReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ReportViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind: hasPendingBindings returns false from here
            // until invalidateAll sets the flag again.
            dirtyFlags = 0;
        }
    }
}
