/*
 * Binds the heat pump detail screen's inflated view tree to the view fields of its data-binding
 * base class. A static table gives each view id a slot in the array that mapBindings fills, and
 * the private constructor casts those slots into the base constructor. A single dirty flag tracks
 * whether a rebind is pending. executeBindings only clears that flag and the model is only stored,
 * so this class itself writes no view values.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.view.widget.progress.CircleProgress;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewHeatPumpDetailViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

public class HeatPumpDetailBinding extends ActivityOverviewHeatPumpDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout view id to a fixed slot in the bindings array, 1 through 41; slot 0 is left
     * for the root.
     */
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.top_bar, 1);
        sparseIntArray.put(R.id.swipeLayout, 2);
        sparseIntArray.put(R.id.site_tab, 3);
        sparseIntArray.put(R.id.rv_tab, 4);
        sparseIntArray.put(R.id.lay_pump, 5);
        sparseIntArray.put(R.id.pump_sn, 6);
        sparseIntArray.put(R.id.pump_state, 7);
        sparseIntArray.put(R.id.tv_device_summary_all, 8);
        sparseIntArray.put(R.id.pump_energy, 9);
        // Slot 10 is looked up with the id constant exposed by Glide's R class rather than the
        // app's own R.
        sparseIntArray.put(com.bumptech.glide.R.id.line1, 10);
        sparseIntArray.put(R.id.pump_energy_number, 11);
        sparseIntArray.put(R.id.pump_room, 12);
        sparseIntArray.put(R.id.line2, 13);
        sparseIntArray.put(R.id.pump_room_number, 14);
        sparseIntArray.put(R.id.ccl_pump, 15);
        sparseIntArray.put(R.id.pump_set, 16);
        sparseIntArray.put(R.id.status, 17);
        sparseIntArray.put(R.id.pump_get, 18);
        sparseIntArray.put(R.id.cl_pump, 19);
        sparseIntArray.put(R.id.rang1, 20);
        sparseIntArray.put(R.id.rang2, 21);
        sparseIntArray.put(R.id.tv_tasks_view, 22);
        sparseIntArray.put(R.id.ic_pump_state, 23);
        sparseIntArray.put(R.id.tasks_view, 24);
        sparseIntArray.put(R.id.btn_pump, 25);
        sparseIntArray.put(R.id.pumpAdd, 26);
        sparseIntArray.put(R.id.pumpDelete, 27);
        sparseIntArray.put(R.id.bottom_tab, 28);
        sparseIntArray.put(R.id.mode_disinfection, 29);
        sparseIntArray.put(R.id.ic_disinfection, 30);
        sparseIntArray.put(R.id.current_disinfection, 31);
        sparseIntArray.put(R.id.mode_heating, 32);
        sparseIntArray.put(R.id.ic_mode, 33);
        sparseIntArray.put(R.id.current_mode, 34);
        sparseIntArray.put(R.id.mode_eco, 35);
        sparseIntArray.put(R.id.ic_eco, 36);
        sparseIntArray.put(R.id.current_eco, 37);
        sparseIntArray.put(R.id.mode_slient, 38);
        sparseIntArray.put(R.id.current_holiday, 39);
        sparseIntArray.put(R.id.mode_schedule, 40);
        sparseIntArray.put(R.id.time_range, 41);
    }

    public HeatPumpDetailBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an array of 42 slots: index 0 for the root and 1 to
        // 41 from viewIdMap. A slot stays null when no view with that id is found.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, includes, viewIdMap));
    }

    private HeatPumpDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the first
        // view passed is slot 28 and the next is slot 25. Adding a view means changing viewIdMap,
        // the 42 above and this list together. A slot holding a view of another type throws
        // ClassCastException here, and slot 1 goes through IncludeBinding.bind only when it is
        // non-null.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[28], (ShapeRoundTextView) bindings[25],
                (ConstraintLayout) bindings[15],
                (ConstraintLayout) bindings[19],
                (TextView) bindings[31],
                (TextView) bindings[37],
                (TextView) bindings[39],
                (TextView) bindings[34],
                (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[36],
                (AppCompatImageView) bindings[33],
                (AppCompatImageView) bindings[23],
                (LinearLayout) bindings[5],
                (AppCompatImageView) bindings[10],
                (AppCompatImageView) bindings[13],
                (LinearLayout) bindings[29],
                (LinearLayout) bindings[35],
                (LinearLayout) bindings[32],
                (LinearLayout) bindings[40],
                (LinearLayout) bindings[38],
                (AppCompatImageView) bindings[26],
                (AppCompatImageView) bindings[27],
                (ConstraintLayout) bindings[9],
                (TextView) bindings[11],
                (AppCompatImageView) bindings[18],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[14],
                (AppCompatImageView) bindings[16],
                (ConstraintLayout) bindings[6],
                (AppCompatImageView) bindings[7],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[21],
                (RecyclerView) bindings[4],
                (LinearLayout) bindings[3],
                (AppCompatTextView) bindings[17],
                (SwipeRefreshLayout) bindings[2],
                (CircleProgress) bindings[24],
                (TextView) bindings[41],
                bindings[1] != null ? IncludeBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[8],
                (AppCompatTextView) bindings[22]);
        // Starts with every bit set; invalidateAll just below narrows it to 2, so the binding
        // reports pending work until the first executeBindings.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared before setRootTag associates this binding with the passed
        // view, and invalidateAll runs last, once every field is assigned.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change callback never marks this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does; no view value is set from the model here.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the same lock that executeBindings and hasPendingBindings take, then
            // requestRebind asks the framework to schedule executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 2 right after invalidateAll, 0 once executeBindings has run.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1 is handled; any other id returns false so the caller knows it was not
        // consumed.
        if (1 != variableId) {
            return false;
        }
        // A non-null value of another type throws ClassCastException; null passes the cast and is
        // stored.
        setModel((OverviewHeatPumpDetailViewModel) variable);
        return true;
    }

    @Override
    public void setModel(OverviewHeatPumpDetailViewModel overviewHeatPumpDetailViewModel) {
        // Only stores the model in the inherited field; it sets no dirty bit and requests no
        // rebind.
        this.mModel = overviewHeatPumpDetailViewModel;
    }
}
