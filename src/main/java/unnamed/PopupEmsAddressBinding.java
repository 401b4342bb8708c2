/*
 * Exposes twenty views of a popup under a ConstraintLayout root: four TextViews with btn ids,
 * seven tv text fields, six LinearLayouts, two ImageViews and a ProgressBar. mapBindings walks the
 * inflated tree into a 21-slot array using the id table. The private constructor copies slots 1 to
 * 20 into the fields in table order, then tags the root and invalidates. Apart from the views, the
 * only state is dirtyFlags, written by invalidateAll and executeBindings and read by
 * hasPendingBindings under the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the popup_ems_address layout: finds its views by id; the layout binds no
 * expressions.
 */
public class PopupEmsAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnStartSet;

    @NonNull
    public final TextView btnSetAgain;

    @NonNull
    public final TextView btnFinish;

    @NonNull
    public final TextView tvPhase;

    @NonNull
    public final TextView tvBranch;

    @NonNull
    public final TextView tvCoordinator;

    @NonNull
    public final LinearLayout llEndDeviceStart;

    @NonNull
    public final LinearLayout llEndDeviceEnd;

    @NonNull
    public final TextView tvEndDeviceRangeEnd;

    @NonNull
    public final TextView tvEndDeviceEnd;

    @NonNull
    public final TextView tvEndDeviceStart;

    @NonNull
    public final LinearLayout llEndDeviceRange;

    @NonNull
    public final LinearLayout llProgress;

    @NonNull
    public final LinearLayout llStateThree;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final ImageView ivStateExtra;

    @NonNull
    public final LinearLayout llStateOne;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final TextView tvCountdown;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_close, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_start_set, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_set_again, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_finish, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_phase, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_branch, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_coordinator, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_end_device_start, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_end_device_end, 9);
        // Types alternate here: slots 8, 9 and 13 are LinearLayouts and slots 10 to 12 are
        // TextViews, so any renumbering must keep each slot's cast in the constructor matching its
        // view type.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_end_device_range_end, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_end_device_end, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_end_device_start, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_end_device_range, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_progress, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_state_three, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_state, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_state_extra, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_state_one, 18);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.pb_progress, 19);
        // Slot 20 is the highest, so the constructors ask for 21 slots; a new id would need slot
        // 21 and a count of 22.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_countdown, 20);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public PopupEmsAddressBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private PopupEmsAddressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        // The casts check types only: TextView for btn and tv ids, LinearLayout for ll ids,
        // ImageView for the two icons and ProgressBar for pb_progress. A view of another type
        // throws ClassCastException here.
        this.btnClose = (TextView) bindings[1];
        this.btnStartSet = (TextView) bindings[2];
        this.btnSetAgain = (TextView) bindings[3];
        this.btnFinish = (TextView) bindings[4];
        this.tvPhase = (TextView) bindings[5];
        this.tvBranch = (TextView) bindings[6];
        this.tvCoordinator = (TextView) bindings[7];
        this.llEndDeviceStart = (LinearLayout) bindings[8];
        this.llEndDeviceEnd = (LinearLayout) bindings[9];
        this.tvEndDeviceRangeEnd = (TextView) bindings[10];
        // Two views of the same type with swapped slots would not fail the cast, for example
        // tvEndDeviceEnd (11) and tvEndDeviceStart (12), so the id table alone decides which view
        // each field holds.
        this.tvEndDeviceEnd = (TextView) bindings[11];
        this.tvEndDeviceStart = (TextView) bindings[12];
        this.llEndDeviceRange = (LinearLayout) bindings[13];
        this.llProgress = (LinearLayout) bindings[14];
        this.llStateThree = (LinearLayout) bindings[15];
        this.ivState = (ImageView) bindings[16];
        this.ivStateExtra = (ImageView) bindings[17];
        this.llStateOne = (LinearLayout) bindings[18];
        this.pbProgress = (ProgressBar) bindings[19];
        this.tvCountdown = (TextView) bindings[20];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the rebind it schedules cannot see a half-built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // requestRebind runs outside the lock; the pass it schedules calls executeBindings, which
        // clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Trace: just after construction the flags are 2 and this returns true; after the
        // scheduled pass they are 0, and it returns false until invalidateAll runs again.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is accepted; returning false reports that to the caller.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no expressions are bound, so no view is touched during the
            // pass.
            dirtyFlags = 0;
        }
    }
}
