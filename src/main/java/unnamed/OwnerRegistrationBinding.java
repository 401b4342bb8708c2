/*
 * Binds a layout rooted at a ConstraintLayout to typed view fields and an
 * OwnerRegistrationViewModel, with a password-strength binding nested inside it. mapBindings fills
 * a 28-slot array: slot 3 holds the include_password_strength binding placed inside the content
 * root at slot 1, and slot 2 may hold a title bar. The parent's dirty flags and the child's are
 * kept apart. invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each pass
 * the call on to the child, and a change the child reports sets a bit in the parent.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.register.OwnerRegistrationViewModel;

public class OwnerRegistrationBinding extends OwnerRegistrationBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mContentRoot;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Registers the includes inside the view at slot 1. The include_password_strength layout
        // binds into slot 3, so array[3] arrives as an IncludePasswordStrengthBinding rather than
        // a View.
        OwnerRegistrationBinding.sIncludes.setIncludes(1, new String[]{"include_password_strength"}, new int[]{3}, new int[]{com.valroto.foxapp.two.R.layout.include_password_strength});
        sViewsWithIds = new SparseIntArray();
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 2);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_user_name_title, 4);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_user_name, 5);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_user_name, 6);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_user_password_title, 7);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_user_password, 8);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_user_password, 9);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_password, 10);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_user_confirm_password_title, 11);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_user_confirm_password, 12);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_user_confirm_password, 13);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_confirm_password, 14);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sn_title, 15);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_sn, 16);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_sn, 17);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_scan_sn, 18);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_prompt_email, 19);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_prompt_email, 20);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_email_title, 21);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_email, 22);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_code, 23);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_verification_code, 24);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_verification_code, 25);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_send_verification_code, 26);
        OwnerRegistrationBinding.sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_submit, 27);
    }

    public OwnerRegistrationBinding(DataBindingComponent bindingComponent, View view) {
        // The 28 slots are the root at 0, the content root at 1, the include at 3, and the 25 ids
        // from sViewsWithIds in slot 2 and slots 4 to 27.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, OwnerRegistrationBinding.sIncludes, OwnerRegistrationBinding.sViewsWithIds));
    }

    private OwnerRegistrationBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The 1 gives this binding one observed local field, the include, which onFieldChange sees
        // as localFieldId 0. Views go in the superclass's parameter order; for example, array[22],
        // the et_email view, comes first. Slot 2 is bound as a title bar only when it is present.
        super(bindingComponent, view, 1, (EditText) array[22], (EditText) array[17], (EditText) array[13], (EditText) array[6], (EditText) array[9], (EditText) array[25], (IncludePasswordStrengthBinding) array[3], (ImageView) array[14], (ImageView) array[10], (ImageView) array[19], (ImageView) array[18], (LinearLayout) array[16], (LinearLayout) array[12], (LinearLayout) array[5], (LinearLayout) array[8], (LinearLayout) array[24], (array[2] != null) ? IncludedTitleBarBinding.bind((View) array[2]) : null, (TextView) array[23], (TextView) array[21], (TextView) array[20], (TextView) array[26], (TextView) array[15], (TextView) array[27], (TextView) array[11], (TextView) array[4], (TextView) array[7]);
        // Every bit is dirty while the constructor runs; invalidateAll then narrows -1 to 4.
        this.mDirtyFlags = -1L;
        // Links the include as a child of this binding before invalidateAll below reaches it
        // through includedPasswordStrength.
        setContainedBinding(this.includedPasswordStrength);
        (this.mRoot = (ConstraintLayout) array[0]).setTag((Object) null);
        (this.mContentRoot = (ConstraintLayout) array[1]).setTag((Object) null);
        // Tags the root view so this binding can be looked up from it.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only fieldId 0 from the include sets bit 0x1 and reports the change as handled. Other ids
     * are ignored and return false.
     */
    private boolean onChangeIncludePasswordStrength(final IncludePasswordStrengthBinding includePasswordStrengthBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Clears this binding's flags first, then runs the include's pending bindings, so the child
     * views update in the same pass.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedPasswordStrength);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock, and the include is asked only when they are
            // zero, so pending child work also counts as pending here.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.includedPasswordStrength.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment also drops bit 0x1; the include's own invalidateAll below covers its
            // state.
            this.mDirtyFlags = 4L;
        }
        this.includedPasswordStrength.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean onChangeIncludePasswordStrength = false;
        // Slot 0 is the only observed field; any other localFieldId returns false.
        switch (localFieldId) {
            default: {
                onChangeIncludePasswordStrength = false;
                break;
            }
            case 0: {
                onChangeIncludePasswordStrength = this.onChangeIncludePasswordStrength((IncludePasswordStrengthBinding) object, fieldId);
                break;
            }
        }
        return onChangeIncludePasswordStrength;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the include so both bindings use the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedPasswordStrength.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(final OwnerRegistrationViewModel model) {
        // Stores the model only; no flag is set and no rebind is requested.
        this.model = model;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 1 is the only accepted variable. A value of another type fails the cast with
        // ClassCastException, and other ids return false.
        if (1 == variableId) {
            this.setModel((OwnerRegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
