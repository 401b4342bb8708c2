/*
 * Binds the heat-pump device layout. mapBindings walks the inflated tree once and fills a 30-slot
 * array: slot 0 is the root ConstraintLayout and slots 1–29 hold the views whose ids are
 * registered in the static block. The private constructor copies each slot into a public final
 * field. Nothing is bound from the DeviceViewModel, and setModel only stores it. A dirty-flag long
 * under synchronized (this) ties invalidateAll, hasPendingBindings and executeBindings together:
 * the pass scheduled at construction clears the flag, and no further pass is pending until
 * something invalidates again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.progress.CircleProgress;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

/**
 * Data binding for the fragment_device_heat_pump layout: finds its views by id; the layout binds no
 * expressions.
 */
public class FragmentDeviceHeatPumpBinding extends ViewDataBinding {
    /**
     * Slots 1–3. Each cast in the constructor requires the view under that id to be a LinearLayout
     * or one of its subclasses.
     */
    @NonNull
    public final LinearLayout layoutDisinfection;

    @NonNull
    public final LinearLayout layoutHeatingMode;

    @NonNull
    public final LinearLayout layoutEcoMode;

    /**
     * Slot 4; the image and text views from here to tv_holiday_mode take consecutive slots up to
     * 13, except slot 7.
     */
    @NonNull
    public final ImageView ivDisinfection;

    @NonNull
    public final TextView tvDisinfectionState;

    @NonNull
    public final TextView tvModeTip;

    /**
     * Slot 7, cast to CircleProgress. If the layout puts another view class under temp_seek_bar, a
     * ClassCastException is thrown while the binding is built.
     */
    @NonNull
    public final CircleProgress tempSeekBar;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSn;

    @NonNull
    public final TextView tvWaterTemp;

    @NonNull
    public final TextView tvOutdoorTemp;

    @NonNull
    public final TextView tvScheduleTime;

    @NonNull
    public final TextView tvHolidayMode;

    /**
     * Slot 14; a view separate from rootLayout, which is slot 0.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Slot 15; cast to RecyclerView.
     */
    @NonNull
    public final RecyclerView rvZone;

    /**
     * Slot 16, cast to ShapeRoundTextView rather than to plain TextView, so the layout must use
     * that class under btn_power.
     */
    @NonNull
    public final ShapeRoundTextView btnPower;

    @NonNull
    public final TextView btnTempAdd;

    @NonNull
    public final TextView btnTempReduce;

    @NonNull
    public final TextView btnMoreInfo;

    /**
     * Slots 20 and 21; like slots 1–3, these must be LinearLayouts.
     */
    @NonNull
    public final LinearLayout layoutSchedule;

    @NonNull
    public final LinearLayout layoutHoliday;

    @NonNull
    public final TextView btnPumpSetting;

    @NonNull
    public final TextView tvLowTemp;

    @NonNull
    public final TextView tvHighTemp;

    /**
     * Slot 25; the remaining mode views occupy 26–29, alternating TextView and ImageView.
     */
    @NonNull
    public final ImageView ivPump;

    @NonNull
    public final TextView tvEcoMode;

    @NonNull
    public final ImageView ivEcoMode;

    @NonNull
    public final TextView tvHeatingMode;

    @NonNull
    public final ImageView ivHeatingMode;

    /**
     * Protected and declared in this class; it stays null until setModel, or setVariable with id
     * 1, runs.
     */
    protected DeviceViewModel model;

    /**
     * Null: the layout has no include tags, so each slot is either the root or an id below.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_disinfection, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_heating_mode, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_eco_mode, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_disinfection, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_disinfection_state, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_mode_tip, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.temp_seek_bar, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_status, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sn, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_water_temp, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_outdoor_temp, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_schedule_time, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_holiday_mode, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.refresh_layout, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_zone, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_power, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_temp_add, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_temp_reduce, 18);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_more_info, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_schedule, 20);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_holiday, 21);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_pump_setting, 22);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_low_temp, 23);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_high_temp, 24);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_pump, 25);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_eco_mode, 26);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_eco_mode, 27);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_heating_mode, 28);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_heating_mode, 29);
    }

    /**
     * Slot 0, kept only so that its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * 30 is one more than the highest slot, 29 (iv_heating_mode). Adding a view needs a new id,
     * the next slot, a larger count and a new assignment.
     */
    public FragmentDeviceHeatPumpBinding(DataBindingComponent bindingComponent, View root) {
        // 30 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, includes, viewsWithIds));
    }

    private FragmentDeviceHeatPumpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        this.layoutDisinfection = (LinearLayout) bindings[1];
        this.layoutHeatingMode = (LinearLayout) bindings[2];
        this.layoutEcoMode = (LinearLayout) bindings[3];
        this.ivDisinfection = (ImageView) bindings[4];
        this.tvDisinfectionState = (TextView) bindings[5];
        this.tvModeTip = (TextView) bindings[6];
        this.tempSeekBar = (CircleProgress) bindings[7];
        this.tvStatus = (TextView) bindings[8];
        this.tvSn = (TextView) bindings[9];
        this.tvWaterTemp = (TextView) bindings[10];
        this.tvOutdoorTemp = (TextView) bindings[11];
        this.tvScheduleTime = (TextView) bindings[12];
        this.tvHolidayMode = (TextView) bindings[13];
        this.refreshLayout = (SwipeRefreshLayout) bindings[14];
        this.rvZone = (RecyclerView) bindings[15];
        this.btnPower = (ShapeRoundTextView) bindings[16];
        this.btnTempAdd = (TextView) bindings[17];
        this.btnTempReduce = (TextView) bindings[18];
        this.btnMoreInfo = (TextView) bindings[19];
        this.layoutSchedule = (LinearLayout) bindings[20];
        this.layoutHoliday = (LinearLayout) bindings[21];
        this.btnPumpSetting = (TextView) bindings[22];
        this.tvLowTemp = (TextView) bindings[23];
        this.tvHighTemp = (TextView) bindings[24];
        this.ivPump = (ImageView) bindings[25];
        this.tvEcoMode = (TextView) bindings[26];
        this.ivEcoMode = (ImageView) bindings[27];
        this.tvHeatingMode = (TextView) bindings[28];
        this.ivHeatingMode = (ImageView) bindings[29];
        // Cast to ConstraintLayout, so the layout's root must be of that class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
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
        // Only schedules the pass; executeBindings runs later.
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
            setModel((DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not an override, since this class extends ViewDataBinding directly. It requests no rebind,
     * because the layout reads nothing from the model.
     */
    public void setModel(DeviceViewModel model) {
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
            // Clearing the flag is all the pass does; hasPendingBindings then returns false until
            // the next invalidateAll.
            dirtyFlags = 0;
        }
    }
}
