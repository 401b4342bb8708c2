/*
 * Data-binding class for the add-or-edit schedule screen. It maps 39 view slots and passes them,
 * with two nested time-picker bindings, to the ActivityAddAndEditScheduleBinding superclass. Slot
 * 0 is the NestedScrollView root and slot 1 its inner ConstraintLayout, and neither has an entry
 * in sViewsWithIds. The dirty flags only record whether a rebind is pending: executeBindings
 * clears them without writing any view, and setModel just stores the ScheduleViewModel.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;
import com.valroto.foxcloud.widgets.MyRoundTextView;

public class ScheduleBinding2 extends ActivityAddAndEditScheduleBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot, 2 through 38, so the array from mapBindings needs 39 entries.
     * Adding a view means a new slot, a larger count and a matching constructor argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_time_picker_start, 2);
        sViewsWithIds.put(R.id.include_time_picker_end, 3);
        sViewsWithIds.put(R.id.schedule_title, 4);
        sViewsWithIds.put(R.id.title_name, 5);
        sViewsWithIds.put(R.id.schedule_back, 6);
        sViewsWithIds.put(R.id.schedule_save, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.view_divicer, 10);
        sViewsWithIds.put(R.id.tv_time_middle, 11);
        sViewsWithIds.put(R.id.textView6, 12);
        sViewsWithIds.put(R.id.cl_target, 13);
        sViewsWithIds.put(R.id.ry_tab, 14);
        sViewsWithIds.put(R.id.textView7, 15);
        sViewsWithIds.put(R.id.cl_Mode, 16);
        sViewsWithIds.put(R.id.cl_cooling, 17);
        sViewsWithIds.put(R.id.cooling, 18);
        sViewsWithIds.put(R.id.ic_cooling, 19);
        sViewsWithIds.put(R.id.cl_heating, 20);
        sViewsWithIds.put(R.id.heating, 21);
        sViewsWithIds.put(R.id.ic_heating, 22);
        sViewsWithIds.put(R.id.textView9, 23);
        sViewsWithIds.put(R.id.cl_time_type, 24);
        sViewsWithIds.put(R.id.time_type_daily, 25);
        sViewsWithIds.put(R.id.tvv_daily, 26);
        sViewsWithIds.put(R.id.tv_daily, 27);
        sViewsWithIds.put(R.id.time_type_weekly, 28);
        sViewsWithIds.put(R.id.tvv_weekly, 29);
        sViewsWithIds.put(R.id.tv_weekly, 30);
        sViewsWithIds.put(R.id.cl_weeks, 31);
        sViewsWithIds.put(R.id.rv_weeks, 32);
        sViewsWithIds.put(R.id.textView8, 33);
        sViewsWithIds.put(R.id.schedule_seekbar, 34);
        sViewsWithIds.put(R.id.ic_cooling_seekbar, 35);
        sViewsWithIds.put(R.id.tv_seekbar_min, 36);
        sViewsWithIds.put(R.id.ic_heating_seekbar, 37);
        sViewsWithIds.put(R.id.tv_seekbar_max, 38);
    }

    private final NestedScrollView mScrollRoot;
    private final ConstraintLayout mContentLayout;
    /**
     * -1 sets every bit, so bindings count as pending. invalidateAll then sets 2, and
     * executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    public ScheduleBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ScheduleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow alphabetical id order rather than slot order, for example cl_cooling
        // (17), cl_heating (20), cl_Mode (16), cl_target (13). So the end time picker (3) comes
        // before the start picker (2). Each picker is wrapped in IncludeChargingTimePickerBinding,
        // or null when its slot is empty.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[20], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[31], (MyRoundTextView) bindings[18], (MyRoundTextView) bindings[21], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[37], bindings[3] != null ? IncludeChargingTimePickerBinding.bind((View) bindings[3]) : null, bindings[2] != null ? IncludeChargingTimePickerBinding.bind((View) bindings[2]) : null, (RecyclerView) bindings[32], (RecyclerView) bindings[14], (AppCompatImageView) bindings[6], (AppCompatTextView) bindings[7], (SimpleSlideSeekBar) bindings[34], (ConstraintLayout) bindings[4], (TextView) bindings[9], (TextView) bindings[8], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[33], (AppCompatTextView) bindings[23], (ConstraintLayout) bindings[25], (ConstraintLayout) bindings[28], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[36], (TextView) bindings[11], (AppCompatTextView) bindings[30], (MyRoundTextView) bindings[26], (MyRoundTextView) bindings[29], (TextView) bindings[10]);
        this.mScrollRoot = (NestedScrollView) bindings[0];
        // Clearing the tags on the root and content layout leaves no binding markers behind after
        // mapping. setRootTag then records this binding on the root view.
        this.mScrollRoot.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[1];
        this.mContentLayout.setTag((Object)null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the single flag bit this class uses. Any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model, and the cast throws ClassCastException for anything but a
        // ScheduleViewModel. Any other id returns false, so the caller knows it was not taken.
        if (1 == variableId) {
            this.setModel((ScheduleViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets 0 local fields), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    public void setModel(ScheduleViewModel model) {
        // Stores the model only. It neither sets a dirty flag nor requests a rebind, and
        // executeBindings reads nothing from it.
        this.model = model;
    }
}
