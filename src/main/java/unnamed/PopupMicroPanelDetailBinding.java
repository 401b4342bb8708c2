/*
 * Maps the micro panel detail popup's text views into public final fields. The static table
 * assigns each id a slot, mapBindings fills an 11-slot array from the inflated root, and the
 * private constructor copies each slot into its field. No data is bound; dirtyFlags alone records
 * a pending rebind, set by invalidateAll, read by hasPendingBindings and cleared by
 * executeBindings under the binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for the popup_micro_panel_detail layout: finds its views by id; the layout binds no
 * expressions.
 */
public class PopupMicroPanelDetailBinding extends ViewDataBinding {
    /**
     * Every field is a TextView, including buttonView, so each cast in the constructor requires
     * the layout to declare a TextView at that id.
     */
    @NonNull
    public final TextView textSerial;

    @NonNull
    public final TextView textPvPower;

    @NonNull
    public final TextView textPvVolt;

    @NonNull
    public final TextView textPvCurrent;

    @NonNull
    public final TextView textAzimuth;

    @NonNull
    public final TextView textDipAngle;

    @NonNull
    public final TextView textDirection;

    @NonNull
    public final TextView textCapacity;

    @NonNull
    public final TextView textModel;

    @NonNull
    public final TextView buttonView;

    /**
     * Stays null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_serial, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_pv_power, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_pv_volt, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_pv_current, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_azimuth, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_dip_angle, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_direction, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_capacity, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_model, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.button_view, 10);
    }

    /**
     * The view in slot 0, used only in the constructor to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * The array size must cover the highest slot: slot 10 plus one gives 11, and a smaller size
     * would leave a slot out of range.
     */
    public PopupMicroPanelDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private PopupMicroPanelDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        this.textSerial = (TextView) bindings[1];
        this.textPvPower = (TextView) bindings[2];
        this.textPvVolt = (TextView) bindings[3];
        this.textPvCurrent = (TextView) bindings[4];
        this.textAzimuth = (TextView) bindings[5];
        this.textDipAngle = (TextView) bindings[6];
        this.textDirection = (TextView) bindings[7];
        this.textCapacity = (TextView) bindings[8];
        this.textModel = (TextView) bindings[9];
        this.buttonView = (TextView) bindings[10];
        // Slot 0 holds the root, so the layout's top view must be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps this write from interleaving with the reset in executeBindings.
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
            // True for the initial -1 and for the 2 set by invalidateAll, false only after
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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

    /**
     * No expressions are evaluated; clearing dirtyFlags marks the rebind as done.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
