/*
 * Wraps an activity_local_set_connection tree whose only mapped view is the root. The empty id
 * table makes mapBindings fill one slot. The private constructor takes the root from that slot,
 * clears its tag, registers the binding and invalidates. With no variables, setVariable refuses
 * every id, and executeBindings only resets dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the activity_local_set_connection layout, which no screen inflates (the
 * connection screen uses activity_local_set_connect_wx); it holds the root view only.
 */
public class ActivityLocalSetConnectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Empty, so mapBindings records no views besides the root.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
    }

    /**
     * Used only in the constructor, to clear the root tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityLocalSetConnectionBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the layout has only its root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }

    /**
     * bindings has length 1 here, and only index 0 is read.
     */
    private ActivityLocalSetConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Still requests a rebind even though nothing is bound, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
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
     * Returns false for every id, whether or not the variable is null.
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
            dirtyFlags = 0;
        }
    }
}
