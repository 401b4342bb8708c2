/*
 * Binds the battery detail layout: mapBindings fills 61 slots, the private constructor casts them
 * into the base class's fields, and an included time picker layout is attached as a contained
 * binding. executeBindings reads two LiveData fields of the view model, batteryHistory and
 * timeIncreaseReduce, registering them under local ids 0 and 2, so their updates reach
 * onFieldChange and set dirty bits. Each pass sets integratedContainer's visibility from the
 * history value's isDisplay flag, passes the timeIncreaseReduce value to the included picker, and
 * then executes the picker. setModel, invalidateAll and the LiveData handlers set the bits that
 * the next pass reads.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewBatteryDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.lifecycle.MutableLiveData;

public class OverviewBatteryDetailBinding2 extends OverviewBatteryDetailBinding {
    private final ConstraintLayout rootContainer;
    private final ConstraintLayout secondaryContainer;
    private final ConstraintLayout integratedContainer;
    /**
     * Dirty bits: 0x1 batteryHistory changed, 0x2 included picker changed, 0x4 timeIncreaseReduce
     * changed, 0x8 new model, 0x10 everything invalidated. Starts at -1 until the constructor's
     * invalidateAll resets it to 0x10. After construction every access is under synchronized
     * (this).
     */
    private long dirtyFlags = -1L;

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 61 is the slot count. The include named include_radio_group_time_picker inside the view
        // in slot 1 is inflated from R.layout.include_radio_group_time_picker, and its binding
        // goes to slot 4, which the constructor casts to IncludeTimePickerBinding.
        sIncludes = new IncludedLayouts(61);
        sIncludes.setIncludes(1, new String[]{"include_radio_group_time_picker"}, new int[]{4},
                new int[]{R.layout.include_radio_group_time_picker});
        // Slots 0, 1, 2 and 4 are not listed: the first three are the tagged containers and slot 4
        // is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.swipeLayout, 5);
        sViewsWithIds.put(R.id.nsv_container, 6);
        sViewsWithIds.put(R.id.tv_device_status, 7);
        sViewsWithIds.put(R.id.iv_device_image, 8);
        sViewsWithIds.put(R.id.cl_integrated, 9);
        sViewsWithIds.put(R.id.iv_integrated_point, 10);
        sViewsWithIds.put(R.id.tv_integrated_line, 11);
        sViewsWithIds.put(R.id.iv_integrated_line, 12);
        sViewsWithIds.put(R.id.cl_name_sn, 13);
        sViewsWithIds.put(R.id.tv_device_name, 14);
        sViewsWithIds.put(R.id.tv_sn, 15);
        sViewsWithIds.put(R.id.iv_sn_right, 16);
        sViewsWithIds.put(R.id.tv_update_time, 17);
        sViewsWithIds.put(R.id.cl_power, 18);
        sViewsWithIds.put(R.id.iv_soc_container, 19);
        sViewsWithIds.put(R.id.iv_soc, 20);
        sViewsWithIds.put(R.id.tv_soc, 21);
        sViewsWithIds.put(R.id.tv_soc_unit, 22);
        sViewsWithIds.put(R.id.tv_battery_status, 23);
        sViewsWithIds.put(R.id.cl_current_power, 24);
        sViewsWithIds.put(R.id.tv_current_power_title, 25);
        sViewsWithIds.put(R.id.tv_current_power, 26);
        sViewsWithIds.put(R.id.tv_current_power_unit, 27);
        sViewsWithIds.put(R.id.cl_temperature, 28);
        sViewsWithIds.put(R.id.tv_temperature_title, 29);
        sViewsWithIds.put(R.id.tv_temperature, 30);
        sViewsWithIds.put(R.id.tv_temperature_unit, 31);
        sViewsWithIds.put(R.id.tv_checked_setting, 32);
        sViewsWithIds.put(R.id.tv_checked_info, 33);
        sViewsWithIds.put(R.id.cl_setting, 34);
        sViewsWithIds.put(R.id.tv_force_time_charge_title, 35);
        sViewsWithIds.put(R.id.tv_submit, 36);
        sViewsWithIds.put(R.id.rv_charging_time, 37);
        sViewsWithIds.put(R.id.ll_battery_reserve_capacity, 38);
        sViewsWithIds.put(R.id.tv_battery_reserve_capacity, 39);
        sViewsWithIds.put(R.id.iv_battery_reserve_capacity_right, 40);
        sViewsWithIds.put(R.id.ll_system_min_soc, 41);
        sViewsWithIds.put(R.id.tv_system_min_soc, 42);
        sViewsWithIds.put(R.id.iv_system_min_soc_right, 43);
        sViewsWithIds.put(R.id.ll_mode_scheduler, 44);
        sViewsWithIds.put(R.id.tv_mode_scheduler_title, 45);
        sViewsWithIds.put(R.id.tv_mode_scheduler, 46);
        sViewsWithIds.put(R.id.iv_mode_scheduler_right, 47);
        sViewsWithIds.put(R.id.cl_info, 48);
        sViewsWithIds.put(R.id.tv_detail_parameters, 49);
        sViewsWithIds.put(R.id.view_divider2, 50);
        sViewsWithIds.put(R.id.ll_time_summary, 51);
        sViewsWithIds.put(R.id.ll_chart_title, 52);
        sViewsWithIds.put(R.id.tv_chart_title, 53);
        sViewsWithIds.put(R.id.iv_chart_title, 54);
        sViewsWithIds.put(R.id.el_time_picker, 55);
        sViewsWithIds.put(R.id.web_chart, 56);
        sViewsWithIds.put(R.id.iv_no_data, 57);
        sViewsWithIds.put(R.id.iv_chart_screen, 58);
        sViewsWithIds.put(R.id.cl_settings, 59);
        sViewsWithIds.put(R.id.iv_icon_settings, 60);
    }

    public OverviewBatteryDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }

    private OverviewBatteryDetailBinding2(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // 3 is the number of observed local field ids, 0 to 2, which onFieldChange switches on.
        // Slot 3 is the title bar; it is bound through IncludedTitleBarBinding, or left null when
        // absent.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[24]
                , (LinearLayout) bindings[38]
                , (LinearLayout) bindings[41]
                , (ConstraintLayout) bindings[13]
                , (LinearLayout) bindings[52]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[59]
                , (ConstraintLayout) bindings[48]
                , (ExpandableLayout) bindings[55]
                , (IncludeTimePickerBinding) bindings[4]
                , (ImageView) bindings[20]
                , (ImageView) bindings[58]
                , (ImageView) bindings[54]
                , (ImageView) bindings[8]
                , (ImageView) bindings[60]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[47]
                , (ImageView) bindings[57]
                , (ImageView) bindings[16]
                , (ImageView) bindings[54]
                , (ImageView) bindings[19]
                , (ImageView) bindings[43]
                , (ConstraintLayout) bindings[34]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (LinearLayout) bindings[41]
                , (ConstraintLayout) bindings[51]
                , (NestedScrollView) bindings[6]
                , (RecyclerView) bindings[37]
                , (SwipeRefreshLayout) bindings[5]
                , (bindings[3] != null) ? IncludedTitleBarBinding.bind((View) bindings[3]) : null
                , (ImageView) bindings[8]
                , (ImageView) bindings[58]
                , (TextView) bindings[39]
                , (TextView) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[21]
                , (TextView) bindings[25]
                , (TextView) bindings[27]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[26]
                , (TextView) bindings[35]
                , (TextView) bindings[27]
                , (TextView) bindings[30]
                , (TextView) bindings[45]
                , (TextView) bindings[36]
                , (TextView) bindings[42]
                , (TextView) bindings[31]
                , (TextView) bindings[49]
                , (TextView) bindings[42]
                , (TextView) bindings[23]
                , (TextView) bindings[46]
                , (TextView) bindings[45]
                , (TextView) bindings[17]
                , (View) bindings[50]
                , (X5WebView) bindings[56]
                , (CheckedTextView) bindings[33]
                , (CheckedTextView) bindings[32]
        );
        // Links the included picker binding, held in expandableContent, to this binding as its
        // container. The overrides below also invalidate and execute the picker and give it the
        // lifecycle owner.
        this.setContainedBinding(expandableContent);
        // Slots 0 to 2 are the tagged containers, and their tags are cleared after mapping. Only
        // integratedContainer is used again, by executeBindings.
        this.rootContainer = (ConstraintLayout) bindings[0];
        this.rootContainer.setTag(null);
        this.secondaryContainer = (ConstraintLayout) bindings[1];
        this.secondaryContainer.setTag(null);
        this.integratedContainer = (ConstraintLayout) bindings[2];
        this.integratedContainer.setTag(null);
        setRootTag(root);
        // Leaves the bits at 0x10 and schedules the first pass, which therefore runs both read
        // branches of executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a change that arrives during this pass
        // sets fresh bits for the next one and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null model every read below keeps its default: both registrations are updated
        // with null, the picker gets null and integratedContainer becomes visible.
        OverviewBatteryDetailViewModel ModelMBatteryHistoryModel = model;
        PlantHistoryModel ModelMBatteryHistoryModelGetValue = null;
        LiveData<PlantHistoryModel> modelMBatteryHistoryModel = null;
        TimeIncreaseReduceModel ModelMTimeIncreaseReduceGetValue = null;
        LiveData<TimeIncreaseReduceModel> modelMTimeIncreaseReduce = null;
        boolean ModelMBatteryHistoryModelGetValueIsDisplay = false;
        int integratedContainerVisibility = 0;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1, every bit that affects a LiveData read; a change only to
        // the picker (0x2) skips all reads.
        if ((dirtyFlags & 0x1dL) != 0) {
            // 0x19 covers invalidate-all, a new model and a batteryHistory change, the inputs to
            // the visibility.
            if ((dirtyFlags & 0x19L) != 0) {

                if (ModelMBatteryHistoryModel != null) {
                    // read ModelMBatteryHistoryModel.batteryHistory
                    modelMBatteryHistoryModel = ModelMBatteryHistoryModel.batteryHistory;
                }
                // Observes the LiveData under local id 0, so its updates reach onFieldChange case
                // 0 and set 0x1.
                updateLiveDataRegistration(0, modelMBatteryHistoryModel);


                if (modelMBatteryHistoryModel != null) {
                    // read ModelMBatteryHistoryModel.batteryHistory.getValue()
                    ModelMBatteryHistoryModelGetValue = modelMBatteryHistoryModel.getValue();
                }


                // A null history value leaves isDisplay false.
                if (ModelMBatteryHistoryModelGetValue != null) {
                    // read ModelMBatteryHistoryModel.batteryHistory.getValue().isDisplay()
                    ModelMBatteryHistoryModelGetValueIsDisplay = ModelMBatteryHistoryModelGetValue.isDisplay();
                }
                // 0x40 and 0x20 record which visibility branch was taken, but only in the local
                // copy, not in the stored bits.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (ModelMBatteryHistoryModelGetValueIsDisplay) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read ModelMBatteryHistoryModelGetValueIsDisplay ? View.GONE : View.VISIBLE
                integratedContainerVisibility = ((ModelMBatteryHistoryModelGetValueIsDisplay) ? (View.GONE) : (View.VISIBLE));
            }

            // 0x1c covers invalidate-all, a new model and a timeIncreaseReduce change.
            if ((dirtyFlags & 0x1cL) != 0) {


                if (ModelMBatteryHistoryModel != null) {
                    // read ModelMBatteryHistoryModel.timeIncreaseReduce
                    modelMTimeIncreaseReduce = ModelMBatteryHistoryModel.timeIncreaseReduce;
                }
                // Observed under local id 2, so updates set 0x4 through onFieldChange.
                updateLiveDataRegistration(2, modelMTimeIncreaseReduce);


                if (modelMTimeIncreaseReduce != null) {
                    // read ModelMBatteryHistoryModel.timeIncreaseReduce.getValue()
                    ModelMTimeIncreaseReduceGetValue = modelMTimeIncreaseReduce.getValue();
                }
            }
        }
        // The value is passed even when it is null.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.expandableContent.setModel(ModelMTimeIncreaseReduceGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.integratedContainer.setVisibility(integratedContainerVisibility);
        }
        // Runs the included picker's pending bindings after this binding's own updates, so the
        // picker applies the model it was just given.
        ViewDataBinding.executeBindingsOn(expandableContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has dirty bits or the included picker still has bindings to
            // run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (expandableContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10, which every mask in executeBindings contains, so the
            // next pass recomputes everything.
            dirtyFlags = 0x10L;
        }
        this.expandableContent.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding's LiveData observers follow the same
        // lifecycle.
        expandableContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((OverviewBatteryDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(OverviewBatteryDetailViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x8 is in both 0x19 and 0x1c, so a new model makes the next pass re-read and
            // re-register both LiveData fields.
            dirtyFlags |= 0x8L;
        }
        // Reports property id 1, the same id setVariable accepts for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the local id used at registration: 0 is batteryHistory, 1 the included picker,
        // 2 timeIncreaseReduce. Each handler sets its bit only for fieldId 0 and then returns
        // true.
        switch (localFieldId) {
            case 0:
                return onChangeModelMBatteryHistoryModel((MutableLiveData<PlantHistoryModel>) object, fieldId);
            case 1:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 2:
                return onChangeModelMTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMBatteryHistoryModel(MutableLiveData<PlantHistoryModel> ModelMBatteryHistoryModel
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 is in 0x19, so the next pass recomputes integratedContainer's
                    // visibility.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding IncludeTimepicker
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> ModelMTimeIncreaseReduce
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 is in 0x1c, so the next pass passes the new value to the included
                    // picker.
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
}
