/*
 * Gives the activity_mode_scheduler_edit screen typed access to thirty-four views by passing them
 * to ModeSchedulerEditActivityBinding. mapBindings walks the tree once and fills a
 * thirty-five-slot array by the static id table. The private constructor casts each slot to the
 * base constructor's parameter type in order, and wraps the two time picker views in their own
 * bindings. The model is stored and feeds no view, and dirtyFlags tracks only whether
 * executeBindings has run since the last invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerEditActivityViewModel;

/**
 * Binding for the activity_mode_scheduler_edit layout: finds its views by id and hands them to
 * ModeSchedulerEditActivityBinding; the layout binds no expressions.
 */
public class ActivityModeSchedulerEditBinding extends ModeSchedulerEditActivityBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // No include tags are tracked; both time pickers are found by id and bound by hand in the
        // constructor.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_one, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_two, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_three, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_four, 4);
        // time_start_binding and time_end_binding in slots 5 and 6 each get an
        // IncludeChargingTimePickerBinding of their own.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.time_start_binding, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.time_end_binding, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_one, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_two, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_three, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_four, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_five, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_six, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_one, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_two, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_one, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_two, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_three, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_three, 18);
        // confirm_button is cast to TextView, so the view under that id must be a TextView or a
        // subclass of it.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.confirm_button, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_six, 20);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_seven, 21);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_eight, 22);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_nine, 23);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_ten, 24);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_eleven, 25);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_twelve, 26);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_thirteen, 27);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.title_text, 28);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_fourteen, 29);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_fifteen, 30);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.subtitle_text, 31);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_sixteen, 32);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_seventeen, 33);
        // title_bar takes the last slot, 34, and is passed on as a plain View, not wrapped in a
        // binding.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.title_bar, 34);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Example: confirm_button maps to slot 19 and becomes the nineteenth view argument of the base
     * constructor; ids absent from the tree leave null slots.
     */
    public ActivityModeSchedulerEditBinding(DataBindingComponent bindingComponent, View root) {
        // 35 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewsWithIds));
    }

    /**
     * Long runs share one type (TextView in slots 19 to 27, ImageView in 7 to 12), so a swap
     * inside a run compiles yet wires the wrong view; keep the id table and argument order
     * matched.
     */
    private ActivityModeSchedulerEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (bindings[5] != null) ? IncludeChargingTimePickerBinding.bind((View) bindings[5]) : null
            , (bindings[6] != null) ? IncludeChargingTimePickerBinding.bind((View) bindings[6]) : null
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (AppCompatTextView) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (AppCompatTextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (View) bindings[34]
            );
        // Slot 0, the root, must be a ConstraintLayout or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags root with this binding so a later lookup of the view returns it.
        setRootTag(root);
        // Comes last so the scheduled rebind sees every base field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called outside the lock; the library runs the pending bindings later.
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
            // A wrong type throws ClassCastException; null passes and clears the model.
            setModel((ModeSchedulerEditActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the model field inherited from ModeSchedulerEditActivityBinding; no code here reads
     * it.
     */
    @Override
    public void setModel(ModeSchedulerEditActivityViewModel model) {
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
            // Only resets the flag and writes no view, not even the time pickers, so
            // hasPendingBindings stays false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
}
