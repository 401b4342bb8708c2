/*
 * Binds the real-time report screen's layout. A static table gives each view ID a slot index, and
 * the data binding library fills a 60-slot array from the inflated view tree. The private
 * constructor then hands those slots to the parent binding as typed view fields. A dirty-flag
 * long, guarded by the object's own lock, tracks whether a bind pass is pending: invalidateAll
 * sets it and requests a rebind, and executeBindings only clears it. The model can be set directly
 * or through setVariable, but no view is updated from it and no observable fields are watched.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel;

public class ReportBinding3 extends ActivityRealTimeReportBinding {

    /**
     * No included-layout table is supplied, so mapBindings finds views only through sViewsWithIds
     * and the root tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource ID to its slot in the bindings array. Slot 0 is kept for the root
     * layout, so the entries here run from 1 to 59.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once at class load. Every slot number must stay unique and below 60, the array
        // size passed to mapBindings, or two views would share a slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 1);
        sViewsWithIds.put(R.id.report_title, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.report_back, 4);
        sViewsWithIds.put(R.id.nvs, 5);
        sViewsWithIds.put(R.id.cl_device_select, 6);
        sViewsWithIds.put(R.id.cl_device, 7);
        sViewsWithIds.put(R.id.tv_device_title, 8);
        sViewsWithIds.put(R.id.tv_device, 9);
        sViewsWithIds.put(R.id.ic_right, 10);
        sViewsWithIds.put(R.id.cl_device_type, 11);
        sViewsWithIds.put(R.id.view7, 12);
        sViewsWithIds.put(R.id.tv_device_type_title, 13);
        sViewsWithIds.put(R.id.tv_device_type, 14);
        sViewsWithIds.put(R.id.time_range, 15);
        sViewsWithIds.put(R.id.cl_time_range, 16);
        sViewsWithIds.put(R.id.cl_day, 17);
        sViewsWithIds.put(R.id.day_title, 18);
        sViewsWithIds.put(R.id.ic_day_right, 19);
        sViewsWithIds.put(R.id.view, 20);
        sViewsWithIds.put(R.id.cll_date, 21);
        sViewsWithIds.put(R.id.date_title, 22);
        sViewsWithIds.put(R.id.cl_date, 23);
        sViewsWithIds.put(R.id.ic_date_right, 24);
        sViewsWithIds.put(R.id.tv_date, 25);
        sViewsWithIds.put(R.id.view1, 26);
        sViewsWithIds.put(R.id.cl_last_7_days, 27);
        sViewsWithIds.put(R.id.last_7_day_title, 28);
        sViewsWithIds.put(R.id.ic_last_7_day_right, 29);
        sViewsWithIds.put(R.id.view2, 30);
        sViewsWithIds.put(R.id.cl_last_30_days, 31);
        sViewsWithIds.put(R.id.last_30_day_title, 32);
        sViewsWithIds.put(R.id.ic_last_30_day_right, 33);
        sViewsWithIds.put(R.id.view3, 34);
        sViewsWithIds.put(R.id.cl_custom, 35);
        sViewsWithIds.put(R.id.custom_title, 36);
        sViewsWithIds.put(R.id.ic_custom_right, 37);
        sViewsWithIds.put(R.id.cl_custom_time, 38);
        sViewsWithIds.put(R.id.view5, 39);
        sViewsWithIds.put(R.id.tv_start_title, 40);
        sViewsWithIds.put(R.id.cl_starts_date, 41);
        sViewsWithIds.put(R.id.ic_starts_date_right, 42);
        sViewsWithIds.put(R.id.tv_starts_date, 43);
        sViewsWithIds.put(R.id.view6, 44);
        sViewsWithIds.put(R.id.tv_end_title, 45);
        sViewsWithIds.put(R.id.cl_ends_date, 46);
        sViewsWithIds.put(R.id.ic_ends_date_right, 47);
        sViewsWithIds.put(R.id.tv_ends_date, 48);
        sViewsWithIds.put(R.id.format, 49);
        sViewsWithIds.put(R.id.cl_format, 50);
        sViewsWithIds.put(R.id.cl_standerd, 51);
        sViewsWithIds.put(R.id.standerd_title, 52);
        sViewsWithIds.put(R.id.ic_standerd_right, 53);
        sViewsWithIds.put(R.id.view4, 54);
        sViewsWithIds.put(R.id.rv_format, 55);
        sViewsWithIds.put(R.id.cl_format_add, 56);
        sViewsWithIds.put(R.id.ic_format_add, 57);
        sViewsWithIds.put(R.id.tv_format_add, 58);
        // Slot 59 is the highest, which is why mapBindings is called with a size of 60. Adding a
        // view means adding a slot and raising that count.
        sViewsWithIds.put(R.id.btn_generate, 59);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true from construction. Any
     * nonzero value means a bind pass is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the tree under view and returns 60 slots. Each view whose ID is listed in
     * sViewsWithIds lands at its index, and any listed view that is not found leaves its slot
     * null.
     */
    public ReportBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 60, sIncludes, sViewsWithIds));
    }

    /**
     * Casts each slot to the parent's field type in the parent's parameter order, which is not
     * slot order. For example, btn_generate sits in slot 59 but is the first view passed, and
     * cl_custom from slot 35 comes next. A null slot passes null to the parent, and a view of
     * another type than its cast throws ClassCastException. The 0 after view is the count of
     * observable fields, which matches onFieldChange never reporting a change.
     */
    private ReportBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
                , (ConstraintLayout) bindings[35]
                , (ConstraintLayout) bindings[38]
                , (ConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[27]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[46]
                , (ConstraintLayout) bindings[50]
                , (ConstraintLayout) bindings[56]
                , (ConstraintLayout) bindings[31]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[51]
                , (ConstraintLayout) bindings[41]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[47]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[57]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (com.yanzhenjie.recyclerview.SwipeRecyclerView) bindings[55]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (android.view.View) bindings[20]
                , (android.view.View) bindings[26]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[34]
                , (android.view.View) bindings[54]
                , (android.view.View) bindings[39]
                , (android.view.View) bindings[44]
                , (android.view.View) bindings[12]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapping used to find the root. setRootTag then records this
        // binding on the view so it can be looked up from the view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so it
            // reflects the latest write from either.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than combines the flags; hasPendingBindings only needs the value
            // to be nonzero.
            mDirtyFlags = 2;
        }
        // Asks the base class to schedule executeBindings. The flags stay set until that pass
        // clears them.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    public void setModel(ReportViewModel model) {
        // Only stores the model in the parent's field. It neither sets a dirty flag nor requests a
        // rebind, and executeBindings never reads it.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. An object of the wrong type throws ClassCastException,
        // while null passes the cast and clears the model.
        if (1 == variableId) {
            setModel((ReportViewModel) variable);
        } else {
            // Any other id leaves the model untouched and reports false to the caller.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind pass, since no view is written.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
