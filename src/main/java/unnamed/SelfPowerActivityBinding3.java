/*
 * Data-binding class for the self-use work-mode screen; it only maps its 16 view slots into the
 * parent binding's fields. It observes no LiveData and writes no view values. setModel stores the
 * model without setting dirty flags, onFieldChange always returns false, and executeBindings only
 * clears mDirtyFlags.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valroto.foxcloud.ui.viewModel.main.workmode.SelfPowerActivityViewModel;

/**
 * 自用界面布局绑定类
 *
 */
public class SelfPowerActivityBinding3 extends ActivityMandatoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids for slots 1 to 15; slot 0 is the root, which the constructor takes by index.
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_backup_reserve, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_backup_reserve_title, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_backup_reserve, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_backup_reserve_unit, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_operation, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_operation_title, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_operation, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_operation, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider_1, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_power, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_power_title, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_power, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_power_unit, 15);
    }

    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public SelfPowerActivityBinding3(DataBindingComponent bindingComponent, View root) {
        // 16 is the bindings array size, covering indexes 0 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SelfPowerActivityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which fits onFieldChange returning false for every id. If
        // the top-bar slot is missing, the title-bar binding is null.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[7]
                , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (View) bindings[6]
                , (View) bindings[11]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2 and requests a rebind. That pass only clears the flag, after
        // which hasPendingBindings reports false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, as the model; any other id returns false.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.ui.viewModel.main.workmode.SelfPowerActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable SelfPowerActivityViewModel Model) {
        // Stores the model only; no dirty bit or rebind follows, and executeBindings reads nothing
        // from it.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass: hasPendingBindings becomes
            // false and no view is touched.
            mDirtyFlags = 0;
        }
    }

}
