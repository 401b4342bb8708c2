/*
 * Maps a ten-slot layout into the base class's view fields, and the private constructor casts each
 * slot. No expressions are bound, so executeBindings only clears the dirty bits and onFieldChange
 * never reports a change. setModel stores the view model without scheduling a rebind.
 * invalidateAll runs at the end of construction, so hasPendingBindings stays true until the first
 * pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.GroupSetViewModel;

public class GroupSetBinding extends OverviewBindingBase {
    /**
     * No layouts are resolved through IncludedLayouts; the title bar in slot 1 is found by id and
     * bound separately.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; these indices must match the
     * casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_group_id, 2);
        sViewsWithIds.put(R.id.iv_delete_group, 3);
        sViewsWithIds.put(R.id.ll_wifi, 4);
        sViewsWithIds.put(R.id.tv_wifi, 5);
        sViewsWithIds.put(R.id.iv_wifi, 6);
        sViewsWithIds.put(R.id.iv_add_device, 7);
        sViewsWithIds.put(R.id.rv_devices, 8);
        sViewsWithIds.put(R.id.tv_save, 9);
    }

    private final LinearLayoutCompat rootLayout3;
    /**
     * Starts at -1 (all bits) until the constructor's invalidateAll sets 0x2; any non-zero value
     * means a pass is pending.
     */
    private long dirtyFlags = -1L;

    public GroupSetBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the slot count: the root in slot 0 plus the nine listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private GroupSetBinding(DataBindingComponent bindingComponent, View root,
                            Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds. Slot 1 is an included layout, so
        // it is bound through IncludedTitleBarBinding, or left null when absent.
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[4]
                , (RecyclerView) bindings[8]
                , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
                , (AppCompatTextView) bindings[2]
                , (TextView) bindings[9]
                , (AppCompatTextView) bindings[5]
        );
        // Slot 0 is the root view; its tag is cleared once mapping has used it.
        this.rootLayout3 = (LinearLayoutCompat) bindings[0];
        this.rootLayout3.setTag(null);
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
        // Only variable id 1 is accepted, as the view model; any other id returns false.
        if (1 == variableId) {
            setModel((GroupSetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(GroupSetViewModel Model) {
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
