/*
 * Binds the reset-password layout, which holds a title bar, user name, new and confirm password
 * fields, a verification code row and an included password-strength layout. mapBindings locates 20
 * view slots, and the constructor passes them to the superclass. The only observed field is the
 * included strength binding at local id 0. No view in this layout is filled from the model, so
 * executeBindings only clears the flags and runs the strength binding.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import android.view.View;

public class ResetPasswordBinding extends BaseResetPasswordBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        // 20 slots: index 0 is the root container, 1 is the container holding the include, 3 is
        // the strength binding, and the rest are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        // The include_password_strength layout sits inside the view at index 1, and its binding is
        // stored in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"include_password_strength"},
            new int[] {3},
            new int[] {com.valroto.foxapp.two.R.layout.include_password_strength});
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.valroto.foxapp.two.R.id.top_bar, 2);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_user_name_title, 4);
        sViewIds.put(com.valroto.foxapp.two.R.id.ll_user_name, 5);
        sViewIds.put(com.valroto.foxapp.two.R.id.et_user_name, 6);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_user_password_title, 7);
        sViewIds.put(com.valroto.foxapp.two.R.id.ll_new_password, 8);
        sViewIds.put(com.valroto.foxapp.two.R.id.et_new_password, 9);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_new_password, 10);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_user_confirm_password_title, 11);
        sViewIds.put(com.valroto.foxapp.two.R.id.ll_confirm_password, 12);
        sViewIds.put(com.valroto.foxapp.two.R.id.et_confirm_password, 13);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_confirm_password, 14);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_code_title, 15);
        sViewIds.put(com.valroto.foxapp.two.R.id.ll_verification_code, 16);
        sViewIds.put(com.valroto.foxapp.two.R.id.et_verification_code, 17);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_send_verification_code, 18);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_confirm, 19);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mContainerOne;
    private final androidx.constraintlayout.widget.ConstraintLayout mContainerTwo;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewIds));
    }
    private ResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable ids; only id 0, the included strength binding,
        // is handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[17]
            , (IncludePasswordStrengthBinding) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (bindings[2] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Attaches the strength binding so it is driven through executeBindingsOn in this
        // binding's pass.
        setContainedBinding(this.strengthLayout);
        this.mContainerOne = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mContainerOne.setTag(null);
        // Clears the tags that mapBindings used to find both containers.
        this.mContainerTwo = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mContainerTwo.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the included strength layout also gets bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is only a marker that a rebind is pending; executeBindings clears it and
                // reads no values from the model.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own flags and must be invalidated as well.
        strengthLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work from the included layout even when this binding's flags are clear.
        if (strengthLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the model; any other id returns false.
            if (1 == variableId) {
                setModel((com.valroto.foxcloud.ui.viewModel.main.ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.main.ResetPasswordViewModel Model) {
        // Only stores the model. No flag is set and no rebind is requested, because
        // executeBindings reads nothing from the model.
        this.model = Model;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included strength layout the same lifecycle owner.
        strengthLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the included strength binding; any other id is ignored and returns
                // false.
                return onChangeIncludePasswordStrength((IncludePasswordStrengthBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePasswordStrength(IncludePasswordStrengthBinding IncludePasswordStrength, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Sets bit 0x1 so hasPendingBindings reports true until the next pass clears it.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All bits are cleared without being read, since no expression here depends on them.
            mDirtyFlags = 0;
        }
        // Runs the included strength binding's pending work in the same pass.
        executeBindingsOn(strengthLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): strengthLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
