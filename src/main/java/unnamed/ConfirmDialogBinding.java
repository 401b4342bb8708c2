/*
 * Concrete binding for the confirm dialog layout: it locates the root and six views with ids in
 * one mapBindings pass and hands them to DialogBinding. It has no variables or observed fields, so
 * executeBindings only clears the dirty flag and setVariable stores nothing.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public class ConfirmDialogBinding extends DialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
     * asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.view_divider2, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set, so the binding counts as pending from construction until
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Arguments follow DialogBinding's constructor order, not slot order: slot 5 (tv_cancel),
        // slot 6 (tv_confirm, cast to LinearLayout), then slots 2, 1, 3 and 4.
        super(component, root, 0, (TextView) bindings[5], (LinearLayout) bindings[6],
                (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3],
                (View) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the root's tag before setRootTag records this binding against the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs at least once.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Reports every variable id as handled, although no value is kept.
        return true;
    }
}
