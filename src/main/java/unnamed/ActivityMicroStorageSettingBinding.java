/*
 * Gives the activity_micro_storage_setting screen typed access to fifteen views by passing them to
 * MicroStorageSettingBinding. mapBindings fills a sixteen-slot array once by the static id table.
 * The private constructor casts each slot to the base constructor's parameter type in order, and
 * binds the title bar's own views. The model is stored into the base class's mModel and feeds no
 * view, and dirtyFlags tracks only whether executeBindings has run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.device.MicroStorageSettingViewModel;

/**
 * Binding for the activity_micro_storage_setting layout: finds its views by id and hands them to
 * MicroStorageSettingBinding; the layout binds no expressions.
 */
public class ActivityMicroStorageSettingBinding extends MicroStorageSettingBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // No include tags tracked; top_bar in slot 9 is bound separately in the constructor.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_storage_icon1, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_storage_icon2, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_storage_icon3, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_storage_icon4, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_battery_reserve, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_system_min_soc, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_advanced_setting, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_layout4, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_battery_reserve, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_system_min_soc, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_mode_scheduler_status, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_mode_scheduler_label, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view5, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view6, 15);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Example: iv_storage_icon3 maps to slot 3 and reaches the base constructor as its third view
     * argument; an id missing from the tree leaves null.
     */
    public ActivityMicroStorageSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    /**
     * Slots 1 to 4, 5 to 8 and 10 to 15 are runs of one type each, so reordering inside a run
     * compiles but binds the wrong view; keep the id table and the argument order matched.
     */
    private ActivityMicroStorageSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (bindings[9] != null) ? IncludedTitleBarBinding.bind((View) bindings[9]) : null
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            );
        // Root must be a ConstraintLayout or this cast throws during construction.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags root with this binding so it is found again for the same view.
        setRootTag(root);
        // Comes after every field is assigned, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Scheduling is outside the lock; the library runs the bindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: -1 before the first bind, 2 after invalidateAll.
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
            // Another type throws ClassCastException; null clears the stored model.
            setModel((MicroStorageSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the base class's mModel field; nothing in this class reads it.
     */
    @Override
    public void setModel(MicroStorageSettingViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is written.
            dirtyFlags = 0;
        }
    }
}
