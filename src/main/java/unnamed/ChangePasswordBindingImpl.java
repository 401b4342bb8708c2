/*
 * Binds the change-password screen's views to the fields of ChangePasswordBinding and keeps the
 * included password-strength binding in step with it. The public constructor has mapBindings
 * collect the root's views into 14 slots, using sIncludes for the included layout and
 * sViewsWithIds for views found by id. The private constructor then casts each slot to its field
 * type. Dirty bits live in mDirtyFlags under the binding's own lock: 0x4 marks a full invalidation
 * and 0x1 marks a change reported by the included binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.me.ChangePasswordViewModel;

public class ChangePasswordBindingImpl extends ChangePasswordBinding  {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot in the bindings array, so mapBindings can place views that
     * carry no binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The size 14 must match the count the public constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // Slot 1 holds a single include, of include_password_strength, and that include's binding
        // is stored in slot 3.
        sIncludes.setIncludes(1, new String[]{"include_password_strength"}, new int[]{3}, new int[]{
                com.valroto.foxapp.two.R.layout.include_password_strength});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is not cast directly. The constructor wraps it with IncludedTitleBarBinding.bind, or passes
        // null if the view is absent.
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 2);
        // Slots 4 to 12 hold the row, edit text and icon of each of the three password fields, and
        // slot 13 holds the confirm text. The private constructor casts by these indexes, so
        // changing a slot here needs the matching cast changed.
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_old_password, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_old_password, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_old_password, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_new_password, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_new_password, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_new_password, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_confirm_password, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_confirm_password, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_confirm_password, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_confirm, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout passwordRoot;
    private final android.widget.LinearLayout innerLayout;

    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; local field 0 is the included binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
                , (android.widget.EditText) bindings[11]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[5]
                , (IncludePasswordStrengthBinding) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[4]
                , bindings[2] != null ? IncludedTitleBarBinding.bind((android.view.View) bindings[2]) : null
                , (android.widget.TextView) bindings[13]
                );
        // Links the included binding to this one, so its rebinds run through this binding.
        this.setContainedBinding(layoutPasswordStrength);
        this.passwordRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.passwordRoot.setTag(null);
        this.innerLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced by the
                // full-invalidation bit.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the include too, so both bindings rebind on the next pass.
        layoutPasswordStrength.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this binding has no bits
        // set.
        if (layoutPasswordStrength.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPasswordStrength.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the model, is accepted; any other id returns false to show it was
        // not taken.
        if (1 == variableId) {
            setModel((ChangePasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ChangePasswordViewModel Model) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePasswordStrength((IncludePasswordStrengthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePasswordStrength(IncludePasswordStrengthBinding IncludePasswordStrength, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and reports a change; any other id returns false.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before any work runs, then the include's own pending bindings
            // execute.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(layoutPasswordStrength);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
