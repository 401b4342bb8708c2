/*
 * Binds the report screen layout by finding 62 views by id in one pass over the inflated tree and
 * handing them to the superclass as typed fields. A ReportViewModel can be attached through
 * setVariable or setModel, but no view value is read from it. The binding tracks only a dirty-flag
 * word: invalidateAll marks it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it. Each of these accesses the word under the object's own lock.
 */
package unnamed;

import android.view.View;

import com.valroto.foxapp.two.R;

import androidx.databinding.DataBindingComponent;
public class ReportDataBinding extends ReportGenerateProgressBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and looks up only the ids
     * listed below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
     * fill slots 1 through 62.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nsv_container, 1);
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.ic_close, 3);
        sViewsWithIds.put(R.id.cl_station, 4);
        sViewsWithIds.put(R.id.tv_station_name, 5);
        sViewsWithIds.put(R.id.tv_endTime, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_startTime, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.tv_production_title, 10);
        sViewsWithIds.put(R.id.tv_production, 11);
        sViewsWithIds.put(R.id.tv_production_unit, 12);
        sViewsWithIds.put(R.id.cl_production, 13);
        sViewsWithIds.put(R.id.cl_production_progress, 14);
        sViewsWithIds.put(R.id.production_progress, 15);
        sViewsWithIds.put(R.id.cl_grid, 16);
        sViewsWithIds.put(R.id.ic_grid_title, 17);
        sViewsWithIds.put(R.id.tv_grid_feed_title, 18);
        sViewsWithIds.put(R.id.tv_grid_feed_num, 19);
        sViewsWithIds.put(R.id.tv_grid_feed_unit, 20);
        sViewsWithIds.put(R.id.ic_view, 21);
        sViewsWithIds.put(R.id.tv_grid_feed_percent, 22);
        sViewsWithIds.put(R.id.tv_grid_feed_percent_unit, 23);
        sViewsWithIds.put(R.id.cl_self, 24);
        sViewsWithIds.put(R.id.ic_self_title, 25);
        sViewsWithIds.put(R.id.tv_self_title, 26);
        sViewsWithIds.put(R.id.tv_self_num, 27);
        sViewsWithIds.put(R.id.tv_self_unit, 28);
        sViewsWithIds.put(R.id.ic_view1, 29);
        sViewsWithIds.put(R.id.tv_self_percent, 30);
        sViewsWithIds.put(R.id.tv_self_percent_unit, 31);
        sViewsWithIds.put(R.id.view2, 32);
        sViewsWithIds.put(R.id.tv_web_production, 33);
        sViewsWithIds.put(R.id.web_chart, 34);
        sViewsWithIds.put(R.id.tv_consumption_title, 35);
        sViewsWithIds.put(R.id.tv_consumption, 36);
        sViewsWithIds.put(R.id.tv_consumption_unit, 37);
        sViewsWithIds.put(R.id.cl_consumption, 38);
        sViewsWithIds.put(R.id.cl_consumption_progress, 39);
        sViewsWithIds.put(R.id.consumption_progress, 40);
        sViewsWithIds.put(R.id.cl_grid_purchase, 41);
        sViewsWithIds.put(R.id.ic_grid_purchase_title, 42);
        sViewsWithIds.put(R.id.tv_grid_purchase_title, 43);
        sViewsWithIds.put(R.id.tv_grid_purchase_num, 44);
        sViewsWithIds.put(R.id.tv_grid_purchase_unit, 45);
        sViewsWithIds.put(R.id.ic_view2, 46);
        sViewsWithIds.put(R.id.tv_grid_purchase_percent, 47);
        sViewsWithIds.put(R.id.tv_grid_purchase_percent_unit, 48);
        sViewsWithIds.put(R.id.cl_self_sufficiency, 49);
        sViewsWithIds.put(R.id.ic_self_sufficiency_title, 50);
        sViewsWithIds.put(R.id.tv_self_sufficiency_title, 51);
        sViewsWithIds.put(R.id.tv_self_sufficiency_num, 52);
        sViewsWithIds.put(R.id.tv_self_sufficiency_unit, 53);
        sViewsWithIds.put(R.id.ic_view3, 54);
        sViewsWithIds.put(R.id.tv_self_sufficiency_percent, 55);
        sViewsWithIds.put(R.id.tv_self_sufficiency_percent_unit, 56);
        sViewsWithIds.put(R.id.view3, 57);
        sViewsWithIds.put(R.id.tv_web_consumption, 58);
        sViewsWithIds.put(R.id.web_chart_consumption, 59);
        sViewsWithIds.put(R.id.tv_no_consumption, 60);
        sViewsWithIds.put(R.id.tv_report_time, 61);
        // The last id takes slot 62, which is why the array below is sized 63.
        sViewsWithIds.put(R.id.cl_view_format, 62);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mapBindings walks the root's view tree once and returns an array of 63 slots, the root plus
     * the 62 mapped ids. The private constructor then unpacks that array.
     */
    public ReportDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes the views in its own field order, not in slot order, so each argument
     * picks its slot by index. For example, the first argument is slot 38, the cl_consumption
     * view. Moving an id in the table above means changing the matching index here; otherwise a
     * view lands in the wrong field or fails its cast.
     */
    private ReportDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
            , (com.valroto.foxcloud.ui.view.widget.progress.CirclePlantReportProgressView) bindings[40]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[42]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[50]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[54]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.valroto.foxcloud.ui.view.widget.progress.CirclePlantReportProgressView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[57]
            , (com.valroto.foxcloud.ui.view.widget.webview.X5WebView) bindings[34]
            , (com.valroto.foxcloud.ui.view.widget.webview.X5WebView) bindings[59]
            );
        // Slot 0 holds the root ConstraintLayout that mapBindings found.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the view tag on the root that mapBindings read to recognize it.
        this.mboundView0.setTag(null);
        // Links this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // The field initializer sets all flag bits as soon as the superclass constructor returns.
        // This call then replaces them with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending. The lock orders this write with the read in
                // hasPendingBindings and the clear in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock. It schedules a later pass that ends in executeBindings instead
        // of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since executeBindings last cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 1 is accepted, and the value is cast to ReportViewModel, so a value
            // of any other type throws ClassCastException.
            if (1 == variableId) {
                setModel((com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.main.service.ReportViewModel Model) {
        // Stores the model in the inherited field only. It sets no dirty flag and requests no
        // rebind, and executeBindings does not read the model, so the views do not change.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change reported by any of them never marks the
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // nothing is bound from the model, only the dirty flags are cleared
        synchronized(this) {
            // Clearing the flags under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
