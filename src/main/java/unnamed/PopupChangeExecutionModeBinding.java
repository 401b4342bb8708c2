/*
 * Gives typed access to six named groups of views, each a TextView, an ImageView and a
 * LinearLayout, under a ConstraintLayout root. mapBindings walks the inflated tree into a
 * nineteen-slot array: texts and icons sit in pairs in slots 1 to 12, and the six containers sit
 * in slots 13 to 18. The private constructor copies each slot into its field. After construction
 * the only changing state is dirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears.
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

/**
 * Data binding for the popup_change_execution_mode layout: finds its views by id; the layout binds
 * no expressions.
 */
public class PopupChangeExecutionModeBinding extends ViewDataBinding {
    @NonNull
    public final TextView textSelfUse;

    @NonNull
    public final ImageView imageSelfUse;

    @NonNull
    public final TextView textPeakShaving;

    @NonNull
    public final ImageView imagePeakShaving;

    @NonNull
    public final TextView textFeedin;

    @NonNull
    public final ImageView imageFeedin;

    @NonNull
    public final TextView textBackup;

    @NonNull
    public final ImageView imageBackup;

    @NonNull
    public final TextView textForceCharge;

    @NonNull
    public final ImageView imageForceCharge;

    @NonNull
    public final TextView textForceDischarge;

    @NonNull
    public final ImageView imageForceDischarge;

    /**
     * The containers are numbered in a different order from the text and icon pairs: peak shaving
     * is the second pair (slots 3 and 4) but the last container (slot 18).
     */
    @NonNull
    public final LinearLayout layoutSelfUse;

    @NonNull
    public final LinearLayout layoutFeedin;

    @NonNull
    public final LinearLayout layoutBackup;

    @NonNull
    public final LinearLayout layoutForceCharge;

    @NonNull
    public final LinearLayout layoutForceDischarge;

    @NonNull
    public final LinearLayout layoutPeakShaving;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_self_use, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_self_use, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_peak_shaving, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_peak_shaving, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_feedin, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_feedin, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_backup, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_backup, 8);
        // Texts and icons alternate, so pair n in the order self use, peak shaving, feed-in,
        // backup, force charge, force discharge sits at slots 2n-1 and 2n; force charge is pair 5,
        // giving 9 and 10.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_force_charge, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_force_charge, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_force_discharge, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_force_discharge, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_self_use, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_feedin, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_backup, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_force_charge, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_force_discharge, 17);
        // Slot 18 is the highest index, which is why the constructors ask mapBindings for 19
        // slots; adding an id here means raising that count too.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_peak_shaving, 18);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public PopupChangeExecutionModeBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private PopupChangeExecutionModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        // Each cast checks the view type at run time; an ImageView id given a TextView's slot, or
        // the reverse, throws ClassCastException here.
        this.textSelfUse = (TextView) bindings[1];
        this.imageSelfUse = (ImageView) bindings[2];
        this.textPeakShaving = (TextView) bindings[3];
        this.imagePeakShaving = (ImageView) bindings[4];
        this.textFeedin = (TextView) bindings[5];
        this.imageFeedin = (ImageView) bindings[6];
        this.textBackup = (TextView) bindings[7];
        this.imageBackup = (ImageView) bindings[8];
        this.textForceCharge = (TextView) bindings[9];
        this.imageForceCharge = (ImageView) bindings[10];
        this.textForceDischarge = (TextView) bindings[11];
        this.imageForceDischarge = (ImageView) bindings[12];
        // Containers come out as LinearLayout, so the six container views in the layout must stay
        // LinearLayouts or subclasses.
        this.layoutSelfUse = (LinearLayout) bindings[13];
        this.layoutFeedin = (LinearLayout) bindings[14];
        this.layoutBackup = (LinearLayout) bindings[15];
        this.layoutForceCharge = (LinearLayout) bindings[16];
        this.layoutForceDischarge = (LinearLayout) bindings[17];
        this.layoutPeakShaving = (LinearLayout) bindings[18];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the scheduled pass starts only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            // Non-zero means pending: -1 right after the initialiser, 2 after invalidateAll, and 0
            // only once executeBindings has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for every id, which tells the library that this binding did not accept the
     * variable.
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
            // Nothing is written to the views here; the texts and icons keep whatever the layout
            // or calling code set.
            dirtyFlags = 0;
        }
    }
}
