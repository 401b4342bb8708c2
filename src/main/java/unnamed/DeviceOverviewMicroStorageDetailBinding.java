/*
 * Connects the micro-storage detail layout to an OverviewMicroStorageDetailViewModel. The
 * constructor finds 51 view slots through mapBindings, passes most of them to the superclass and
 * keeps three containers for itself. The model's plantHistory, timeIncreaseReduce and microStorage
 * LiveData are observed under local ids 0, 2 and 3. A change to any of them sets a bit in
 * mDirtyFlags, and executeBindings then reads only the values whose own bit, the model bit or the
 * full-invalidate bit is set. The included time picker binding is invalidated, given the lifecycle
 * owner and executed in step with this binding.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class DeviceOverviewMicroStorageDetailBinding extends OverviewMicroStorageDetailBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        // Declares 51 slots, one for each index that mapBindings fills: 0 to 3 are tagged views,
        // and 4 to 50 are looked up by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // The include_radio_group_time_picker layout sits inside the view at index 2, and its
        // binding is stored in slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"include_radio_group_time_picker"},
            new int[] {5},
            new int[] {com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});
        // Maps each view id to the slot in the bindings array that receives that view.
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(com.valroto.foxapp.two.R.id.top_bar, 4);
        sViewIds.put(com.valroto.foxapp.two.R.id.swipeLayout, 6);
        sViewIds.put(com.valroto.foxapp.two.R.id.nsv_container, 7);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_device_status, 8);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_device_image, 9);
        sViewIds.put(com.valroto.foxapp.two.R.id.cl_name_sn, 10);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_device_name, 11);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_sn, 12);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_sn_right, 13);
        sViewIds.put(com.valroto.foxapp.two.R.id.cl_power, 14);
        sViewIds.put(com.valroto.foxapp.two.R.id.cl_device_power_progress, 15);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_device_power, 16);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_device_power_unit, 17);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_device_power_title, 18);
        sViewIds.put(com.valroto.foxapp.two.R.id.cl_battery, 19);
        sViewIds.put(com.valroto.foxapp.two.R.id.bg_soc, 20);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_soc_container, 21);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_soc, 22);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_charging, 23);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_battery_status, 24);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_battery_soc, 25);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_battery_soc_unit, 26);
        sViewIds.put(com.valroto.foxapp.two.R.id.view_divider_1, 27);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_power_title, 28);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_power_value, 29);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_power_unit, 30);
        sViewIds.put(com.valroto.foxapp.two.R.id.guide_line, 31);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_temperature_title, 32);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_temperature_value, 33);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_temperature_unit, 34);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_sn_title, 35);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_device_sn, 36);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_copy_sn, 37);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_more, 38);
        sViewIds.put(com.valroto.foxapp.two.R.id.cl_settings, 39);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_detail_parameters, 40);
        sViewIds.put(com.valroto.foxapp.two.R.id.view_divider, 41);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_settings, 42);
        sViewIds.put(com.valroto.foxapp.two.R.id.ll_time_summary, 43);
        sViewIds.put(com.valroto.foxapp.two.R.id.ll_chart_title, 44);
        sViewIds.put(com.valroto.foxapp.two.R.id.tv_chart_title, 45);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_chart_title, 46);
        sViewIds.put(com.valroto.foxapp.two.R.id.el_time_picker, 47);
        sViewIds.put(com.valroto.foxapp.two.R.id.web_chart, 48);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 49);
        sViewIds.put(com.valroto.foxapp.two.R.id.iv_chart_screen, 50);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mContainerOne;
    private final androidx.constraintlayout.widget.ConstraintLayout mContainerTwo;
    private final androidx.constraintlayout.widget.ConstraintLayout mPlantHistoryLayout;

    public DeviceOverviewMicroStorageDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the array of found views and included
        // bindings that the private constructor reads from.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewIds));
    }
    private DeviceOverviewMicroStorageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable ids, 0 to 3, that onFieldChange switches on. The
        // bindings[4] entry is a plain view that IncludedTitleBarBinding.bind wraps, and it
        // becomes null when the view is absent.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (net.cachapa.expandablelayout.ExpandableLayout) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[31]
            , (IncludeTimePickerBinding) bindings[5]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (bindings[4] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[27]
            , (com.valroto.foxcloud.ui.view.widget.webview.X5WebView) bindings[48]
            );
        // Attaches the included time picker to this binding so it runs through executeBindingsOn
        // below rather than on its own schedule.
        setContainedBinding(this.timePickerBinding);
        this.mContainerOne = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for the other
        // tagged views below.
        this.mContainerOne.setTag(null);
        this.mContainerTwo = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mContainerTwo.setTag(null);
        this.mPlantHistoryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mPlantHistoryLayout.setTag(null);
        this.textTwentyTwo.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x20 appears in every read mask
                // (0x31, 0x34, 0x38), so all three sections are recomputed.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        timePickerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work can still be pending in the included binding even when this binding's flags are all
        // clear.
        if (timePickerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the model. Any other id is rejected by returning false, and no
            // state changes.
            if (1 == variableId) {
                setModel((com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroStorageDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroStorageDetailViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x10 is in all three read masks, so a new model causes every LiveData to be
            // re-registered and re-read.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property id 1, the same id that setVariable accepts for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the included layout's observations follow the same
        // lifecycle.
        timePickerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match those used in updateLiveDataRegistration: 0 is plantHistory, 2 is
        // timeIncreaseReduce, 3 is microStorage. Id 1 is the included time picker.
        switch (localFieldId) {
            case 0 :
                // Each handler reacts only to fieldId 0 and sets the bit that matches its own read
                // mask in executeBindings.
                return onChangeModelMHistoryModel((MutableLiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel>) object, fieldId);
            case 1 :
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 2 :
                return onChangeModelMTimeIncreaseReduce((MutableLiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel>) object, fieldId);
            case 3 :
                return onChangeModelMCurrentMicroStorageDevice((MutableLiveData<com.valroto.foxcloud.net.model.device.DeviceDetailModel.MicroStorage>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMHistoryModel(MutableLiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel> MHistoryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x1 is in 0x31, so only the history layout's visibility is recomputed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding IncludeTimepicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // No read mask in executeBindings includes 0x2. The bit only keeps a rebind
                // pending, so executeBindingsOn(timePickerBinding) runs.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel> MTimeIncreaseReduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x4 is in 0x34, which feeds the time picker's model.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCurrentMicroStorageDevice(MutableLiveData<com.valroto.foxcloud.net.model.device.DeviceDetailModel.MicroStorage> MCurrentMicroStorageDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 0x8 is in 0x38, which drives textTwentyTwo's text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the
        // bindings run sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMCurrentMicroStorageDeviceDataUpdateTime = null;
        int modelMHistoryModelPlantHistoryIsDisplayViewGONEViewVISIBLE = 0;
        com.valroto.foxcloud.ui.viewModel.main.device.OverviewMicroStorageDetailViewModel model = this.model;
        com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel modelMTimeIncreaseReduceValue = null;
        androidx.lifecycle.LiveData<com.valroto.foxcloud.net.model.plant.PlantHistoryModel> modelMHistoryModel = null;
        com.valroto.foxcloud.net.model.plant.PlantHistoryModel modelMHistoryModelValue = null;
        androidx.lifecycle.LiveData<com.valroto.foxcloud.net.model.device.DeviceDetailModel.MicroStorage> modelMCurrentMicroStorageDevice = null;
        boolean modelMHistoryModelPlantHistoryIsDisplay = false;
        com.valroto.foxcloud.net.model.device.DeviceDetailModel.MicroStorage modelMCurrentMicroStorageDeviceValue = null;
        androidx.lifecycle.LiveData<com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel> modelMTimeIncreaseReduce = null;

        // 0x3d is the union of 0x1, 0x4, 0x8, 0x10 and 0x20. For example, a lone microStorage
        // change leaves 0x8: it passes this test and the 0x38 test but fails 0x31 and 0x34, so
        // only the update-time text is read and set.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Runs when plantHistory changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.plantHistory
                        modelMHistoryModel = model.plantHistory;
                    }
                    // Registers plantHistory under id 0 so its changes come back through
                    // onFieldChange. If the model is null, null is passed here.
                    updateLiveDataRegistration(0, modelMHistoryModel);


                    // Every read in this chain is null-guarded. With no model, no LiveData or no
                    // value, isDisplay stays false.
                    if (modelMHistoryModel != null) {
                        // read model.plantHistory.getValue()
                        modelMHistoryModelValue = modelMHistoryModel.getValue();
                    }


                    if (modelMHistoryModelValue != null) {
                        // read model.plantHistory.getValue().isDisplay()
                        modelMHistoryModelPlantHistoryIsDisplay = modelMHistoryModelValue.isDisplay();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    // The visibility is the inverse of isDisplay: true hides the history layout
                    // with GONE, and false (including the null case above) shows it with VISIBLE.
                    if(modelMHistoryModelPlantHistoryIsDisplay) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }


                        // read model.plantHistory.getValue().isDisplay()
                        modelMHistoryModelPlantHistoryIsDisplayViewGONEViewVISIBLE = ((modelMHistoryModelPlantHistoryIsDisplay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Runs when timeIncreaseReduce changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.timeIncreaseReduce
                        modelMTimeIncreaseReduce = model.timeIncreaseReduce;
                    }
                    // Observed under id 2. Its current value, or null, is passed to the time
                    // picker further down.
                    updateLiveDataRegistration(2, modelMTimeIncreaseReduce);


                    if (modelMTimeIncreaseReduce != null) {
                        // read model.timeIncreaseReduce.getValue()
                        modelMTimeIncreaseReduceValue = modelMTimeIncreaseReduce.getValue();
                    }
            }
            // Runs when microStorage changed, the model was replaced, or everything was
            // invalidated.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.microStorage
                        modelMCurrentMicroStorageDevice = model.microStorage;
                    }
                    // Observed under id 3. Only the device value's data update time is taken from
                    // it.
                    updateLiveDataRegistration(3, modelMCurrentMicroStorageDevice);


                    if (modelMCurrentMicroStorageDevice != null) {
                        // read model.microStorage.getValue()
                        modelMCurrentMicroStorageDeviceValue = modelMCurrentMicroStorageDevice.getValue();
                    }


                    // A null device value leaves the text null, and that null is written to the
                    // view below.
                    if (modelMCurrentMicroStorageDeviceValue != null) {
                        // read model.microStorage.getValue().getDataUpdateTime()
                        modelMCurrentMicroStorageDeviceDataUpdateTime = modelMCurrentMicroStorageDeviceValue.getDataUpdateTime();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            // Views are written only after every value has been read, and each view is guarded by
            // the same mask that computed its value.
            this.timePickerBinding.setModel(modelMTimeIncreaseReduceValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The history layout is hidden or shown using the value computed in the 0x31 section.
            this.mPlantHistoryLayout.setVisibility(modelMHistoryModelPlantHistoryIsDisplayViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Sets the update time through the binding adapter, which accepts the null left by an
            // empty chain.
            TextViewBindingAdapter.setText(this.textTwentyTwo, modelMCurrentMicroStorageDeviceDataUpdateTime);
        }
        // Runs unconditionally, so any pending work in the included time picker, such as the model
        // set above, is carried out in this same pass.
        executeBindingsOn(timePickerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): plantHistory
        flag 1 (0x2L): timePickerBinding
        flag 2 (0x4L): timeIncreaseReduce
        flag 3 (0x8L): microStorage
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.plantHistory.getValue().isDisplay() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.plantHistory.getValue().isDisplay() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
