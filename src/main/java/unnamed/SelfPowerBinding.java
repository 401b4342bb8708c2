/*
 * Binds the self-power screen's layout. The data binding library maps six slots from the view
 * tree, and the constructor passes the backup-reserve container, the title bar and three text
 * views to the parent. A lock-guarded dirty flag tracks pending binds. The model is only stored,
 * and executeBindings clears the flag without writing any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.workmode.SelfPowerActivityViewModel;

public class SelfPowerBinding extends ActivitySelfPowerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.cl_backup_reserve, 2);
        sViewsWithIds.put(R.id.tv_backup_reserve_title, 3);
        sViewsWithIds.put(R.id.tv_backup_reserve, 4);
        // Slots 1 to 5, plus the root in slot 0, give the size of 6 passed to mapBindings.
        sViewsWithIds.put(R.id.tv_backup_reserve_unit, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so a bind counts as pending from construction; invalidateAll later replaces it
     * with 2.
     */
    private long mDirtyFlags = -1L;

    public SelfPowerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Parent order differs from slot order: slot 4, the reserve value, comes before slot 3, its
     * title, and slot 5, the unit.
     */
    private SelfPowerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order. The top bar in slot 1 is bound through
        // IncludedTitleBarBinding. When that view is absent, the parent receives null instead.
        super(bindingComponent, view, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (bindings[1] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[1]) : null
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag left by mapping. The binding is then stored on the root view and a first
        // bind pass is requested.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(SelfPowerActivityViewModel model) {
        // Stores the model without marking anything dirty, so no rebind follows from setting it.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 sets the model; any other id returns false.
        if (1 == variableId) {
            setModel((SelfPowerActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
