/*
 * Connects the report screen layout to ReportViewModel with no data expressions. The constructor
 * finds sixteen views, passes them to ReportActivityBinding and requests one pass, and
 * executeBindings then only clears the dirty flags. The model given to setModel or setVariable(1,
 * …) is stored but not read by any method here. Because no LiveData is registered, onFieldChange
 * reports every change as not handled.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

import androidx.databinding.DataBindingComponent;
public class ReportActivityBinding2 extends ReportActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // All fifteen non-root views are found by id into slots 1 to 15. Slot 0 is the root.
        sViewsWithIds.put(R.id.report_title, 1);
        sViewsWithIds.put(R.id.title_name, 2);
        sViewsWithIds.put(R.id.report_back, 3);
        sViewsWithIds.put(R.id.energy_report, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.ic_status, 6);
        sViewsWithIds.put(R.id.tv_energy_tip, 7);
        sViewsWithIds.put(R.id.btn_next, 8);
        sViewsWithIds.put(R.id.ic_btn_next, 9);
        sViewsWithIds.put(R.id.real_time_report, 10);
        sViewsWithIds.put(R.id.tv_real_time_report, 11);
        sViewsWithIds.put(R.id.ic_status1, 12);
        sViewsWithIds.put(R.id.tv_real_time_report_tip, 13);
        sViewsWithIds.put(R.id.btn_next1, 14);
        sViewsWithIds.put(R.id.ic_btn_next1, 15);
    }

    private long mDirtyFlags = -1L;

    public ReportActivityBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root plus the fifteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, sViewsWithIds));
    }

    private ReportActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. The casts follow the base
        // constructor's parameter order, not slot order, so each must stay with its index.
        // bindings[0], the root, becomes contentScroll.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[14], (NestedScrollView) bindings[0], (ConstraintLayout) bindings[4], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[15], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[12], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[10], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[5]);
        this.contentScroll.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to any view. Clearing the flags is what lets hasPendingBindings
        // return false after the first pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit set here. Any nonzero value counts as a pending pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable ReportViewModel model) {
        // Sets no dirty bit and requests no rebind, since no view reads the model.
        this.mModel = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 1 is the only variable. Other ids return false so the caller knows nothing was set.
        if (1 == variableId) {
            this.setModel((ReportViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
