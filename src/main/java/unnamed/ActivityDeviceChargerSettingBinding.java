/*
 * Builds the binding for a charger settings screen by passing fourteen views, found by id, to the
 * superclass constructor in slot order. Among them are a title bar, several LinearLayout groups,
 * text labels, a Switch and a BubbleSeekBar. The public constructor has mapBindings fill a 15-slot
 * array. The private constructor casts each slot, binds the title bar, tags the root and queues
 * the first rebind. Setting the model only stores it, and executeBindings just clears the dirty
 * flags, so binding never touches a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.BubbleSeekBar;

import com.valroto.foxcloud.ui.viewModel.main.charger.DeviceChargerSettingActivityViewModel;

/**
 * Binding for the activity_device_charger_setting layout: finds its views by id and hands them to
 * DeviceChargerSettingBinding; the layout binds no expressions.
 */
public class ActivityDeviceChargerSettingBinding extends DeviceChargerSettingBinding {
    /**
     * Null, so mapBindings binds no include itself; the title bar in slot 1 is bound by hand with
     * IncludedTitleBarBinding.bind.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slots 1 to 14 must line up with the argument order in the private constructor, which in turn
     * follows the superclass constructor's parameters.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.balance_layout, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.lamp_layout, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.charger_mode_text, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.work_mode_text, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.max_current_text, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.max_current_range_text, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.balance_range_text, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.balance_range_layout, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.balance_switch, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.balance_value_text, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.lamp_seek_bar, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.charge_mode_layout, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.pv_linkage_layout, 14);
    }

    /**
     * Slot 0 always holds the root; the cast throws ClassCastException if it is not a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * 15 covers the root plus 14 ids. A listed view missing from the tree yields a null slot,
     * which is passed to super as null.
     */
    public ActivityDeviceChargerSettingBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    /**
     * The 0 given to super counts observed local fields; there are none, so onFieldChange never
     * requests a rebind. A slot holding a view of the wrong class, such as a non-Switch at slot
     * 10, throws ClassCastException.
     */
    private ActivityDeviceChargerSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (Switch) bindings[10]
            , (TextView) bindings[11]
            , (BubbleSeekBar) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            );
        // Read after super, since a Java constructor must call super first.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags root with this binding so the data binding runtime can find it again from the view.
        setRootTag(root);
        // Last, so the rebind it schedules runs only after every view has been handed over.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the write here consistent with the read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Outside the lock; it schedules executeBindings rather than calling it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            setModel((DeviceChargerSettingActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DeviceChargerSettingActivityViewModel model) {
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
            dirtyFlags = 0;
        }
    }
}
