/*
 * Binds the EMS overview detail screen: the constructor collects the inflated layout's views into
 * a 56-slot array and hands them to the parent class, while the view model's emsHistory and
 * timeIncreaseReduce LiveData drive two outputs. A change arrives through onFieldChange, which
 * sets a bit in mDirtyFlags. setModel and invalidateAll set their own bits and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-reads only the LiveData whose
 * bits are set, passes the time model to the included panel binding and toggles displayLayout's
 * visibility, while the panel shares lifecycle owner, invalidation and pending state with this
 * binding.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewEmsDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.lifecycle.MutableLiveData;

public class OverviewEmsDetailBinding2 extends OverviewEmsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final ConstraintLayout displayLayout;

    @NonNull
    private final ConstraintLayout headerLayout2;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // 56 is the total slot count, the same size mapBindings is asked for; slot 1
        // (headerLayout2) contains one included layout, whose binding lands in slot 4 and is
        // handed to the parent as an IncludeTimePickerBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(56);
        INCLUDES.setIncludes(1, new String[]{"include_radio_group_time_picker"}, new int[]{4}, new int[]{R.layout.include_radio_group_time_picker});

        // Maps view ids to slots 3 and 5 to 55; slots 0 to 2 are found by their tags, which the
        // constructor clears, and slot 4 comes from the include above.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.top_bar, 3);
        VIEW_ID_MAP.put(R.id.swipeLayout, 5);
        VIEW_ID_MAP.put(R.id.nsv_container, 6);
        VIEW_ID_MAP.put(R.id.tv_device_status, 7);
        VIEW_ID_MAP.put(R.id.iv_device_image, 8);
        VIEW_ID_MAP.put(R.id.cl_name_sn, 9);
        VIEW_ID_MAP.put(R.id.tv_device_name, 10);
        VIEW_ID_MAP.put(R.id.tv_sn, 11);
        VIEW_ID_MAP.put(R.id.iv_sn_right, 12);
        VIEW_ID_MAP.put(R.id.tv_update_time, 13);
        VIEW_ID_MAP.put(R.id.cl_count, 14);
        VIEW_ID_MAP.put(R.id.cl_count_total, 15);
        VIEW_ID_MAP.put(R.id.ic_count_total, 16);
        VIEW_ID_MAP.put(R.id.tv_count_total_title, 17);
        VIEW_ID_MAP.put(R.id.tv_count_total, 18);
        VIEW_ID_MAP.put(R.id.cl_count_online, 19);
        VIEW_ID_MAP.put(R.id.ic_count_online, 20);
        VIEW_ID_MAP.put(R.id.tv_count_online_title, 21);
        VIEW_ID_MAP.put(R.id.tv_count_online, 22);
        VIEW_ID_MAP.put(R.id.cl_count_fault, 23);
        VIEW_ID_MAP.put(R.id.ic_count_fault, 24);
        VIEW_ID_MAP.put(R.id.tv_count_fault_title, 25);
        VIEW_ID_MAP.put(R.id.tv_count_fault, 26);
        VIEW_ID_MAP.put(R.id.cl_count_offline, 27);
        VIEW_ID_MAP.put(R.id.ic_count_offline, 28);
        VIEW_ID_MAP.put(R.id.tv_count_offline_title, 29);
        VIEW_ID_MAP.put(R.id.tv_count_offline, 30);
        VIEW_ID_MAP.put(R.id.cl_signal, 31);
        VIEW_ID_MAP.put(R.id.tv_signal_strength_title, 32);
        VIEW_ID_MAP.put(R.id.iv_signal_strength, 33);
        VIEW_ID_MAP.put(R.id.tv_network, 34);
        VIEW_ID_MAP.put(R.id.cl_limit_power, 35);
        VIEW_ID_MAP.put(R.id.tv_limit_set_power_title, 36);
        VIEW_ID_MAP.put(R.id.tv_limit_set_power, 37);
        VIEW_ID_MAP.put(R.id.tv_limit_set_power_unit, 38);
        VIEW_ID_MAP.put(R.id.cl_system_diagram, 39);
        VIEW_ID_MAP.put(R.id.tv_system_diagram, 40);
        VIEW_ID_MAP.put(R.id.cl_generator, 41);
        VIEW_ID_MAP.put(R.id.tv_generator, 42);
        VIEW_ID_MAP.put(R.id.tv_generator_status, 43);
        VIEW_ID_MAP.put(R.id.cl_meter_info, 44);
        VIEW_ID_MAP.put(R.id.tv_meter_info, 45);
        VIEW_ID_MAP.put(R.id.cl_settings, 46);
        VIEW_ID_MAP.put(R.id.tv_settings, 47);
        VIEW_ID_MAP.put(R.id.ll_time_summary, 48);
        VIEW_ID_MAP.put(R.id.ll_chart_title, 49);
        VIEW_ID_MAP.put(R.id.tv_chart_title, 50);
        VIEW_ID_MAP.put(R.id.iv_chart_title, 51);
        VIEW_ID_MAP.put(R.id.el_time_picker, 52);
        VIEW_ID_MAP.put(R.id.web_chart, 53);
        VIEW_ID_MAP.put(R.id.iv_no_data, 54);
        VIEW_ID_MAP.put(R.id.iv_chart_screen, 55);
    }

    /**
     * Pending work as bits: 1 emsHistory changed, 2 the included time picker changed, 4
     * timeIncreaseReduce changed, 8 a new model, 16 full invalidation; 32 and 64 are only set on
     * the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public OverviewEmsDetailBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree once and fills the 56-entry array, leaving null
        // where a view is not found.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, INCLUDES, VIEW_ID_MAP));
    }

    private OverviewEmsDetailBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields, ids 0 to 2 as dispatched by
        // onFieldChange; the top bar in slot 3 is bound through IncludeBinding.bind only when its
        // view exists, otherwise null is passed.
        super(bindingComponent, root, 3, (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[41], (ConstraintLayout) bindings[35], (ConstraintLayout) bindings[44], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[46], (ConstraintLayout) bindings[31], (ConstraintLayout) bindings[39], (ExpandableLayout) bindings[52], (ImageView) bindings[24], (ImageView) bindings[28], (ImageView) bindings[20], (ImageView) bindings[16], (IncludeTimePickerBinding) bindings[4], (ImageView) bindings[55], (ImageView) bindings[51], (ImageView) bindings[8], (ImageView) bindings[54], (ImageView) bindings[33], (ImageView) bindings[12], (LinearLayout) bindings[49], (ConstraintLayout) bindings[48], (NestedScrollView) bindings[6], (SwipeRefreshLayout) bindings[5], (bindings[3] != null ? IncludeBinding.bind((View) bindings[3]) : null), (TextView) bindings[50], (TextView) bindings[26], (TextView) bindings[25], (TextView) bindings[30], (TextView) bindings[29], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[10], (TextView) bindings[7], (TextView) bindings[42], (TextView) bindings[43], (TextView) bindings[37], (TextView) bindings[36], (TextView) bindings[38], (TextView) bindings[45], (TextView) bindings[34], (TextView) bindings[47], (TextView) bindings[32], (TextView) bindings[11], (TextView) bindings[40], (TextView) bindings[13], (X5WebView) bindings[53]);
        // All bits set until invalidateAll below narrows this to 16.
        this.mDirtyFlags = -1L;
        // Links panelBinding to this binding as its container.
        setContainedBinding(this.panelBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker by which mapBindings found this view; the same is
        // done for the header and display layouts.
        this.rootLayout.setTag(null);
        this.headerLayout2 = (ConstraintLayout) bindings[1];
        this.headerLayout2.setTag(null);
        this.displayLayout = (ConstraintLayout) bindings[2];
        this.displayLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty (bit 16) and schedules the first executeBindings, so the initial
        // visibility is applied even before any model is set.
        invalidateAll();
    }

    /**
     * Handles local field 1. Only fieldId 0 counts as a change and sets bit 2; any other id
     * returns false and leaves the flags alone. No mask in executeBindings tests bit 2, so the
     * panel only refreshes through executeBindingsOn.
     */
    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeTimepicker, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles local field 2, the timeIncreaseReduce registration; fieldId 0 sets bit 4, which
     * falls in mask 28 and re-sends the time model to the panel.
     */
    private boolean onChangeModelMEmsTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Handles local field 0, the emsHistory registration; fieldId 0 sets bit 1, which falls in
     * mask 25 and recomputes displayLayout's visibility.
     */
    private boolean onChangeModelMHistoryModel(MutableLiveData<PlantHistoryModel> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so a change that arrives while this pass runs sets fresh
        // bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        OverviewEmsDetailViewModel model = this.model;
        int displayLayoutVisibility = 0;
        TimeIncreaseReduceModel timeIncreaseReduce = null;
        // 29 = 1|4|8|16, the union of both masks below. Example: with only bit 4 set, 29&4=4
        // enters the block, 25&4=0 skips the history read and 28&4=4 re-reads timeIncreaseReduce.
        if ((29 & dirtyFlags) != 0) {
            // history model changed: the layout is hidden while the history is displayed
            if ((dirtyFlags & 25) != 0) {
                // Mask 25 = 1|8|16. With no model, no LiveData or no value, display stays false
                // and displayLayoutVisibility stays 0 (VISIBLE). A displayed history gives 8 (GONE).
                LiveData historyModel = model != null ? model.emsHistory : null;
                boolean display = false;
                // Registers emsHistory under local field 0 even when it is null, so after the
                // model or LiveData is swapped, changes reach onChangeModelMHistoryModel from the
                // current source.
                updateLiveDataRegistration(0, historyModel);
                PlantHistoryModel t = historyModel != null ? (PlantHistoryModel) historyModel.getValue() : null;
                if (t != null) {
                    display = t.isDisplay();
                }
                // Bits 32 and 64 only record which branch was taken; nothing later in this method
                // reads them.
                dirtyFlags |= display ? 64L : 32L;
                if (display) {
                    displayLayoutVisibility = View.GONE;
                }
            }
            // 28 = 4|8|16: a new timeIncreaseReduce value, a new model or a full invalidation.
            if ((28 & dirtyFlags) != 0) {
                LiveData timeIncreaseReduceModel = model != null ? model.timeIncreaseReduce : null;
                // Local field 2 ties this LiveData to onChangeModelMEmsTimeIncreaseReduce.
                updateLiveDataRegistration(2, timeIncreaseReduceModel);
                if (timeIncreaseReduceModel != null) {
                    timeIncreaseReduce = (TimeIncreaseReduceModel) timeIncreaseReduceModel.getValue();
                }
            }
        }
        if ((28 & dirtyFlags) != 0) {
            // Passes null when there is no model, no LiveData or no value yet.
            this.panelBinding.setModel(timeIncreaseReduce);
        }
        // Uses the same mask that computed displayLayoutVisibility, so the default 0 is not
        // applied on a pass where only bit 4 is set.
        if ((dirtyFlags & 25) != 0) {
            this.displayLayout.setVisibility(displayLayoutVisibility);
        }
        // Runs the panel's own pending bindings on every pass, whatever bits were set, after its
        // model has been updated above.
        ViewDataBinding.executeBindingsOn(this.panelBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding or the included panel still has unapplied
        // changes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.panelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in every mask, so the next pass recomputes both outputs; the panel is
            // invalidated separately because it keeps its own flags.
            this.mDirtyFlags = 16L;
        }
        this.panelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelMHistoryModel((MutableLiveData) object, fieldId);
            case 1:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 2:
                return onChangeModelMEmsTimeIncreaseReduce((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner view) {
        super.setLifecycleOwner(view);
        // Hands the same owner to the panel, so LiveData observed by the panel follows the same
        // lifecycle.
        this.panelBinding.setLifecycleOwner(view);
    }

    @Override
    public void setModel(@Nullable OverviewEmsDetailViewModel overviewEmsDetailViewModel) {
        this.model = overviewEmsDetailViewModel;
        synchronized (this) {
            // Bit 8 makes the next pass recompute both outputs from the new model;
            // notifyPropertyChanged(1) reports variable 1, the same id setVariable accepts.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object closingTimeModel) {
        // Only variable id 1 is accepted and other ids return false; a value that is not an
        // OverviewEmsDetailViewModel fails the cast with ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setModel((OverviewEmsDetailViewModel) closingTimeModel);
        return true;
    }
}
