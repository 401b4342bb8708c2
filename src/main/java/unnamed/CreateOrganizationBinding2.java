/*
 * Binds the create-organization screen's layout to the view fields of its base class and stores a
 * CreateOrganizationViewModel without reading from it. mapBindings fills 14 slots from the id
 * table and the root, and the private constructor passes each slot, cast to its type, to the
 * superclass. Invalidation sets a single dirty bit and requests a rebind. executeBindings only
 * clears that bit, so no view value depends on the model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.register.CreateOrganizationViewModel;

public class CreateOrganizationBinding2 extends CreateOrganizationBinding {

    /**
     * Null because no include is resolved through the table; the top bar in slot 1 is wrapped with
     * IncludedTitleBarBinding.bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 13; slot 0 is the root, giving the 14 slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.ll_organization_name, 2);
        sViewsWithIds.put(R.id.et_organization_name, 3);
        sViewsWithIds.put(R.id.view_divider_2, 4);
        sViewsWithIds.put(R.id.ll_country, 5);
        sViewsWithIds.put(R.id.tv_select_country, 6);
        sViewsWithIds.put(R.id.view_divider_3, 7);
        sViewsWithIds.put(R.id.ll_address, 8);
        sViewsWithIds.put(R.id.et_address, 9);
        sViewsWithIds.put(R.id.et_post_code, 10);
        sViewsWithIds.put(R.id.et_contact_information, 11);
        sViewsWithIds.put(R.id.et_notes, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }
    private final ConstraintLayout rootLayout;
    /**
     * All bits set at first, so the binding is pending until the first execution.
     */
    private long mDirtyFlags = -1L;

    public CreateOrganizationBinding2(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus the 13 entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CreateOrganizationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order. The 0 registers no observed fields, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (EditText) bindings[11]
            , (EditText) bindings[12]
            , (EditText) bindings[3]
            , (EditText) bindings[10]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (View) bindings[4]
            , (View) bindings[7]
            );
        // The root's tag is cleared once mapBindings has used it to find views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The one dirty bit in use; setModel does not set it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the view model, is accepted; any other id reports false.
        if (1 == variableId) {
            setModel((CreateOrganizationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(CreateOrganizationViewModel Model) {
        // Stores into the base class's viewModel field without marking anything dirty or
        // requesting a rebind.
        this.viewModel = Model;
    }


    @Override
    protected void executeBindings() {
        // The bind pass only resets the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
