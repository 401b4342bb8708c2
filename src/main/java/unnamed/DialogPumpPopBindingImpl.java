/*
 * Builds the binding for a pop-up layout whose views are held by the base class
 * DialogPumpPopBinding. Static setup maps each of 37 view ids to an array slot. The public
 * constructor lets ViewDataBinding.mapBindings fill a 38-entry array from the inflated tree. The
 * private constructor casts slots 1 to 37 into the base constructor and keeps slot 0 as the root.
 * After that only dirtyFlags changes, always under the object's monitor: invalidateAll marks it
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the dialog_pump_pop layout: finds its views by id and hands them to
 * DialogPumpPopBinding; the layout binds no expressions.
 */
public class DialogPumpPopBindingImpl extends DialogPumpPopBinding {
    /**
     * No layouts are included, so no slots are reserved for included bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        // Slot numbers run from 1 to 37 with no gaps or repeats; if two ids shared a slot, one
        // view would overwrite the other in the array.
        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_bottom, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_middle, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_top, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_arrow, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_detail1, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_detail2, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_detail3, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_detail4, 8);
        // This slot is read back as a plain View, so any view class in the layout fits it; slots
        // 17, 18, 26, 27 and 37 work the same way.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_a, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_detail, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_detail5, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_detail6, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_detail7, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_detail8, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_info1, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_info2, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_b, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_bottom, 18);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_icon, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_info3, 20);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_info4, 21);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_info5, 22);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_info6, 23);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_label1, 24);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_label2, 25);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_c, 26);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_d, 27);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_label3, 28);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_label4, 29);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_status, 30);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_label5, 31);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_label6, 32);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_subtitle, 33);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_title, 34);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_value1, 35);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_value2, 36);
        // Slot 37 is the highest. A new id would take 38, the size passed to mapBindings would
        // become 39, and the base constructor would need a matching argument in the same position.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_e, 37);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * The array must be one longer than the highest slot, here 37 + 1 = 38; a smaller array would
     * leave no room to store slot 37.
     */
    public DialogPumpPopBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 38 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includes, viewsWithIds));
    }

    /**
     * The third super argument, 0, is the number of observed local fields; it agrees with
     * onFieldChange, which watches none.
     */
    private DialogPumpPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (View) bindings[9]
            , (AppCompatImageView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (AppCompatImageView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[25]
            , (View) bindings[26]
            , (View) bindings[27]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[29]
            , (AppCompatImageView) bindings[30]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[33]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[35]
            , (AppCompatTextView) bindings[36]
            , (View) bindings[37]
            );
        // Java requires the super call first, so the root is read from slot 0 only afterwards; the
        // base constructor is handed only slots 1 to 37.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only once every field is assigned;
        // hasPendingBindings returns true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called outside the synchronized block, so the base class does its scheduling without
        // this monitor held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending: both the initial -1 and the 2 set by
            // invalidateAll return true.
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
     * The base class calls this when the rebind runs; it only resets the flag, since no view value
     * depends on data.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
