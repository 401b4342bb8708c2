/*
 * Binds the report screen's views into the fields of AddCustomFormatBinding, with no bound
 * expressions. The public constructor has mapBindings fill 18 slots. Slot 0 is the root, kept as
 * reportRoot, and slots 1 to 17 come from the ids in sViewsWithIds. The private constructor casts
 * each slot to its field type. mDirtyFlags records work under the binding's lock: invalidateAll
 * sets 0x2, and executeBindings clears it without updating any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

public class ReportBindingImpl extends AddCustomFormatBinding  {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // View ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is not listed because the constructor reads it as the root layout; each id here
        // maps to the index the private constructor casts.
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.report_title, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.title_name, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.report_back, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.nvs, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_device, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_device_name, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.device, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view1, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_device_type, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.device_type_title, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_type, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_right, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_data_range_title, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_data_range, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ex_list, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.btn_save, 17);
    }

    // Views
    private final ConstraintLayout reportRoot;

    public ReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, which matches onFieldChange reporting no
        // change.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (android.view.View) bindings[9]
                );
        this.reportRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that identified the root during mapping.
        this.reportRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Sets the dirty bit so that a first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; assigning it replaces any earlier value,
                // including the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id returns false so the caller knows the variable
        // was not taken.
        if (1 == variableId) {
            setModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ReportViewModel Model) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no view value here depends on the
            // model.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
