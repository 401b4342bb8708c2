/*
 * Builds the charger schedule screen binding. mapBindings places the views whose ids are listed in
 * viewsWithIds into a 9-entry array. The private constructor hands them to
 * ChargerScheduleActivityBinding in its parameter order, with the top bar wrapped in its own
 * binding. It then tags the root and marks the binding dirty. dirtyFlags, guarded by the binding's
 * lock, is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings.
 * setVariable sends variable id 1 to setModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerScheduleViewModel;

/**
 * Binding for the activity_charger_schedule layout: finds its views by id and hands them to
 * ChargerScheduleActivityBinding; the layout binds no expressions.
 */
public class ActivityChargerScheduleBinding extends ChargerScheduleActivityBinding {
    /**
     * Null, so the top bar is found by id like any other view and wrapped afterwards.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.once_recycler_view, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cycle_recycler_view, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.add_button, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.once_tab, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cycle_tab, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.once_layout, 7);
        // The highest slot is 8, hence 9 entries. A new id needs slot 9 and a count of 10.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cycle_layout, 8);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Delegates so that mapBindings can run inside this(...), before super receives the views.
     */
    public ActivityChargerScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    /**
     * Slots 2 and 3 are both SwipeRecyclerView, so swapping their ids in viewsWithIds would not
     * fail a cast; it would silently swap the two lists.
     */
    private ActivityChargerScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (SwipeRecyclerView) bindings[2]
            , (SwipeRecyclerView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so later lookups on the same root return it.
        setRootTag(root);
        // Last step, so the scheduled rebind sees every field set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called outside the lock. The base class schedules the rebind that ends in
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 from construction and 2 from invalidateAll count as pending.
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
            // The cast throws ClassCastException on a wrong type. A null value clears the model.
            setModel((ChargerScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Requests no rebind, so hasPendingBindings is unchanged.
     */
    @Override
    public void setModel(ChargerScheduleViewModel model) {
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
            // Only clears the flags, since no views depend on the model.
            dirtyFlags = 0;
        }
    }
}
