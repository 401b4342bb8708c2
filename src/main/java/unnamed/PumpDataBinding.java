/*
 * Binds the pump data layout, a scroll view root holding one RecyclerView, to its view model
 * without evaluating expressions. The public constructor has the data binding library collect the
 * two views into an array. The private constructor passes the list to the base class.
 * executeBindings only clears the dirty mask, and setVariable accepts only variable id 1.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

public class PumpDataBinding extends BaseBinding {
    // views
    private final NestedScrollView scrollView;

    /**
     * Starts at -1 (every bit set), so a new binding reports pending work until the first
     * executeBindings call.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero mask makes hasPendingBindings true until the scheduled rebind clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false, telling the caller this binding did not take the variable.
        if (1 == variableId) {
            setModel((PumpDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PumpDataViewModel Model) {
        // Only stores the model, with no dirty bit or rebind, because no binding expression reads
        // it.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 0 is the root scroll view and the list is slot 1, so the array passed to the
        // constructor has size 2.
        viewsWithIds.put(R.id.rv_list, 1);
    }

    public PumpDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private PumpDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the root's layout tag, registers this binding on the root, then schedules the
        // first binding pass.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
