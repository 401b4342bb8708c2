/*
 * Binds a DeviceViewModel to a battery device screen through Android data binding, including a
 * nested time picker binding. Setting the model or invalidating sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then reads and clears those bits, reads the model's battery
 * count and three LiveData values, and updates only the views whose bits are set. LiveData changes
 * come back through onFieldChange, which routes each registration id to an onChange method that
 * sets that source's bit. The nested binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.lifecycle.MutableLiveData;

public class DeviceBatteryBinding extends FragmentDeviceBatteryUsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout clRoot;
    private final LinearLayout llChartTitle;
    private final TextView tvBackupRemaining;
    private final ConstraintLayout clCurrentPower;
    private final ConstraintLayout clChartSection;
    /**
     * Bit 1 marks the time change LiveData, 2 the battery history, 4 the battery index, 8 the
     * included time picker, 16 a newly set model and 32 a full invalidation. Every read and write
     * of this field is guarded by synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        // Slot 6 of the 40-slot binding array holds the layout that includes the time picker, and
        // the included layout's binding goes into slot 8.
        sIncludes.setIncludes(6, new String[]{"include_radio_group_time_picker"}, new int[]{8}, new int[]{R.layout.include_radio_group_time_picker});
        sViewsWithIds = new SparseIntArray();
        // Plain view ids are mapped to slots 9 to 39, which the private constructor casts by
        // index.
        sViewsWithIds.put(R.id.swipeLayout, 9);
        sViewsWithIds.put(R.id.nsv_container, 10);
        sViewsWithIds.put(R.id.rv_device, 11);
        sViewsWithIds.put(R.id.tv_update_time, 12);
        sViewsWithIds.put(R.id.cl_power, 13);
        sViewsWithIds.put(R.id.iv_soc_container, 14);
        sViewsWithIds.put(R.id.iv_soc, 15);
        sViewsWithIds.put(R.id.tv_soc, 16);
        sViewsWithIds.put(R.id.tv_soc_unit, 17);
        sViewsWithIds.put(R.id.tv_battery_status, 18);
        sViewsWithIds.put(R.id.cl_current_power, 19);
        sViewsWithIds.put(R.id.tv_current_power_title, 20);
        sViewsWithIds.put(R.id.tv_current_power, 21);
        sViewsWithIds.put(R.id.tv_current_power_unit, 22);
        sViewsWithIds.put(R.id.cl_temperature, 23);
        sViewsWithIds.put(R.id.tv_temperature_title, 24);
        sViewsWithIds.put(R.id.tv_temperature, 25);
        sViewsWithIds.put(R.id.tv_temperature_unit, 26);
        sViewsWithIds.put(R.id.cl_info, 27);
        sViewsWithIds.put(R.id.tv_detail_parameters, 28);
        sViewsWithIds.put(R.id.view_divider2, 29);
        sViewsWithIds.put(R.id.tv_backup_remaining, 30);
        sViewsWithIds.put(R.id.view_divider3, 31);
        sViewsWithIds.put(R.id.ll_time_summary, 32);
        sViewsWithIds.put(R.id.ll_chart_title, 33);
        sViewsWithIds.put(R.id.tv_chart_title, 34);
        sViewsWithIds.put(R.id.iv_chart_title, 35);
        sViewsWithIds.put(R.id.el_time_picker, 36);
        sViewsWithIds.put(R.id.web_chart, 37);
        sViewsWithIds.put(R.id.iv_no_data, 38);
        sViewsWithIds.put(R.id.iv_chart_screen, 39);
    }

    public DeviceBatteryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 40-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }

    private DeviceBatteryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable ids, 0 to 3, that onFieldChange handles. The
        // arguments are taken from the array purely by position, so each slot must match the
        // superclass parameter at the same place.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[27], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[23], (ExpandableLayout) bindings[36], (IncludeTimePickerBinding) bindings[8], (ImageView) bindings[39], (ImageView) bindings[35], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[38], (ImageView) bindings[15], (ImageView) bindings[14], (LinearLayout) bindings[33], (ConstraintLayout) bindings[32], (NestedScrollView) bindings[10], (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[9], (TextView) bindings[30], (TextView) bindings[18], (TextView) bindings[34], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[22], (TextView) bindings[28], (TextView) bindings[5], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[25], (TextView) bindings[24], (TextView) bindings[26], (TextView) bindings[12], (View) bindings[29], (View) bindings[31], (X5WebView) bindings[37]);
        // invalidateAll below overwrites this with 32, and every update mask in executeBindings
        // includes bit 32, so the first pass runs every branch.
        this.mDirtyFlags = -1L;
        // Makes the included time picker binding a child of this binding.
        setContainedBinding(this.contentBinding);
        // Clearing the tags removes the markers that data binding used to locate these views.
        this.imageView3.setTag(null);
        this.imageView4.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.llChartTitle = (LinearLayout) bindings[3];
        this.llChartTitle.setTag(null);
        this.tvBackupRemaining = (TextView) bindings[4];
        this.tvBackupRemaining.setTag(null);
        this.clCurrentPower = (ConstraintLayout) bindings[6];
        this.clCurrentPower.setTag(null);
        this.clChartSection = (ConstraintLayout) bindings[7];
        this.clChartSection.setTag(null);
        this.textView8.setTag(null);
        // Links the root view to this binding so data binding can find the binding again from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeTimePickerBinding, int fieldId) {
        // Field id 0 means the whole observed object changed. Other ids return false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelMBatteryHistoryModel(MutableLiveData<PlantHistoryModel> modelMBatteryHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 2 makes the next pass reread the history and recompute the chart section
                // visibility.
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelMBatteryTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> modelMBatteryTimeIncreaseReduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 1 makes the next pass pass a fresh value to the included picker.
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModelMCurrentBatteryDeviceIndex(MutableLiveData<Integer> modelMCurrentBatteryDeviceIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Bit 4 makes the next pass rewrite the backup remaining label.
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and causes another rebind.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DeviceViewModel model = this.model;

        int batteryCountVisibility;
        String tvBackupRemainingInt;
        int clChartSectionPlantHistoryModelValue;
        String txt;
        TimeIncreaseReduceModel timeIncreaseReduceModelMBatteryTimeIncreaseReduceValue4Value;

        // 0x37 covers bits 1, 2, 4, 16 and 32, which are all the sources these branches read. The
        // included binding's bit 8 is not among them.
        if ((0x37L & dirtyFlags) != 0) {
            // batteryCount is a plain field, not LiveData, so it is reread only when the model is
            // set (16) or everything is invalidated (32).
            long batteryCountFlags = dirtyFlags & 0x30L;
            if (batteryCountFlags != 0) {
                int batteryCount;
                if (model != null) {
                    batteryCount = model.batteryCount;
                }
                else {
                    // A null model counts as zero batteries, which gives the text "0" and hides
                    // the switcher.
                    batteryCount = 0;
                }
                txt = String.valueOf(batteryCount);

                boolean singleBattery = batteryCount <= 1;
                if (batteryCountFlags != 0) {
                    if (singleBattery) {
                        // Bits 64 to 512 are set only in the local copy to record which branch was
                        // taken. No later mask in this method tests them.
                        dirtyFlags |= 128L;
                    }
                    else {
                        dirtyFlags |= 64L;
                    }
                }
                // The battery switcher is only shown when there is more than one battery
                if (singleBattery) {
                    batteryCountVisibility = View.INVISIBLE;
                }
                else {
                    batteryCountVisibility = View.VISIBLE;
                }
            }
            else {
                // These defaults never reach the views, because the matching 0x30 check below is
                // false on this path.
                batteryCountVisibility = View.VISIBLE;
                txt = null;
            }

            if ((dirtyFlags & 0x31L) != 0) {
                LiveData modelMBatteryTimeIncreaseReduce4;
                if (model != null) {
                    modelMBatteryTimeIncreaseReduce4 = model.timeIncreaseReduce4;
                }
                else {
                    modelMBatteryTimeIncreaseReduce4 = null;
                }
                // Observes the model's LiveData under id 0 and replaces any LiveData observed
                // earlier under that id. With a null model the observation is dropped.
                updateLiveDataRegistration(0, modelMBatteryTimeIncreaseReduce4);

                if (modelMBatteryTimeIncreaseReduce4 != null) {
                    timeIncreaseReduceModelMBatteryTimeIncreaseReduceValue4Value = (TimeIncreaseReduceModel) modelMBatteryTimeIncreaseReduce4.getValue();
                }
                else {
                    timeIncreaseReduceModelMBatteryTimeIncreaseReduceValue4Value = null;
                }
            }
            else {
                timeIncreaseReduceModelMBatteryTimeIncreaseReduceValue4Value = null;
            }

            long batteryHistoryFlags = dirtyFlags & 0x32L;
            if (batteryHistoryFlags != 0) {
                LiveData modelMBatteryHistory;
                if (model != null) {
                    modelMBatteryHistory = model.batteryHistory;
                }
                else {
                    modelMBatteryHistory = null;
                }
                // Registration id 1 is the one onFieldChange routes to the history handler.
                updateLiveDataRegistration(1, modelMBatteryHistory);

                PlantHistoryModel plantHistoryModel;
                if (modelMBatteryHistory != null) {
                    plantHistoryModel = (PlantHistoryModel) modelMBatteryHistory.getValue();
                }
                else {
                    plantHistoryModel = null;
                }

                boolean display;
                // A missing history value counts as not displayed, which leaves the chart section
                // visible.
                if (plantHistoryModel != null) {
                    display = plantHistoryModel.isDisplay();
                }
                else {
                    display = false;
                }

                if (batteryHistoryFlags != 0) {
                    if (display) {
                        dirtyFlags |= 512L;
                    }
                    else {
                        dirtyFlags |= 256L;
                    }
                }
                // When the history's display flag is true the chart section is removed from the
                // layout, and otherwise it is shown.
                if (display) {
                    clChartSectionPlantHistoryModelValue = View.GONE;
                }
                else {
                    clChartSectionPlantHistoryModelValue = View.VISIBLE;
                }
            }
            else {
                clChartSectionPlantHistoryModelValue = View.VISIBLE;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData modelMCurrentBatteryDeviceIndex;
                if (model != null) {
                    modelMCurrentBatteryDeviceIndex = model.batteryIndex;
                }
                else {
                    modelMCurrentBatteryDeviceIndex = null;
                }
                // Registration id 2 is the one onFieldChange routes to the battery index handler.
                updateLiveDataRegistration(2, modelMCurrentBatteryDeviceIndex);

                // safeUnbox turns a null index into 0, and the label shows index plus one. For
                // example, no value gives "1" and index 2 gives "3".
                tvBackupRemainingInt = String.valueOf(ViewDataBinding.safeUnbox(modelMCurrentBatteryDeviceIndex != null ? (Integer) modelMCurrentBatteryDeviceIndex.getValue() : null) + 1);
            }
            else {
                tvBackupRemainingInt = null;
            }
        }
        else {
            // Reached when only bit 8 is set. No model-driven view is touched, and only the
            // included binding is executed below.
            txt = null;
            batteryCountVisibility = View.VISIBLE;
            tvBackupRemainingInt = null;
            clChartSectionPlantHistoryModelValue = View.VISIBLE;
            timeIncreaseReduceModelMBatteryTimeIncreaseReduceValue4Value = null;
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Passes the current time change value to the included picker, which may be null when
            // the model or its value is absent.
            this.contentBinding.setModel(timeIncreaseReduceModelMBatteryTimeIncreaseReduceValue4Value);
        }
        if ((0x30L & dirtyFlags) != 0) {
            // The two images, the chart title row and the count text all change together because
            // each depends only on batteryCount.
            this.imageView3.setVisibility(batteryCountVisibility);
            this.imageView4.setVisibility(batteryCountVisibility);
            this.llChartTitle.setVisibility(batteryCountVisibility);
            TextViewBindingAdapter.setText(this.textView8, txt);
        }
        if ((0x34L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvBackupRemaining, tvBackupRemainingInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.clChartSection.setVisibility(clChartSectionPlantHistoryModelValue);
        }
        // Always runs the included binding's pending work, even when none of this binding's bits
        // were set.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has dirty bits or the included binding still
            // has work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. Earlier bits are replaced by bit 32, which every
            // update mask in executeBindings includes.
            this.mDirtyFlags = 32L;
        }
        // Invalidates the nested binding too, so both rebind together on the next pass.
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the LiveData registrations made in executeBindings, and id 3 is the
        // included time picker binding. Unknown ids return false.
        switch(localFieldId){
            case 1:
                return onChangeModelMBatteryHistoryModel((MutableLiveData)object, fieldId);
            case 0:
                return onChangeModelMBatteryTimeIncreaseReduce((MutableLiveData)object, fieldId);
            case 3:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding)object, fieldId);
            case 2:
                return onChangeModelMCurrentBatteryDeviceIndex((MutableLiveData)object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included binding observe its own LiveData under the same
        // lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(DeviceViewModel model) {
        this.model = model;
        synchronized(this) {
            // Bit 16 makes the next pass reread every model-derived value and register all three
            // LiveData sources again.
            this.mDirtyFlags |= 0x10L;
        }
        // 1 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 1 is known. Any other id returns false without changing any state.
        if (1 != variableId) {
            variableSet = false;
        } else {
            setModel((DeviceViewModel) value);
        }
        return variableSet;
    }
}
