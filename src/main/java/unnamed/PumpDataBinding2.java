/*
 * Maps a seven-slot layout into the base class's view fields: mapBindings fills the slots from the
 * root and the ids in sViewsWithIds, and the private constructor casts each one. No expressions
 * are bound, so executeBindings only clears the dirty bits and onFieldChange reports no change.
 * setModel stores the view model without scheduling a rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

public class PumpDataBinding2 extends ViewBindingBase3 {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot indices here must match the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_title, 1);
        sViewsWithIds.put(R.id.settings_back, 2);
        sViewsWithIds.put(R.id.tv_parameter_selection, 3);
        sViewsWithIds.put(R.id.ns_scroll, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.tv_sure, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 until the constructor's invalidateAll sets 0x2; a non-zero value means a pass
     * is pending.
     */
    private long dirtyFlags = -1L;

    public PumpDataBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root in slot 0 plus the six listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PumpDataBinding2(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (NestedScrollView) bindings[4]
                , (RecyclerView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping; setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, as the view model; other ids return false.
        if (1 == variableId) {
            setModel((PumpDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PumpDataViewModel Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
