/*
 * Binds a battery-detail layout whose root is a NestedScrollView. mapBindings fills a three-slot
 * array from the two ids registered in the static block. The RecyclerView and the TextView go to
 * FragmentBatteryGeneralBinding, and the scroll view is kept here. mDirtyFlags is always accessed
 * under synchronized (this): invalidateAll sets it, hasPendingBindings tests it, and
 * executeBindings zeroes it without binding anything else.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;

public class FragmentBatteryGeneralBinding2 extends FragmentBatteryGeneralBinding {

    /**
     * This layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array that mapBindings fills. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Slot 0 of the mapped array; kept only so that its layout tag can be cleared.
     */
    private final NestedScrollView scrollView;
    // getRoot

    private long mDirtyFlags = -1L;

    public FragmentBatteryGeneralBinding2(DataBindingComponent dataBindingComponent, View root) {
        // 3 slots: the root plus the two id-mapped views.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from the model, so a pass only clears the dirty flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The value is read inside the lock, so a concurrent invalidateAll or executeBindings
            // is seen either entirely or not at all.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks everything dirty, so hasPendingBindings stays true until executeBindings runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change on an observed field never marks this binding dirty; with
        // 0 local fields, nothing is observed anyway.
        return false;
    }

    @Override
    public void setModel(BatteryDetailsViewModel viewModel) {
        // Only stores the model. No rebind is requested.
        this.model = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean flag = true;
        // binding variable id of the model
        if (1 == variableId) {
            this.setModel((BatteryDetailsViewModel) variable);
        } else {
            // An unknown id is reported as not handled, so the caller can tell that the variable
            // was ignored.
            flag = false;
        }
        return flag;
    }

    private FragmentBatteryGeneralBinding2(DataBindingComponent dataBindingComponent, View root, Object[] objects) {
        // The local field count is 0, so this binding observes no model fields. Indices 1 and 2
        // match the ids put into sViewsWithIds.
        super(dataBindingComponent, root, 0
                , (RecyclerView) objects[1]
                , (TextView) objects[2]
        );
        this.scrollView = (NestedScrollView) objects[0];
        // Clears the tag the layout used to locate this view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs.
        invalidateAll();
    }

    static {
        // Although this block is written last, it runs at class initialization, after
        // sViewsWithIds is created and before any constructor calls mapBindings.
        sViewsWithIds.put(R.id.rv_detail, 1);
        sViewsWithIds.put(R.id.tv_update_time, 2);
    }
}
