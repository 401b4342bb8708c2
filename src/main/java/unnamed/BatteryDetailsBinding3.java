/*
 * Binds a battery details layout that holds a top bar, a tab strip and a ViewPager2 to its
 * generated base class. The public constructor has mapBindings fill a 4-slot array, with slot 0 as
 * the root. The private constructor hands slots 2, 1 and 3 to the superclass in its parameter
 * order and wraps the included top bar in its own binding. A dirty mask under the instance lock
 * records pending work, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

public class BatteryDetailsBinding3 extends BatteryDetailsBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tab_layout_device, 2);
        sViewsWithIds.put(R.id.view_pager_container, 3);
    }
    // views
    private final ConstraintLayout mboundView0;

    public BatteryDetailsBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BatteryDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[2]
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (ViewPager2) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial mask with 2 and schedules the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the model variable
        if (1 == variableId) {
            // The cast throws ClassCastException if the value given for id 1 is not a
            // BatteryDetailsViewModel.
            setModel((BatteryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setModel(BatteryDetailsViewModel Model) {
        // Only stores the reference: the dirty mask is unchanged and no rebind is requested.
        this.model = Model;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
