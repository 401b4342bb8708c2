/*
 * Binds the micro-device detail layout to an OverviewMicroDetailViewModel and nests an
 * IncludeTimePickerBinding for the time picker row. setModel and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. The rebind pass, executeBindings, reads the model's history,
 * microDevice and timeIncreaseReduce LiveData and re-registers observers on them. It then applies
 * the results to mboundView3's visibility, textLifetime's text and the time picker's model. A
 * later LiveData change comes back through onFieldChange, which sets one bit so the next pass
 * refreshes only the views that depend on it. After construction, every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class OverviewMicroDetailBinding2 extends OverviewMicroDetailBinding {

    /**
     * Describes the single included layout: inside the view at slot 2 sits
     * include_radio_group_time_picker, whose binding object lands at slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 4 and 6 to 62, covering the views that are found by id rather
     * than by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 63 slots (indices 0 to 62) that mapBindings fills in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(63);
        sIncludes.setIncludes(2, 
            new String[] {"include_radio_group_time_picker"},
            new int[] {5},
            new int[] {com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.swipeLayout, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.nsv_container, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_status, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_panel_1, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_panel_1_power_background, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_panel_1_power, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_1_power_value, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_1_power_unit, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_1_index, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_panel_3, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_panel_3_power_background, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_panel_3_power, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_3_power_value, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_3_power_unit, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_3_index, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_device_image, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_panel_2, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_panel_2_power_background, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_panel_2_power, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_2_power_value, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_2_power_unit, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_2_index, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_panel_4, 28);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_panel_4_power_background, 29);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_panel_4_power, 30);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_4_power_value, 31);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_4_power_unit, 32);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_panel_4_index, 33);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_name_sn, 34);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_name, 35);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sn, 36);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_sn_right, 37);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_power, 38);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_device_power_progress, 39);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power, 40);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power_unit, 41);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power_title, 42);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_today_yield, 43);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield_title, 44);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield, 45);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield_unit, 46);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_total_yield, 47);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield_title, 48);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield, 49);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield_unit, 50);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_settings, 51);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_detail_parameters, 52);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider, 53);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_settings, 54);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_time_summary, 55);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_chart_title, 56);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_chart_title, 57);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_title, 58);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.el_time_picker, 59);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 60);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 61);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_screen, 62);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 is the container that holds the included time picker. Slot 3 is the view whose
     * visibility follows model.history.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    public OverviewMicroDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills a 63-entry array: tagged views at 0 to
        // 3, the include's binding at 5, and id-listed views at 4 and 6 to 62. Any entry it does
        // not find stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private OverviewMicroDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields and matches the four cases of
        // onFieldChange. Each cast relies on that view type sitting at that index. The top_bar
        // slot 4 is optional: when it is absent the parent gets null instead of a IncludedTitleBarBinding.
        super(bindingComponent, root, 4
            , (com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[59]
            , (IncludeTimePickerBinding) bindings[5]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (bindings[4] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[53]
            , (com.valroto.foxcloud.ui.view.widget.webview.X5WebView) bindings[60]
            );
        // Links the nested time picker binding to this one, so rebind requests from the nested
        // binding are routed through this binding.
        setContainedBinding(this.timePicker);
        // Views found through binding tags (slots 0, 2 and 3, plus textLifetime at slot 1) have
        // those tags reset to null once mapped. Views found only by id keep their tags.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.textLifetime.setTag(null);
        // Stores this binding on the root view, so a later lookup starting from the root finds
        // this object.
        setRootTag(root);
        // The all-ones field initializer has already run at this point. This call replaces it with
        // 0x20 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside all three read masks (0x31, 0x32 and 0x38), so this single bit
                // is enough to force a full refresh. The assignment also drops any bits that were
                // pending before.
                mDirtyFlags = 0x20L;
        }
        // The nested binding keeps its own dirty flags, so it must be invalidated separately.
        timePicker.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true if either this binding's bits or the nested binding's pending
            // work is outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timePicker.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroDetailViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 lies in all three read masks. A new model therefore re-reads history,
            // microDevice and timeIncreaseReduce, and moves the observers onto the new model's
            // LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding that its property id 1 changed, then schedules a
        // pass.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the nested binding's LiveData observers, which need an owner to be
        // active, follow the same owner as this binding.
        timePicker.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration: 0 is history, 1 is microDevice, 2
        // is the included time picker and 3 is timeIncreaseReduce. An unknown slot returns false
        // and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMHistoryModel((MutableLiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel>) object, fieldId);
            case 1 :
                return onChangeModelMCurrentMicroDevice((MutableLiveData<com.valroto.foxcloud.net.model.device.DeviceDetailModel.MicroDevice>) object, fieldId);
            case 2 :
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 3 :
                return onChangeModelMTimeIncreaseReduce((MutableLiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMHistoryModel(MutableLiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel> ModelMHistoryModel, int fieldId) {
        // Only fieldId 0 (the whole value changed) marks bit 0x1. Returning true tells the
        // framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCurrentMicroDevice(MutableLiveData<com.valroto.foxcloud.net.model.device.DeviceDetailModel.MicroDevice> ModelMCurrentMicroDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding IncludeTimepicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel> ModelMTimeIncreaseReduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are snapshotted and cleared under the lock. A change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMHistoryModelMicroDeviceMDataUpdateTime = null;
        int modelMHistoryModelIsDisplayMDateNull = 0;
        boolean modelMHistoryModelGetValueIsDisplay = false;
        androidx.lifecycle.LiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel> modelMHistoryModel = null;
        // The model is read once into a local. If setModel runs meanwhile, it sets 0x10 and a
        // later pass picks up the new model.
        com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroDetailViewModel model = mModel;
        com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel modelMTimeIncreaseReduceGet1 = null;
        androidx.lifecycle.LiveData<com.valroto.foxcloud.net.model.device.DeviceDetailModel.MicroDevice> modelMCurrentMicroDevice = null;
        com.valroto.foxcloud.net.model.plant.PlantHistoryModel modelMHistoryModelGetValue = null;
        com.valroto.foxcloud.net.model.device.DeviceDetailModel.MicroDevice modelMCurrentMicroDeviceGetValue = null;
        androidx.lifecycle.LiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel> modelMTimeIncreaseReduce = null;

        // 0x3b covers bits 0x1, 0x2, 0x8, 0x10 and 0x20. If none of them is set, no LiveData is
        // read.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 means a history change, a new model or a full invalidate. Example: after
            // history posts a value only 0x1 is set, so this branch runs while the microDevice and
            // time branches are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.history
                            modelMHistoryModel = model.history;
                        }
                        // Re-registers slot 0 on the current history LiveData, or drops the
                        // observer when it is null. Later history changes then return as
                        // onFieldChange(0).
                        updateLiveDataRegistration(0, modelMHistoryModel);


                        if (modelMHistoryModel != null) {
                            // read model.history.getValue()
                            modelMHistoryModelGetValue = modelMHistoryModel.getValue();
                        }


                        // If the model, the LiveData or its value is missing, isDisplay stays
                        // false.
                        if (modelMHistoryModelGetValue != null) {
                            // read model.history.getValue().isDisplay()
                            modelMHistoryModelGetValueIsDisplay = modelMHistoryModelGetValue.isDisplay();
                        }
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelMHistoryModelGetValueIsDisplay) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.history.getValue().isDisplay() ? View.GONE : View.VISIBLE
                    modelMHistoryModelIsDisplayMDateNull = modelMHistoryModelGetValueIsDisplay ? View.GONE : View.VISIBLE;
            }
            // 0x32 means a microDevice change, a new model or a full invalidate.
            if ((dirtyFlags & 0x32L) != 0) {


                        if (model != null) {
                            // read model.microDevice
                            modelMCurrentMicroDevice = model.microDevice;
                        }
                        // Moves the slot 1 observer onto the current microDevice LiveData, so
                        // device changes return as onFieldChange(1).
                        updateLiveDataRegistration(1, modelMCurrentMicroDevice);


                        if (modelMCurrentMicroDevice != null) {
                            // read model.microDevice.getValue()
                            modelMCurrentMicroDeviceGetValue = modelMCurrentMicroDevice.getValue();
                        }


                        // With no device value the update time stays null, and textLifetime is
                        // then set to null.
                        if (modelMCurrentMicroDeviceGetValue != null) {
                            // read model.microDevice.getValue().getDataUpdateTime()
                            modelMHistoryModelMicroDeviceMDataUpdateTime = modelMCurrentMicroDeviceGetValue.getDataUpdateTime();
                        }
            }
            // 0x38 means a timeIncreaseReduce change, a new model or a full invalidate.
            if ((dirtyFlags & 0x38L) != 0) {



                        if (model != null) {
                            // read model.timeIncreaseReduce
                            modelMTimeIncreaseReduce = model.timeIncreaseReduce;
                        }
                        // Moves the slot 3 observer onto the current timeIncreaseReduce LiveData.
                        updateLiveDataRegistration(3, modelMTimeIncreaseReduce);


                        if (modelMTimeIncreaseReduce != null) {
                            // read model.timeIncreaseReduce.getValue()
                            modelMTimeIncreaseReduceGet1 = modelMTimeIncreaseReduce.getValue();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // Hands the time model to the nested binding. The nested binding's setModel marks its
            // own 0x10 bit, so all of its views refresh.
            this.timePicker.setModel(modelMTimeIncreaseReduceGet1);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // If isDisplay is true, mboundView3 becomes GONE. If it is false, or the history value
            // is missing, the view becomes VISIBLE.
            this.mboundView3.setVisibility(modelMHistoryModelIsDisplayMDateNull);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // textLifetime shows the device's data update time string as given, with no formatting
            // here.
            TextViewBindingAdapter.setText(this.textLifetime, modelMHistoryModelMicroDeviceMDataUpdateTime);
        }
        // Runs the nested binding's pending pass now, so the time picker reflects the model passed
        // above within this same pass.
        ViewDataBinding.executeBindingsOn(timePicker);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.history
        flag 1 (0x2L): model.microDevice
        flag 2 (0x4L): includeTimepicker
        flag 3 (0x8L): model.timeIncreaseReduce
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.history.getValue().isDisplay() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.history.getValue().isDisplay() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
