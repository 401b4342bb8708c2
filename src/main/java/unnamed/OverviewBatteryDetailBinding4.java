/*
 * Data-binding class for the battery detail screen. It maps 51 view slots, nests an included
 * time-picker layout inside the second container, and binds two LiveData values of the view model.
 * The display flag of batteryHistory sets the visibility of the third container. The value of
 * timeIncreaseReduce becomes the model of the included info binding. mDirtyFlags bits: 0x1
 * batteryHistory changed, 0x2 time-picker binding changed, 0x4 timeIncreaseReduce changed, 0x8
 * setModel, 0x10 invalidateAll. executeBindings tests masks of these bits, so each target is
 * rewritten only when one of its inputs changed, and it then runs the included binding's pending
 * work.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewBatteryDetailViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.lifecycle.MutableLiveData;

/**
 * 电池详情界面布局绑定类
 *
 */
public class OverviewBatteryDetailBinding4 extends OverviewBatteryDetailBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 51 matches the bindings array size. The entry says the view in slot 1 (mboundView1)
        // holds one included layout, include_radio_group_time_picker, whose binding goes to slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(51);
        sIncludes.setIncludes(1, new String[]{"include_radio_group_time_picker"},
                new int[]{4},
                new int[]{com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});
        sViewsWithIds = new SparseIntArray();
        // Layout ids for slots 3 and 5 to 50. Slots 0, 1 and 2 are the root and two containers,
        // taken by index in the constructor; slot 4 is the include.
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.swipeLayout, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.nsv_container, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_status, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_device_image, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_integrated, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_integrated_point, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_integrated_line, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_integrated_line, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_reserved, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_reserved_title, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_reserved, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_reserved_unit, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_name_sn, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_name, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sn, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_sn_right, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_update_time, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_power, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_soc_container, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_soc, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_soc, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_soc_unit, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_battery_status, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_current_power, 28);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_current_power_title, 29);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_current_power, 30);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_current_power_unit, 31);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_temperature, 32);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_temperature_title, 33);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_temperature, 34);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_temperature_unit, 35);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_info, 36);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_detail_parameters, 37);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider2, 38);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_backup_remaining, 39);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider3, 40);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_time_summary, 41);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_chart_title, 42);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_chart_title, 43);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_title, 44);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.el_time_picker, 45);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 46);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 47);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_screen, 48);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_settings, 49);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_icon_settings, 50);
    }

    // views
    private final ConstraintLayout mboundView0;
    private final ConstraintLayout mboundView1;
    private final ConstraintLayout mboundView2;
    private long mDirtyFlags = -1L;

    public OverviewBatteryDetailBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills 51 slots, indexes 0 to 50.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }

    private OverviewBatteryDetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0, 1 and 2 in onFieldChange. The
        // top-bar slot is bound only when the view is present; otherwise it is null.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[28]
                , (ConstraintLayout) bindings[36]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[49]
                , (ConstraintLayout) bindings[32]
                , (ExpandableLayout) bindings[45]
                , (IncludeTimePickerBinding) bindings[4]
                , (ImageView) bindings[44]
                , (ImageView) bindings[24]
                , (ImageView) bindings[8]
                , (ImageView) bindings[50]
                , (ImageView) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[47]
                , (ImageView) bindings[20]
                , (ImageView) bindings[48]
                , (ImageView) bindings[23]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[9]
                , (NestedScrollView) bindings[6]
                , (SwipeRefreshLayout) bindings[5]
                , bindings[3] != null ? IncludedTitleBarBinding.bind((View) bindings[3]) : null
                , (TextView) bindings[7]
                , (TextView) bindings[25]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[29]
                , (TextView) bindings[31]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[34]
                , (TextView) bindings[35]
                , (TextView) bindings[37]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[39]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (TextView) bindings[21]
                , (TextView) bindings[33]
                , (TextView) bindings[35]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[42]
                , (View) bindings[40]
                , (X5WebView) bindings[46]
        );
        // Registers the included binding as contained in this one, so its rebind requests are
        // routed to this binding.
        setContainedBinding(this.includedInfo);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 hosts the included time picker; the visibility of mboundView2 follows
        // batteryHistory.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Triggers the first full bind through the 0x10 flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside all three masks (0x1d, 0x19 and 0x1c), so the next pass re-reads both
            // LiveData values. The included binding is also invalidated, so it rebinds in full.
            mDirtyFlags = 0x10L;
        }
        includedInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it
        // through executeBindingsOn.
        if (includedInfo.hasPendingBindings()) {
            return true;
        }
        return false;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding observes its own LiveData with the same
        // lifecycle.
        includedInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(@Nullable OverviewBatteryDetailViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x8 is in both the 0x19 and 0x1c masks, so a new model re-reads both LiveData
            // values.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of variable id 1, the same id that setVariable accepts for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The local field ids match the registrations: 0 is batteryHistory and 2 is
                // timeIncreaseReduce (both registered in executeBindings), and 1 is the
                // time-picker binding.
                return onChangeModelMBatteryHistoryModel((MutableLiveData<PlantHistoryModel>) object, fieldId);
            case 1:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 2:
                return onChangeModelMTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMBatteryHistoryModel(MutableLiveData<PlantHistoryModel> ModelBatteryHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> ModelTimeIncreaseReduce, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * 0x2 is in none of the masks in executeBindings, so this change only leads to
     * executeBindingsOn on the included binding.
     */
    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding IncludeTimePicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock; changes that arrive during binding
            // set new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelBatteryHistoryDisplay = false;
        PlantHistoryModel modelBatteryHistoryGetValue = null;
        LiveData<PlantHistoryModel> modelBatteryHistory = null;
        LiveData<TimeIncreaseReduceModel> modelTimeIncreaseReduce = null;
        com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel modelTimeIncreaseReduceGetValue = null;
        int modelBatteryHistoryDisplayPlantUIHideThis10 = 0;
        com.valroto.foxcloud.ui.viewModel.main.device.OverviewBatteryDetailViewModel model = this.model;

        // 0x1d combines 0x1, 0x4, 0x8 and 0x10. A change from the time picker alone (0x2) skips
        // every model read.
        if ((dirtyFlags & 0x1dL) != 0) {


            // 0x19 means batteryHistory changed, setModel ran, or invalidateAll ran. For example,
            // if only timeIncreaseReduce fires, the flags are 0x4: the 0x1d check passes, this
            // block is skipped, and the 0x1c block below runs and updates only includedInfo.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.batteryHistory
                    modelBatteryHistory = model.batteryHistory;
                }
                // Registering a null LiveData (when there is no model) drops the old observer in
                // slot 0.
                updateLiveDataRegistration(0, modelBatteryHistory);


                if (modelBatteryHistory != null) {
                    // read model.batteryHistory.getValue()
                    modelBatteryHistoryGetValue = modelBatteryHistory.getValue();
                }


                // With no model or a null value, display stays false, so mboundView2 is shown.
                if (modelBatteryHistoryGetValue != null) {
                    // read model.batteryHistory.getValue().display
                    modelBatteryHistoryDisplay = modelBatteryHistoryGetValue.isDisplay();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (modelBatteryHistoryDisplay) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // display true hides mboundView2 with View.GONE; false shows it with
                // View.VISIBLE.
                if (modelBatteryHistoryDisplay) {
                    modelBatteryHistoryDisplayPlantUIHideThis10 = View.GONE;
                } else {
                    modelBatteryHistoryDisplayPlantUIHideThis10 = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                if (model != null) {
                    // read model.timeIncreaseReduce
                    modelTimeIncreaseReduce = model.timeIncreaseReduce;
                }

                // Slot 2 is the registration that onFieldChange routes to the timeIncreaseReduce
                // handler.
                updateLiveDataRegistration(2, modelTimeIncreaseReduce);


                if (modelTimeIncreaseReduce != null) {
                    // read model.timeIncreaseReduce.getValue()
                    modelTimeIncreaseReduceGetValue = modelTimeIncreaseReduce.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Passes null through when the model or its value is missing.
            this.includedInfo.setModel(modelTimeIncreaseReduceGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Written only when batteryHistory, the model, or invalidateAll changed, so a pass
            // triggered only by timeIncreaseReduce leaves the visibility alone.
            this.mboundView2.setVisibility(modelBatteryHistoryDisplayPlantUIHideThis10);
        }
        // Runs on every pass, after this binding's own updates, so the included binding applies
        // its pending work in the same pass, including a model just set.
        executeBindingsOn(includedInfo);
    }

}
