/*
 * Binds eight views found by id to the DataBindingBase superclass and tracks a dirty-flag word for
 * rebinding. mapBindings fills an array using viewIds, and the private constructor casts each slot
 * into a superclass argument before invalidateAll schedules the first pass. The view model is only
 * stored. executeBindings clears the flags without writing to any view, and a change on local
 * field 0 sets bit 0x1 so that a rebind becomes pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;

public class ChartLandEmsBinding extends DataBindingBase {
    
    /**
     * No included layouts, so mapBindings resolves only the ids listed in viewIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the root,
     * so the ids fill slots 1 to 8.
     */
    private static final SparseIntArray viewIds;
    
    private final ConstraintLayout rootView;
    
    /**
     * Starts with every bit set, so the binding reports pending work before the constructor's
     * invalidateAll replaces the value with 0x4. Every read and write goes through synchronized
     * (this).
     */
    private long dirtyFlags = -1L;
    
    static {
        viewIds = new SparseIntArray();
        viewIds.put(com.valroto.foxapp.two.R.id.cl_top, 1);
        viewIds.put(com.valroto.foxapp.two.R.id.iv_back, 2);
        viewIds.put(com.valroto.foxapp.two.R.id.iv_screen, 3);
        viewIds.put(com.valroto.foxapp.two.R.id.web_chart, 4);
        viewIds.put(com.valroto.foxapp.two.R.id.cl_screen, 5);
        viewIds.put(com.valroto.foxapp.two.R.id.rv_screen, 6);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_cancel, 7);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_sure, 8);
    }
    
    /**
     * Only a field id of 0 sets bit 0x1 and returns true, which tells the caller a rebind is
     * needed. Any other field id is ignored.
     */
    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeTimePickerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    public ChartLandEmsBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at index 0 plus the eight ids from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private ChartLandEmsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single local field, id 0, that onFieldChange handles. The nulls fill
        // superclass fields for which this layout has no view.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (View) bindings[1]
            , null
            , (AppCompatImageView) bindings[2]
            , null
            , (AppCompatImageView) bindings[3]
            , null
            , null
            , (RecyclerView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (X5WebView) bindings[4]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, so an earlier bit such as 0x1 is replaced by 0x4. The
                // non-zero value keeps hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x4L;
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
        // Only variable id 1 is accepted, and other ids return false. A value of another type
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.ui.viewModel.main.device.ChartLandEmsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.main.device.ChartLandEmsViewModel Model) {
        // Stores the model without touching dirtyFlags or requesting a rebind, so setting it alone
        // schedules no pass.
        this.model = Model;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, so hasPendingBindings is false until invalidateAll or a field
        // change sets a bit again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
