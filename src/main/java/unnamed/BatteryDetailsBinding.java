/*
 * Data-binding class for a battery details layout rooted in a ConstraintLayout. The constructor
 * maps the inflated views into a 12-slot array through sViewsWithIds and hands the typed views to
 * the base class. No expressions are bound, so the dirty flags only track whether a rebind is
 * pending, and the model set through setVariable is stored without driving any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;

public class BatteryDetailsBinding extends ViewDataBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so ids fill slots 1
     * to 11.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_general_title, 1);
        sViewsWithIds.put(R.id.cl_general_date, 2);
        sViewsWithIds.put(R.id.ll_general_title, 3);
        sViewsWithIds.put(R.id.tv_general, 4);
        sViewsWithIds.put(R.id.iv_general_detail, 5);
        sViewsWithIds.put(R.id.el_general_detail, 6);
        sViewsWithIds.put(R.id.rv_general_detail, 7);
        sViewsWithIds.put(R.id.rv_general, 8);
        sViewsWithIds.put(R.id.tv_track_title, 9);
        sViewsWithIds.put(R.id.rv_track, 10);
        sViewsWithIds.put(R.id.tv_update_time, 11);
    }

    private final ConstraintLayout rootView;

    /**
     * Starts non-zero so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BatteryDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BatteryDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast depends on the slot given in sViewsWithIds, for example slot 2 holds
        // cl_general_date, so the two lists must change together.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (net.cachapa.expandablelayout.ExpandableLayout) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (android.widget.TextView) bindings[11]
        );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared here and then set through setRootTag, which ties this binding to
        // the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a rebind only clears the flags.
            mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever triggers a rebind.
        return false;
    }

    /**
     * Sets the variable value
     *
     * @param variableId id of the variable to be set
     * @param variable   variable value
     * @return true if the variable is set, false if id is not valid
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is rejected with false.
        if (1 == variableId) {
            setModel((BatteryDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(BatteryDetailsViewModel model) {
        this.mModel = model;
    }
}
