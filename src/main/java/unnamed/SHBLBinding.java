/*
 * Binds a layout rooted at a ConstraintLayout to seven fields and an SHBLViewModel. mapBindings
 * fills an 8-slot array from the root at slot 0 and the seven ids in sViewsWithIds, and the
 * private constructor casts those slots into the superclass fields. invalidateAll marks the dirty
 * word and requests a rebind, executeBindings clears it, and hasPendingBindings tests it for zero.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.SHBLViewModel;

public class SHBLBinding extends ShBlBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_bar, 1);
        SHBLBinding.sViewsWithIds.put(R.id.tv_top_tip, 2);
        SHBLBinding.sViewsWithIds.put(R.id.iv_top_tip, 3);
        SHBLBinding.sViewsWithIds.put(R.id.tv_ssid, 4);
        SHBLBinding.sViewsWithIds.put(R.id.et_password, 5);
        SHBLBinding.sViewsWithIds.put(R.id.iv_password, 6);
        SHBLBinding.sViewsWithIds.put(R.id.tv_next, 7);
    }

    public SHBLBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private SHBLBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Arguments follow the superclass order, so array[5], the et_password view, comes first.
        // The 0 observed fields is why onFieldChange always returns false. Slot 1 is bound as a
        // top bar only if it is present.
        super(bindingComponent, view, 0, (AppCompatEditText) array[5], (ImageView) array[6], (LinearLayoutCompat) array[3], (array[1] != null) ? IncludeBinding.bind((View) array[1]) : null, (AppCompatTextView) array[4], (AppCompatTextView) array[7], (LinearLayoutCompat) array[2]);
        // -1 marks every bit dirty until invalidateAll below sets exactly 2.
        this.mDirtyFlags = -1L;
        (this.mRoot = (ConstraintLayout) array[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is written.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero 2 keeps hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int binderIndex, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setModel(final SHBLViewModel model) {
        // Stores the model without setting a flag or requesting a rebind.
        this.model = model;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted and cast to SHBLViewModel; other ids return false.
        if (1 == variableId) {
            this.setModel((SHBLViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
