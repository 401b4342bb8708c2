/*
 * Gives public fields to the views of a data report screen: a title bar, three date labels, a row
 * of TextViews used as buttons, and an EditText. The public constructor builds a 17-slot array
 * through mapBindings and the static id table. The private constructor then casts each slot into
 * its field, binds the title bar, tags the root view and queues a first rebind. A model can be
 * set, but no expression reads it, so executeBindings changes no view and only clears the dirty
 * flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.service.DataReportViewModel;

/**
 * Data binding for the activity_data_report layout: finds its views by id; the layout binds no
 * expressions.
 */
public class ActivityDataReportBinding extends ViewDataBinding {
    /**
     * Bound from slot 1 through IncludedTitleBarBinding.bind; holds null when that slot is empty.
     */
    @NonNull
    public final IncludedTitleBarBinding topBar;

    @NonNull
    public final TextView selectedDateText;

    @NonNull
    public final TextView startDateText;

    @NonNull
    public final TextView endDateText;

    /**
     * This and the other button fields are typed TextView, so their slots must hold TextViews or
     * the constructor cast throws ClassCastException.
     */
    @NonNull
    public final TextView dayButton;

    @NonNull
    public final TextView defaultTemplateButton;

    @NonNull
    public final TextView scanButton;

    @NonNull
    public final TextView weekButton;

    @NonNull
    public final TextView monthButton;

    @NonNull
    public final TextView customRangeButton;

    @NonNull
    public final TextView selectDateButton;

    @NonNull
    public final TextView startDateButton;

    @NonNull
    public final TextView endDateButton;

    @NonNull
    public final TextView customTemplateButton;

    @NonNull
    public final TextView queryButton;

    /**
     * Taken from slot 16, the last one, which is why the slot count passed to mapBindings is 17.
     */
    @NonNull
    public final EditText snInput;

    /**
     * Set only by setModel, directly or through setVariable with id 1; no code here reads it.
     */
    protected DataReportViewModel model;

    /**
     * Null: the title bar is not bound as an include by mapBindings but bound by hand from its
     * slot in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Each slot number here must match the index read in the private constructor, so the two
     * places have to change together.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.selected_date_text, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.start_date_text, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.end_date_text, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.day_button, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.default_template_button, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scan_button, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.week_button, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.month_button, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.custom_range_button, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.select_date_button, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.start_date_button, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.end_date_button, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.custom_template_button, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.query_button, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.sn_input, 16);
    }

    /**
     * Slot 0 is always the root view given to mapBindings; the cast requires that root to be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root's view tree and fills the slot array from the id table; a listed id
     * missing from the tree leaves its slot null.
     */
    public ActivityDataReportBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
    }

    /**
     * The 0 given to super means no observable local fields are tracked, which is why
     * onFieldChange always returns false.
     */
    private ActivityDataReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above. The top bar gets its own binding
        // only when that view is present.
        super(bindingComponent, root, 0);
        this.topBar = (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null;
        this.selectedDateText = (TextView) bindings[2];
        this.startDateText = (TextView) bindings[3];
        this.endDateText = (TextView) bindings[4];
        this.dayButton = (TextView) bindings[5];
        this.defaultTemplateButton = (TextView) bindings[6];
        this.scanButton = (TextView) bindings[7];
        this.weekButton = (TextView) bindings[8];
        this.monthButton = (TextView) bindings[9];
        this.customRangeButton = (TextView) bindings[10];
        this.selectDateButton = (TextView) bindings[11];
        this.startDateButton = (TextView) bindings[12];
        this.endDateButton = (TextView) bindings[13];
        this.customTemplateButton = (TextView) bindings[14];
        this.queryButton = (TextView) bindings[15];
        // A null slot stays null after the cast; a view of a different class throws
        // ClassCastException.
        this.snInput = (EditText) bindings[16];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags root with this binding so the data binding runtime can find the binding again from
        // the view.
        setRootTag(root);
        // Must come after every field assignment, because the rebind it queues runs against this
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps dirtyFlags consistent between invalidateAll, hasPendingBindings and
        // executeBindings when they run on different threads.
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Runs outside the lock and only schedules executeBindings instead of calling it directly.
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
            setModel((DataReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Replaces any earlier model, null included, without calling requestRebind, since no view
     * depends on it.
     */
    public void setModel(DataReportViewModel model) {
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
