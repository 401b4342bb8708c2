/*
 * Binds twelve views found by id, including an included title bar, to the
 * CreateOrJoinOrganizationBinding superclass and keeps a dirty-flag word for rebinding.
 * mapBindings fills an array using viewIds, the private constructor passes each slot to the
 * superclass with a cast, and invalidateAll schedules the first pass. No observable field is
 * watched, the model is only stored, and executeBindings clears the flags without writing to any
 * view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CreateOrJoinOrganizationBinding2 extends CreateOrJoinOrganizationBinding {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Slot 0 is the root, and the twelve ids take slots 1 to 12.
     */
    private static final SparseIntArray viewIds;
    
    private final ConstraintLayout rootView;
    
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x2, so
     * pending work is reported from the start.
     */
    private long dirtyFlags = -1L;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewIds.put(com.valroto.foxapp.two.R.id.cl_create, 2);
        viewIds.put(com.valroto.foxapp.two.R.id.iv_logo, 3);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_create_title, 4);
        viewIds.put(com.valroto.foxapp.two.R.id.cb_create_organization, 5);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_owner_content, 6);
        viewIds.put(com.valroto.foxapp.two.R.id.cl_join, 7);
        viewIds.put(com.valroto.foxapp.two.R.id.iv_logo2, 8);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_join_title, 9);
        viewIds.put(com.valroto.foxapp.two.R.id.cb_join_organization, 10);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_installer_content, 11);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_submit, 12);
    }
    
    public CreateOrJoinOrganizationBinding2(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root plus the twelve ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private CreateOrJoinOrganizationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which never reports a change. The
        // arguments follow the superclass constructor's order, not slot order: slot 5, then 10,
        // then 2 and 7.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[5]
            , (CheckBox) bindings[10]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[8]
            , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Clears the root's tag, then setRootTag records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns 0x2 outright, and the non-zero value keeps hasPendingBindings true until
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is set, and other ids return false. A value of another type throws
        // ClassCastException.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.ui.viewModel.main.register.CreateOrJoinOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.main.register.CreateOrJoinOrganizationViewModel Model) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.model = Model;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; no view is updated from the model.
            this.dirtyFlags = 0;
        }
    }
}
