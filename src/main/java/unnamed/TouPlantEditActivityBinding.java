/*
 * Data-binding class for a layout of thirty-eight id-tagged views: the public constructor collects
 * them and the root into a thirty-nine-slot array, and the private constructor casts each slot and
 * passes it to ActivityTouplantEditBinding. The model variable is stored, but executeBindings
 * writes to no view; it only clears the dirty flags that construction and invalidateAll set, and
 * hasPendingBindings reports them while nonzero.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.workmode.TOUPlantEditActivityViewModel;
import com.valroto.foxcloud.widgets.PlanTimeLineView;

public class TouPlantEditActivityBinding extends ActivityTouplantEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the bindings array; adding, removing or renumbering an entry
     * means updating the slot casts in the private constructor and the slot count passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_plan_title, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_plan_left, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_plan_name, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_plan_right, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_weekends, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_summer, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_summer_months, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_calendar, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_summer_months, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view1, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_winter, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_winter_months, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view2, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_weekends_switch, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_weekends, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_ordinary_day, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_weekdays, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_weekends, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_summer_weekdays, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_summer_weekends, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_winter_weekdays, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_winter_weekends, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_peak_line, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_peak_line, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ptl_time, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_peak, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_peak_down, 28);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_peak_add, 29);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_peak, 30);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_shoulder, 31);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_shoulder, 32);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_shoulder, 33);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_off_peak, 34);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_off_peak_down, 35);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_off_peak_add, 36);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_off_peak, 37);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.btn_save, 38);
    }

    public TouPlantEditActivityBinding(DataBindingComponent component, View view) {
        // 39 slots: the root at 0 plus slots 1 to 38 from the map.
        this(component, view, ViewDataBinding.mapBindings(component, view, 39, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views here, so clearing the flags is the whole rebind.
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks all bindings dirty; hasPendingBindings then stays true until the
            // requested rebind runs executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so changes are never handled
        // here.
        return false;
    }

    public void setModel(TOUPlantEditActivityViewModel viewModel) {
        this.model = viewModel;
    }

    /**
     * Only variable id 1, the model, is accepted; any other id returns false, and a non-model
     * value throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((TOUPlantEditActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private TouPlantEditActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: it starts with
        // slots 38, 24, 2, 6 and 12. Slot 1 is an included title bar, bound only when present and
        // otherwise passed as null; slots 11 and 14 are plain Views, slot 36 a plain ImageView and
        // slot 13 a plain TextView, so changing a view's type in the layout means changing its
        // cast here.
        super(component, view, 0, (AppCompatTextView) bindings[38], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[12], (AppCompatImageView) bindings[9], (ImageView) bindings[36], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[29], (AppCompatImageView) bindings[28], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[15], (LinearLayoutCompat) bindings[34], (LinearLayoutCompat) bindings[27], (LinearLayoutCompat) bindings[25], (LinearLayoutCompat) bindings[31], (ConstraintLayout) bindings[8], (LinearLayoutCompat) bindings[16], (PlanTimeLineView) bindings[26], (RecyclerView) bindings[37], (RecyclerView) bindings[30], (RecyclerView) bindings[33], bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null, (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[19], (TextView) bindings[13], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[23], (View) bindings[11], (View) bindings[14]);
        // -1 marks every flag dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then links this
        // binding to the view.
        this.mRoot.setTag(null);
        setRootTag(view);
        // Requests the first rebind, so bindings are pending right after construction.
        invalidateAll();
    }
}
