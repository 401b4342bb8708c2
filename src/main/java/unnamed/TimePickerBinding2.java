/*
 * Data binding for a time-picker screen with start and end picker includes, a top bar and a save
 * action. It maps the inflated tree into a 12-slot array, hands the typed views to the base
 * binding and tracks a dirty flag. No expressions are bound, so a rebind only clears that flag and
 * the model is simply stored.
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

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public class TimePickerBinding2 extends BaseTimePickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 and 1 belong to the root and content layouts read in the constructor, so IDs start
     * at 2; the highest slot, 11, fixes the array size.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_time_picker_start, 2);
        sViewsWithIds.put(R.id.include_time_picker_end, 3);
        sViewsWithIds.put(R.id.top_bar, 4);
        sViewsWithIds.put(R.id.iv_top_back, 5);
        sViewsWithIds.put(R.id.tv_top_title, 6);
        sViewsWithIds.put(R.id.tv_save, 7);
        sViewsWithIds.put(R.id.tv_start_time_title, 8);
        sViewsWithIds.put(R.id.tv_end_time_title, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
        sViewsWithIds.put(R.id.tv_time_middle, 11);
    }
    // views
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;

    // A binding flag related to variable/control expressions. Flag value is bit mask.
    private long mDirtyFlags = -1L;

    public TimePickerBinding2(DataBindingComponent bindingComponent, View root) {
        // 12 must stay one more than the largest slot in sViewsWithIds, or a lookup past the array
        // end fails.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TimePickerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor. Slot 3 (end picker) precedes slot 2
        // (start picker), and an absent include gives null. The last one, the view the screen
        // saves with, is the save text (slot 7).
        super(bindingComponent, root, 0
            , bindings[3] != null ? IncludeChargingTimePickerBinding.bind((View) bindings[3]) : null
            , bindings[2] != null ? IncludeChargingTimePickerBinding.bind((View) bindings[2]) : null
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[9]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings read, so it does not stay on the view.
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);

        // Root is tied to this binding after all fields are set; invalidateAll then schedules the
        // first rebind.
        setRootTag(root);
        // invalidate m_dirty_flags
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks a rebind as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock that hasPendingBindings reads, so a concurrent check
            // sees either the old value or zero.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ID 1 is handled, cast to MyBaseViewModel; any other ID returns false.
        if (1 == variableId) {
            setModel((MyBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(MyBaseViewModel Model) {
        // Storing the model requests no rebind.
        this.model = Model;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never mark the binding dirty.
        return false;
    }
}
