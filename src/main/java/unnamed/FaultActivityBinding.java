/*
 * Binds a FaultActivityViewModel to a layout holding a ConstraintLayout, an EditText, an
 * ImageView, a RecyclerView and a plain View, with no values bound into them. executeBindings only
 * clears the dirty flags, so no view is ever written. setModel stores the model without requesting
 * a rebind. The constructor maps six views, passes five to the superclass and keeps the root
 * itself.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.FaultActivityViewModel;

import androidx.databinding.DataBindingComponent;
public class FaultActivityBinding extends FragmentFaultNowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts all-ones and is set to 2 by invalidateAll in the constructor. executeBindings resets
     * it to 0, and that is the only way hasPendingBindings turns false.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 1);
        sViewsWithIds.put(R.id.iv_scan, 2);
        sViewsWithIds.put(R.id.view_divider, 3);
        sViewsWithIds.put(R.id.et_search, 4);
        sViewsWithIds.put(R.id.rv_warning_current, 5);
    }

    public FaultActivityBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is nothing to
        // handle and no field change triggers a rebind.
        return false;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable FaultActivityViewModel model) {
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. It stores the model but causes no view update, and an
        // object of another type fails the cast with ClassCastException.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setModel((FaultActivityViewModel) variable);
        }
        return variableSet;
    }

    private FaultActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 come from sViewsWithIds. Slot 0 is kept here as rootLayout, and its tag is
        // reset before setRootTag.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (EditText) bindings[4], (ImageView) bindings[2], (RecyclerView) bindings[5], (View) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
