/*
 * Binds a charging time editing screen to its generated base class. The screen has start and end
 * time picker includes, a top bar with an image, title and save text, and a switch. mapBindings
 * fills 12 slots from the tree, with slot 0 as the root, and the private constructor passes them
 * in the superclass parameter order, not in slot order. A dirty mask under the instance lock
 * tracks pending work, and executeBindings simply clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ChargingEditTimeViewModel;
import com.suke.widget.SwitchButton;

public class ChargingEditTimeBinding extends ActivityChargingEditTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_time_picker_start, 1);
        sViewsWithIds.put(R.id.include_time_picker_end, 2);
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.iv_top_back, 4);
        sViewsWithIds.put(R.id.tv_top_title, 5);
        sViewsWithIds.put(R.id.tv_save, 6);
        sViewsWithIds.put(R.id.tv_start_time_title, 7);
        sViewsWithIds.put(R.id.tv_end_time_title, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
        sViewsWithIds.put(R.id.tv_time_middle, 10);
        sViewsWithIds.put(R.id.sw_charging_time, 11);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ChargingEditTimeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChargingEditTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass, not slot order. The end picker (slot 2) comes
        // before the start picker (slot 1), and each is wrapped in its own
        // IncludeChargingTimePickerBinding, or null when its view is absent. The top bar at slot 3
        // is passed as a plain ConstraintLayout, while its image, title and save views arrive as
        // separate arguments.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? IncludeChargingTimePickerBinding.bind((View) bindings[2]) : null
            , (bindings[1] != null) ? IncludeChargingTimePickerBinding.bind((View) bindings[1]) : null
            , (ImageView) bindings[4]
            , (SwitchButton) bindings[11]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (View) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag left on the root by inflation now that the views are mapped.
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Narrows the all-ones initial mask to 2 and schedules the first rebind.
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
        // Any id other than 1 returns false, so the caller knows the variable is not part of this
        // layout.
        boolean variableSet = true;
        // 1 is the id of the model variable
        if (1 == variableId) {
            setModel((ChargingEditTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setModel(ChargingEditTimeViewModel Model) {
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
