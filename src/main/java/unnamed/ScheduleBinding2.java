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

/**
 * Data binding for the add and edit schedule screen. Views are only looked up and nothing is
 * bound.
 */
public class ScheduleBinding2 extends ActivityAddAndEditScheduleBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the scroll root and slot 1 the content layout, which has no id entry. Named views
     * use slots 2 to 38.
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
    private long mDirtyFlags = -1L;
    public ScheduleBinding2(DataBindingComponent var1, View var2) {
        // 39 slots: the two unnamed roots plus 37 ids. The count must grow with any id added
        // above.
        this(var1, var2, mapBindings(var1, var2, 39, sIncludes, sViewsWithIds));
    }

    private ScheduleBinding2(DataBindingComponent var1, View var2, Object[] var3) {
        // Arguments follow the parent constructor's parameter order, so the end picker (slot 3)
        // comes before the start picker (slot 2). The included time pickers are bound only when
        // their view exists, so a missing include gives null rather than a crash. Every other cast
        // must match the layout's view type.
        super(var1, var2, 0, (ConstraintLayout) var3[17], (ConstraintLayout) var3[20], (ConstraintLayout) var3[16], (ConstraintLayout) var3[13], (ConstraintLayout) var3[24], (ConstraintLayout) var3[31], (MyRoundTextView) var3[18], (MyRoundTextView) var3[21], (AppCompatImageView) var3[19], (AppCompatImageView) var3[35], (AppCompatImageView) var3[22], (AppCompatImageView) var3[37], var3[3] != null ? IncludeChargingTimePickerBinding.bind((View) var3[3]) : null, var3[2] != null ? IncludeChargingTimePickerBinding.bind((View) var3[2]) : null, (RecyclerView) var3[32], (RecyclerView) var3[14], (AppCompatImageView) var3[6], (AppCompatTextView) var3[7], (SimpleSlideSeekBar) var3[34], (ConstraintLayout) var3[4], (TextView) var3[9], (TextView) var3[8], (AppCompatTextView) var3[12], (AppCompatTextView) var3[15], (AppCompatTextView) var3[33], (AppCompatTextView) var3[23], (ConstraintLayout) var3[25], (ConstraintLayout) var3[28], (AppCompatTextView) var3[5], (AppCompatTextView) var3[27], (AppCompatTextView) var3[38], (AppCompatTextView) var3[36], (TextView) var3[11], (AppCompatTextView) var3[30], (MyRoundTextView) var3[26], (MyRoundTextView) var3[29], (TextView) var3[10]);
        this.mScrollRoot = (NestedScrollView) var3[0];
        this.mScrollRoot.setTag(null);
        this.mContentLayout = (ConstraintLayout) var3[1];
        // Clears the root and content tags that were used during mapping, before the binding is
        // tagged onto the root view.
        this.mContentLayout.setTag((Object)null);
        setRootTag(var2);
        // Starts fully dirty so the first rebind runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending from construction or invalidateAll until executeBindings clears the flags.
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int var1, Object var2) {
        boolean var3 = true;
        if (1 == var1) {
            // Only id 1, the model, is handled. Other ids return false. A value of the wrong type
            // throws ClassCastException.
            this.setModel((ScheduleViewModel) var2);
        } else {
            var3 = false;
        }

        return var3;
    }

    @Override
    protected boolean onFieldChange(int var1, Object var2, int var3) {
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    public void setModel(ScheduleViewModel var1) {
        // Only stores the reference. No rebind is requested.
        this.model = var1;
    }
}
