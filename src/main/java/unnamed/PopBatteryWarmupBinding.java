/*
 * Wires the battery warmup popup's four views into PopBatteryWarmupBindingBase. The public
 * constructor asks ViewDataBinding.mapBindings to walk the root and place each view in the slot
 * its id has in viewsWithIds. The private constructor then casts those slots into the base class's
 * arguments. Because the layout declares no variables, the rebind cycle only moves dirtyFlags:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reports whether it is
 * set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the pop_battery_warmup layout: finds its views by id and hands them to
 * PopBatteryWarmupBindingBase; the layout binds no expressions.
 */
public class PopBatteryWarmupBinding extends PopBatteryWarmupBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // No other layout is included, so mapBindings gets null for includes and maps only the ids
        // below.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cb_dont_remind, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_battery_warmup_tips, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_no, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_open, 4);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public PopBatteryWarmupBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private PopBatteryWarmupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding, which lets DataBindingUtil.getBinding find the
        // binding again from that view.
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
        // requestRebind schedules executeBindings to run later rather than running it now, so the
        // flags stay nonzero in between.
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

    /**
     * Returning false tells the caller the id was not recognized; any variable passed in is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind: no view is written, so the checkbox and
            // texts keep whatever the layout or callers set.
            dirtyFlags = 0;
        }
    }
}
