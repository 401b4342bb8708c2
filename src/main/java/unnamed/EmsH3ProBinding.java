/*
 * Binds eight views found by id, including an included title bar, to the EmsH3ProBindingBase
 * superclass and tracks a dirty-flag word. mapBindings fills an array using viewIds, the private
 * constructor casts each slot into a superclass argument, and invalidateAll schedules the first
 * pass. The model is only stored, and executeBindings clears the flags without writing to any
 * view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class EmsH3ProBinding extends EmsH3ProBindingBase {
    
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewIds;
    
    private final ConstraintLayout rootView;
    
    /**
     * All bits stay set until invalidateAll in the constructor replaces the value with 0x2.
     */
    private long dirtyFlags = -1L;
    
    static {
        // The eight ids take slots 1 to 8, and slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewIds.put(com.valroto.foxapp.two.R.id.ll_type_one, 2);
        viewIds.put(com.valroto.foxapp.two.R.id.iv_type_one, 3);
        viewIds.put(com.valroto.foxapp.two.R.id.ll_type_two, 4);
        viewIds.put(com.valroto.foxapp.two.R.id.iv_type_two, 5);
        viewIds.put(com.valroto.foxapp.two.R.id.ll_type_three, 6);
        viewIds.put(com.valroto.foxapp.two.R.id.iv_type_three, 7);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_confirm, 8);
    }
    
    public EmsH3ProBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private EmsH3ProBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. The image slots go 3, 7, 5 and
        // the container slots 2, 6, 4, so the one, three and two ids are paired in that order.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[4]
            , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (AppCompatTextView) bindings[8]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 1 is accepted, and other ids return false.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsH3ProViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsH3ProViewModel Model) {
        // Stored only; no dirty bit or rebind request follows.
        this.model = Model;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, which turns hasPendingBindings false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
