/*
 * Data binding for a smart circuit screen that finds five views plus the root, including an
 * included title bar, and passes them to the parent binding. The layout has no binding
 * expressions, so the dirty flags only track whether a rebind is pending, and executeBindings
 * simply clears them. The model is stored but never read here.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.SmartCircultActivityViewModel;

public class SmartCircuitBinding extends BaseSmartCircuitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot indexes 1 to 5 for each view id; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static  {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.ll_circuits, 2);
        sViewsWithIds.put(R.id.lay_switch, 3);
        sViewsWithIds.put(R.id.tv_circuits_switch, 4);
        sViewsWithIds.put(R.id.iv_circuits_switch, 5);
    }
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;
    public SmartCircuitBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SmartCircuitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 observed fields match onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[2]
            , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (AppCompatTextView) bindings[4]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate-all bit; any nonzero value keeps hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 1 is the only one accepted; others return false.
            if (1 == variableId) {
                setModel((SmartCircultActivityViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(SmartCircultActivityViewModel Model) {
        // Only stores the model, with no dirty bit and no rebind, because nothing in the layout
        // depends on it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags completes the pass, since no views are updated from data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
