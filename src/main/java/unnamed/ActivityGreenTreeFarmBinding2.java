/*
 * Fills ActivityGreenTreeFarmBinding from a mapped view tree. The public constructor has
 * mapBindings gather the root and five views into a six-slot array. The private one passes the
 * slots to the base constructor in its parameter order, clears the root tag, stores the binding on
 * the root and calls invalidateAll. The only state that changes afterwards is dirtyFlags, under
 * this object's monitor: invalidateAll sets 0x2, executeBindings sets 0 and hasPendingBindings
 * tests for non-zero.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a layout with no expressions. The five ids map to slots 1 to 5.
 */
public class ActivityGreenTreeFarmBinding2 extends ActivityGreenTreeFarmBinding {
    
    /**
     * Null since every view of the layout is found by id here, with no nested binding to build.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    private static final SparseIntArray viewIds;
    
    /**
     * Cast from slot 0, so the root must be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    
    /**
     * All bits set means pending until the constructor's invalidateAll replaces this with 0x2.
     */
    private long dirtyFlags = -1L;
    
    static {
        viewIds = new SparseIntArray();
        // Slots follow this list, not the base parameter order. For example, tv_area_1 lands in
        // slot 1 and becomes areaOneText, while cl_top in slot 3 is passed first, as clTop.
        viewIds.put(com.valroto.foxapp.two.R.id.tv_area_1, 1);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_area_2, 2);
        viewIds.put(com.valroto.foxapp.two.R.id.cl_top, 3);
        viewIds.put(com.valroto.foxapp.two.R.id.iv_top_back, 4);
        viewIds.put(com.valroto.foxapp.two.R.id.tv_top_title, 5);
    }
    
    public ActivityGreenTreeFarmBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at index 0 plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    private ActivityGreenTreeFarmBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            );
        this.rootView = (ConstraintLayout) bindings[0];
        // Clearing the tag before setRootTag lets this binding be stored against the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        // Runs outside the lock; only the flag write is guarded.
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
        // Only variable id 1 is accepted. Any other id stores nothing and returns false.
        if (1 == variableId) {
            // A non-null value of another type throws ClassCastException.
            setModel((com.valroto.foxcloud.base.MyBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.base.MyBaseViewModel Model) {
        // This only stores the model. It sets no dirty bit and requests no rebind.
        this.model = Model;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind.
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
