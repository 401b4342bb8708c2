/*
 * Maps the views of the charger date-selection popup into public final fields. The static table
 * gives each view id a slot, ViewDataBinding.mapBindings fills an array of those slots from the
 * inflated root, and the private constructor copies each slot into its field. Nothing is bound
 * from data, so the only state is dirtyFlags. invalidateAll raises it, hasPendingBindings reads it
 * and executeBindings clears it, each under the binding's own lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

/**
 * Data binding for the popup_list_charger_select_date layout: finds its views by id; the layout
 * binds no expressions.
 */
public class PopupListChargerSelectDateBinding extends ViewDataBinding {
    /**
     * Each field is set once in the constructor from the bindings array. Its declared type must
     * match the view class the layout has at that id, or the cast there throws ClassCastException.
     */
    @NonNull
    public final LinearLayout pickerContainer;

    @NonNull
    public final WheelView yearWheel;

    @NonNull
    public final WheelView monthWheel;

    @NonNull
    public final WheelView dayWheel;

    @NonNull
    public final LinearLayout customLayout;

    @NonNull
    public final TextView btnCustom;

    @NonNull
    public final TextView btnDay;

    @NonNull
    public final TextView btnWeek;

    @NonNull
    public final TextView btnMonth;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView btnCustomRange;

    @NonNull
    public final TextView btnConfirm;

    /**
     * Stays null because the layout includes no other layouts; mapBindings receives it as its
     * includes argument.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its array slot. A second put for the same id would replace the earlier
     * slot, leaving one field without its view.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        // The wheels carry the ids WheelTime drives (year, month, day).
        viewsWithIds.put(com.valroto.foxapp.two.R.id.picker_container, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.year, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.month, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.day, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.custom_layout, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_custom, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_day, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_week, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_month, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_start_date, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_end_date, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_custom_range, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_confirm, 13);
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
     * mapBindings runs inside the this(...) call because the final fields can only be assigned in
     * the constructor that receives its array.
     */
    public PopupListChargerSelectDateBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private PopupListChargerSelectDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        this.pickerContainer = (LinearLayout) bindings[1];
        this.yearWheel = (WheelView) bindings[2];
        this.monthWheel = (WheelView) bindings[3];
        this.dayWheel = (WheelView) bindings[4];
        this.customLayout = (LinearLayout) bindings[5];
        this.btnCustom = (TextView) bindings[6];
        this.btnDay = (TextView) bindings[7];
        this.btnWeek = (TextView) bindings[8];
        this.btnMonth = (TextView) bindings[9];
        this.tvStartDate = (TextView) bindings[10];
        this.tvEndDate = (TextView) bindings[11];
        this.btnCustomRange = (TextView) bindings[12];
        this.btnConfirm = (TextView) bindings[13];
        // Slot 0 holds the root itself, so the layout's top view must be a ConstraintLayout for
        // this cast to succeed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Schedules the first executeBindings, which takes dirtyFlags from its initial -1 to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this keeps this write and the reset in executeBindings from interleaving.
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Runs outside the lock and only asks the base class to schedule executeBindings; nothing
        // is rebound here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending: the initial -1 or the 2 written by
            // invalidateAll.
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
     * With no expressions to evaluate, clearing dirtyFlags is the whole rebind, so
     * hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
