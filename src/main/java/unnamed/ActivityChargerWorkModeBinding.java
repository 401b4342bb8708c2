/*
 * Builds the charger work mode screen binding. mapBindings fills a 16-entry array using the view
 * ids listed in viewsWithIds. The private constructor casts each entry in the parameter order of
 * ChargerWorkModeBinding, wraps the top bar found at slot 10, tags the root and marks the binding
 * dirty. dirtyFlags, guarded by the binding's lock, links invalidateAll, hasPendingBindings and
 * executeBindings. setVariable passes variable id 1 to setModel, which stores the model in mModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerWorkModeViewModel;

/**
 * Binding for the activity_charger_work_mode layout: finds its views by id and hands them to
 * ChargerWorkModeBinding; the layout binds no expressions.
 */
public class ActivityChargerWorkModeBinding extends ChargerWorkModeBinding {
    /**
     * Null, so the top bar is found by id like any other view and wrapped afterwards.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.charge_layout_one, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.charge_layout_two, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.charge_layout_three, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.charge_layout_four, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_icon_one, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_icon_two, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_icon_three, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_icon_four, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_switch, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_title, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_subtitle, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_value_one, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_value_two, 14);
        // The highest slot is 15, hence 16 entries. A new id needs slot 16 and a count of 17.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.mode_status, 15);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Delegates so mapBindings runs inside this(...), before super receives the views.
     */
    public ActivityChargerWorkModeBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    /**
     * The four layouts and the four icons share one type each, so a mix-up within a group in
     * viewsWithIds would not fail a cast; it would bind the wrong view. The last slot is a plain
     * TextView, not an AppCompatTextView.
     */
    private ActivityChargerWorkModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (SwitchButton) bindings[9]
            , (bindings[10] != null) ? IncludedTitleBarBinding.bind((View) bindings[10]) : null
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (TextView) bindings[15]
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
            // Both -1 after construction and 2 after invalidateAll report pending work.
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
            setModel((ChargerWorkModeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike its siblings, this stores the model in mModel rather than model. No rebind is
     * requested, so hasPendingBindings stays as it was.
     */
    @Override
    public void setModel(ChargerWorkModeViewModel model) {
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
            // Only clears the flags under the lock, since the layout binds nothing from the model.
            dirtyFlags = 0;
        }
    }
}
