/*
 * Data binding class for a layout whose ConstraintLayout root holds a SwipeRefreshLayout, a
 * NestedScrollView and a SwipeRecyclerView. The views are looked up once through the static id map
 * and handed to the parent class. The dirty flags only record whether a rebind is still pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for fragment_device_all. The model is stored, but executeBindings only clears flags, so
 * nothing is ever rebound from it.
 */
public class DeviceFragmentBinding3 extends DeviceFragmentAllBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so 4 slots are
     * requested in mapBindings, and the casts in the private constructor must use these same
     * indices.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this; nonzero means executeBindings has not run since the last invalidation.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.swipeLayout, 1);
        sparseIntArray.put(R.id.nsv_container, 2);
        sparseIntArray.put(R.id.rv_device, 3);
    }

    public DeviceFragmentBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so any earlier flags become the single bit 2;
            // requestRebind then schedules executeBindings, which sets them back to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, matching the 0 observed local fields passed to the
        // parent constructor.
        return false;
    }

    @Override // unnamed.DeviceFragmentAllBinding
    public void setModel(DeviceViewModel model) {
        // Neither marks a dirty flag nor requests a rebind.
        this.mModel = model;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is known, and its value is cast to DeviceViewModel; any other id
        // returns false to report it as not handled.
        if (1 == variableId) {
            setModel((DeviceViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    private DeviceFragmentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NestedScrollView) bindings[2], (SwipeRecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1]);
        // Starts with all bits set until invalidateAll below replaces the value with 2.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root layout's tag before setRootTag links this binding to the root view.
        constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
