/*
 * Gives the schedule screen's views typed fields through its base binding. The public constructor
 * has mapBindings fill a 10-slot array by id; the private constructor casts slots 1 to 9 into the
 * scroll view, layouts, frame, two icons and three labels, then clears the root tag and requests
 * the first pass. No slot is wrapped in a child binding. State is one dirty-flag long under the
 * instance lock, raised by invalidateAll and lowered by executeBindings, and the ScheduleViewModel
 * is stored without reaching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.ScheduleViewModel;

/**
 * Binding for the activity_schedule layout: finds its views by id and hands them to
 * ScheduleBinding; the layout binds no expressions.
 */
public class ActivityScheduleBinding extends ScheduleBinding {
    /**
     * Null since no layout is bound through the include table.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Static table shared by all instances; each value is the slot the private constructor casts
     * from.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scroll_view, 1);
        // The view with id root_layout fills slot 2, kept apart from the root view that
        // mapBindings puts in slot 0.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.root_layout, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.frame_layout, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.icon_left, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.icon_right, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.panel_layout, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text1, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text2, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text3, 9);
    }

    /**
     * Taken from slot 0 and kept final; a root that is not a ConstraintLayout makes the cast
     * throw.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ActivityScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field and the root tag are in place, so the scheduled pass sees a
        // complete binding; flags go from -1 to 2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called once the lock is released, so scheduling holds no monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Non-zero means pending; only executeBindings writes 0.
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
            // A null model is stored; any other type throws ClassCastException.
            setModel((ScheduleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ScheduleViewModel model) {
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
            // Resets the flags and does nothing else, so no label or icon changes on a rebind.
            dirtyFlags = 0;
        }
    }
}
