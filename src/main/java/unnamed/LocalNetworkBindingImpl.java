/*
 * Data binding implementation for the local network screen: the constructor collects the layout's
 * views into a 20-slot array, passes them to the generated base and tags the root with this
 * binding. One model variable can be set, but executeBindings only clears the dirty flags, so no
 * view is written from the model here. Dirty state is one long guarded by this object's lock:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it and executeBindings
 * zeroes it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public class LocalNetworkBindingImpl extends ActivityLocalNetworkBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root view, so
     * the mapped ids fill slots 1 to 19.
     */
    private static final android.util.SparseIntArray viewIndexById;

    static {
        viewIndexById = new android.util.SparseIntArray();
        viewIndexById.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewIndexById.put(com.valroto.foxapp.two.R.id.tv_text_one, 2);
        viewIndexById.put(com.valroto.foxapp.two.R.id.cl_sn, 3);
        viewIndexById.put(com.valroto.foxapp.two.R.id.et_sn, 4);
        viewIndexById.put(com.valroto.foxapp.two.R.id.iv_scan_sn, 5);
        viewIndexById.put(com.valroto.foxapp.two.R.id.iv_check_sn, 6);
        viewIndexById.put(com.valroto.foxapp.two.R.id.tv_text_two, 7);
        viewIndexById.put(com.valroto.foxapp.two.R.id.iv_refresh, 8);
        viewIndexById.put(com.valroto.foxapp.two.R.id.pb_refresh, 9);
        viewIndexById.put(com.valroto.foxapp.two.R.id.ll_mirco_inv, 10);
        viewIndexById.put(com.valroto.foxapp.two.R.id.tv_non_mirco_inv, 11);
        viewIndexById.put(com.valroto.foxapp.two.R.id.tv_mirco_inv, 12);
        viewIndexById.put(com.valroto.foxapp.two.R.id.cl_non_mirco_inv, 13);
        viewIndexById.put(com.valroto.foxapp.two.R.id.iv_confgurated_select, 14);
        viewIndexById.put(com.valroto.foxapp.two.R.id.rv_confgurated, 15);
        viewIndexById.put(com.valroto.foxapp.two.R.id.iv_unconfgurated_select, 16);
        viewIndexById.put(com.valroto.foxapp.two.R.id.rv_unconfgurated, 17);
        viewIndexById.put(com.valroto.foxapp.two.R.id.tv_connect_non_micrco, 18);
        viewIndexById.put(com.valroto.foxapp.two.R.id.cl_mirco_inv, 19);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LocalNetworkBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings is sized 20 to hold the root in slot 0 plus the 19 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, includes, viewIndexById));
    }
    private LocalNetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are passed, and the views go in the base constructor's
        // parameter order, not slot order, e.g. the first view passed is slot 19, cl_mirco_inv.
        // Slot 1 is the included top bar, wrapped by IncludeBinding.bind only when that view was
        // found.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (bindings[1] != null) ? IncludeBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones initial value with 0x2, so hasPendingBindings stays true until
            // executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; for any other id nothing is stored and false is
        // returned.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel Model) {
        // Stores the model without marking anything dirty or requesting a rebind.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; field initializers run before the constructor body, so the
     * invalidateAll call there replaces this value with 0x2.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
}
