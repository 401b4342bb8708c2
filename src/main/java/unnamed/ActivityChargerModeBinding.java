/*
 * Binds the charger mode screen's views. Unlike its siblings, it extends ViewDataBinding directly
 * and keeps the found views in its own public final fields. The public constructor gets a 10-entry
 * slot array from mapBindings, and the private constructor copies each slot into a field, tags the
 * root and marks the binding dirty. dirtyFlags, guarded by the binding's own lock, links
 * invalidateAll, hasPendingBindings and executeBindings. setVariable forwards variable id 1 to
 * setModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerModeViewModel;

/**
 * Data binding for the activity_charger_mode layout: finds its views by id; the layout binds no
 * expressions.
 */
public class ActivityChargerModeBinding extends ViewDataBinding {
    /**
     * These fields are marked NonNull, but each holds whatever its slot held. topBar is assigned
     * null when slot 1 is empty.
     */
    @NonNull
    public final IncludedTitleBarBinding topBar;

    @NonNull
    public final LinearLayout layoutModeTwo;

    @NonNull
    public final LinearLayout layoutModeOne;

    @NonNull
    public final LinearLayout layoutModeThree;

    @NonNull
    public final TextView tvAppOrCardTip;

    @NonNull
    public final TextView tvLockedTip;

    @NonNull
    public final ImageView ivModeTwo;

    @NonNull
    public final ImageView ivModeOne;

    @NonNull
    public final ImageView ivModeThree;

    /**
     * Set only through setModel. It is null until that runs.
     */
    protected ChargerModeViewModel model;

    /**
     * Null, so the top bar is found by id like any other view and wrapped in its own binding
     * afterwards.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_mode_two, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_mode_one, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_mode_three, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_app_or_card_tip, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_locked_tip, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_mode_two, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_mode_one, 8);
        // The highest slot is 9, hence the 10-entry array in the public constructor. A new id
        // needs slot 10, a count of 11, and a field assignment in the private constructor.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_mode_three, 9);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Delegates to the private constructor because super must be the first call, so mapBindings
     * has to run inside the this(...) call.
     */
    public ActivityChargerModeBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ActivityChargerModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above. The top bar gets its own binding
        // only when that view is present.
        super(bindingComponent, root, 0);
        this.topBar = (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null;
        this.layoutModeTwo = (LinearLayout) bindings[2];
        this.layoutModeOne = (LinearLayout) bindings[3];
        this.layoutModeThree = (LinearLayout) bindings[4];
        this.tvAppOrCardTip = (TextView) bindings[5];
        this.tvLockedTip = (TextView) bindings[6];
        this.ivModeTwo = (ImageView) bindings[7];
        this.ivModeOne = (ImageView) bindings[8];
        this.ivModeThree = (ImageView) bindings[9];
        // Slot 0 holds the root view. The cast fails if the layout's root stops being a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every read and write of dirtyFlags.
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts: -1 from construction and 2 from invalidateAll both report
            // pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // The cast throws ClassCastException if the value is not a ChargerModeViewModel. A
            // null value clears the model.
            setModel((ChargerModeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(ChargerModeViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only clears the flags. Afterwards hasPendingBindings returns false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
