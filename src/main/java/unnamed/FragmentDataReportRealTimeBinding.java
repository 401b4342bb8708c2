/*
 * Binding for the real-time data report layout that extends ViewDataBinding directly and holds its
 * fifteen TextViews itself. mapBindings walks the inflated tree once and fills a 16-slot array
 * from the ids in the static block. The private constructor copies slots 1–15 into the public
 * final fields and keeps slot 0 as the root. Nothing is bound from the DataReportViewModel. A
 * dirty-flag long, guarded by synchronized (this), is raised by invalidateAll when construction
 * ends, reported by hasPendingBindings and cleared by executeBindings. setVariable with id 1 is
 * the only route besides setModel for the model to arrive.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.service.DataReportViewModel;

/**
 * Data binding for the fragment_data_report_real_time layout: finds its views by id; the layout
 * binds no expressions.
 */
public class FragmentDataReportRealTimeBinding extends ViewDataBinding {
    /**
     * Every view field is final, non-null by annotation and assigned once in the private
     * constructor from the slot its id received.
     */
    @NonNull
    public final TextView snView;

    @NonNull
    public final TextView customTemplateView;

    @NonNull
    public final TextView defaultTemplateView;

    @NonNull
    public final TextView selectDateView;

    @NonNull
    public final TextView startDateView;

    @NonNull
    public final TextView endDateView;

    @NonNull
    public final TextView dayTab;

    @NonNull
    public final TextView weekTab;

    @NonNull
    public final TextView monthTab;

    @NonNull
    public final TextView customTab;

    @NonNull
    public final TextView scanView;

    @NonNull
    public final TextView selectTimeView;

    @NonNull
    public final TextView startTimeView;

    @NonNull
    public final TextView endTimeView;

    @NonNull
    public final TextView downloadView;

    /**
     * Protected and declared here, since there is no intermediate base class; it stays null until
     * setModel runs.
     */
    protected DataReportViewModel model;

    /**
     * Null: no include tags, so slots 1–15 all come from the id map.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.sn_view, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.custom_template_view, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.default_template_view, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.select_date_view, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.start_date_view, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.end_date_view, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.day_tab, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.week_tab, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.month_tab, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.custom_tab, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scan_view, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.select_time_view, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.start_time_view, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.end_time_view, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.download_view, 15);
    }

    /**
     * Slot 0, kept only to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * 16 is one more than the highest slot, 15 (download_view). Adding a view needs a new id, the
     * next slot, a larger count and a matching assignment.
     */
    public FragmentDataReportRealTimeBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    private FragmentDataReportRealTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        // If the view found under an id is not a TextView, this cast throws ClassCastException
        // while the binding is being built.
        this.snView = (TextView) bindings[1];
        this.customTemplateView = (TextView) bindings[2];
        this.defaultTemplateView = (TextView) bindings[3];
        this.selectDateView = (TextView) bindings[4];
        this.startDateView = (TextView) bindings[5];
        this.endDateView = (TextView) bindings[6];
        this.dayTab = (TextView) bindings[7];
        this.weekTab = (TextView) bindings[8];
        this.monthTab = (TextView) bindings[9];
        this.customTab = (TextView) bindings[10];
        this.scanView = (TextView) bindings[11];
        this.selectTimeView = (TextView) bindings[12];
        this.startTimeView = (TextView) bindings[13];
        this.endTimeView = (TextView) bindings[14];
        this.downloadView = (TextView) bindings[15];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Schedules the pass instead of running it inline.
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
            // Any other non-null type throws ClassCastException; null clears the model.
            setModel((DataReportViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not an override, because no base class here declares setModel. It requests no rebind, since
     * nothing in the layout depends on the model.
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
            // Zeroing the flag is the whole pass; after it, hasPendingBindings returns false until
            // the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
