/*
 * Binds a device screen layout to a DeviceViewModel. The device count, current device index, a
 * history model and a time-range model drive arrow visibility, the count and index text, a panel's
 * visibility and an included time picker. Changes are tracked as bits in mDirtyFlags: setModel,
 * invalidateAll and the LiveData change callbacks set bits, and executeBindings takes and clears
 * them under the lock. It then reads only the model values whose bits are set and updates only the
 * views tied to them. The three LiveData fields are registered by slot during executeBindings, so
 * their changes come back through onFieldChange.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.lifecycle.MutableLiveData;

public class DeviceFragmentBinding extends FragmentDeviceInverterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 42 binding slots in all; the view in slot 6 contains the time picker include,
        // whose binding is stored in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        sIncludes.setIncludes(6, new String[]{"include_radio_group_time_picker"},
                new int[]{8}, new int[]{R.layout.include_radio_group_time_picker});
        // Views known only by resource id are mapped to slots 9 to 41; slots 0 to 7 are tagged
        // views that this class or its parent holds directly.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 9);
        sViewsWithIds.put(R.id.nsv_container, 10);
        sViewsWithIds.put(R.id.rv_device, 11);
        sViewsWithIds.put(R.id.tv_update_time, 12);
        sViewsWithIds.put(R.id.cl_power, 13);
        sViewsWithIds.put(R.id.cl_device_power_progress, 14);
        sViewsWithIds.put(R.id.tv_device_power, 15);
        sViewsWithIds.put(R.id.tv_device_power_unit, 16);
        sViewsWithIds.put(R.id.tv_device_power_title, 17);
        sViewsWithIds.put(R.id.cl_today_yield, 18);
        sViewsWithIds.put(R.id.tv_today_yield_title, 19);
        sViewsWithIds.put(R.id.tv_today_yield, 20);
        sViewsWithIds.put(R.id.tv_today_yield_unit, 21);
        sViewsWithIds.put(R.id.cl_total_yield, 22);
        sViewsWithIds.put(R.id.tv_total_yield_title, 23);
        sViewsWithIds.put(R.id.tv_total_yield, 24);
        sViewsWithIds.put(R.id.tv_total_yield_unit, 25);
        sViewsWithIds.put(R.id.tv_sn_title, 26);
        sViewsWithIds.put(R.id.tv_device_sn, 27);
        sViewsWithIds.put(R.id.iv_copy_sn, 28);
        sViewsWithIds.put(R.id.tv_more, 29);
        sViewsWithIds.put(R.id.cl_settings, 30);
        sViewsWithIds.put(R.id.tv_detail_parameters, 31);
        sViewsWithIds.put(R.id.view_divider, 32);
        sViewsWithIds.put(R.id.tv_settings, 33);
        sViewsWithIds.put(R.id.ll_time_summary, 34);
        sViewsWithIds.put(R.id.ll_chart_title, 35);
        sViewsWithIds.put(R.id.tv_chart_title, 36);
        sViewsWithIds.put(R.id.iv_chart_title, 37);
        sViewsWithIds.put(R.id.el_time_picker, 38);
        sViewsWithIds.put(R.id.web_chart, 39);
        sViewsWithIds.put(R.id.iv_no_data, 40);
        sViewsWithIds.put(R.id.iv_chart_screen, 41);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ConstraintLayout mboundView6;
    @NonNull
    private final ConstraintLayout mboundView7;
    @NonNull
    private final LinearLayout linearLayout;
    @NonNull
    private final TextView titleText;
    /**
     * Bit meanings are 0x1 time picker include, 0x2 device index, 0x4 history, 0x8 time range,
     * 0x10 model and 0x20 full rebind. Bits 0x40 to 0x200 only record which branch a condition
     * took. The constructor's invalidateAll replaces the initial all-ones value with 0x20.
     */
    private long mDirtyFlags = -1L;

    public DeviceFragmentBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // mapBindings walks the view tree once and fills the 42-slot array that the private
        // constructor reads.
        this(_bindingComponent, _root, mapBindings(_bindingComponent,
                _root, 42, sIncludes, sViewsWithIds));
    }

    private DeviceFragmentBinding(DataBindingComponent _bindingComponent, @NonNull View _root,
                                  @NonNull Object[] _bindings) {
        // The 4 is the number of observed local fields, matching slots 0 to 3 in onFieldChange.
        super(_bindingComponent, _root, 4, (CirclePvPowerProgressView) _bindings[14], (ConstraintLayout) _bindings[13], (ConstraintLayout) _bindings[30], (ConstraintLayout) _bindings[18], (ConstraintLayout) _bindings[22], (ExpandableLayout) _bindings[38], (IncludeTimePickerBinding) _bindings[8], (ImageView) _bindings[41], (ImageView) _bindings[37], (ImageView) _bindings[28], (ImageView) _bindings[1], (ImageView) _bindings[2], (ImageView) _bindings[40], (LinearLayout) _bindings[35], (ConstraintLayout) _bindings[34], (NestedScrollView) _bindings[10], (RecyclerView) _bindings[11], (SwipeRefreshLayout) _bindings[9], (TextView) _bindings[36], (TextView) _bindings[31], (TextView) _bindings[5], (TextView) _bindings[15], (TextView) _bindings[17], (TextView) _bindings[16], (TextView) _bindings[27], (TextView) _bindings[29], (TextView) _bindings[33], (TextView) _bindings[26], (TextView) _bindings[20], (TextView) _bindings[19], (TextView) _bindings[21], (TextView) _bindings[24], (TextView) _bindings[23], (TextView) _bindings[25], (TextView) _bindings[12], (View) _bindings[32], (X5WebView) _bindings[39]);
        // Links the included time picker binding to this one so it is bound along with it.
        setContainedBinding(this.timeRangeLayout);
        // The tags used to locate views during mapping are cleared once the views are captured.
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.mboundView6 = (ConstraintLayout) _bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ConstraintLayout) _bindings[7];
        this.mboundView7.setTag(null);
        this.linearLayout = (LinearLayout) _bindings[3];
        this.linearLayout.setTag(null);
        this.titleText = (TextView) _bindings[4];
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.textCount.setTag(null);
        setRootTag(_root);
        // Schedules the first full bind.
        invalidateAll();
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding binding, int fieldId) {
        // Only fieldId 0, a change of the whole observed object, marks the flag; other ids are
        // reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMCurrentInverterDeviceIndex(MutableLiveData<Integer> modelMCurrentInverterDeviceIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMInverterHistoryModel(MutableLiveData<PlantHistoryModel> modelMInverterHistoryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMInverterTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> modelMInverterTimeIncreaseReduce, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int countValue = 0;
        TimeIncreaseReduceModel timeIncreaseReduceModel = null;
        String modelMInverterCount = null;
        // Flags are copied and cleared together under the lock, so a change arriving mid-bind sets
        // fresh bits for another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MutableLiveData<Integer> modelMCurrentInverterDeviceIndexLiveData = null;
        DeviceViewModel model = this.model;
        PlantHistoryModel modelMInverterHistoryModelValue = null;
        MutableLiveData<PlantHistoryModel> modelMInverterHistoryModelLiveData = null;
        MutableLiveData<TimeIncreaseReduceModel> modelMInverterTimeIncreaseReduceLiveData = null;
        boolean modelMInverterHistoryModelIsDisplay = false;
        boolean modelMInverterCountLessEqualOne = false;
        int modelMInverterHistoryModelIsDisplayViewGONEViewVISIBLE = 0;
        int modelInverterCountValue = 0;
        Integer modelMCurrentInverterDeviceIndex = null;
        int modelMCurrentInverterDeviceIndexPlusOne = 0;

        // 0x3e covers every bit except the time picker bit, which needs no model reads and is
        // handled only by executeBindingsOn at the end.
        if ((0x3eL & dirtyFlags) != 0) {


            // The device count is a plain field, not LiveData, so only a model change or a full
            // rebind can make it stale.
            if ((dirtyFlags & 0x30L) != 0) {

                if (model != null) {
                    // read model.deviceCount
                    modelInverterCountValue = model.deviceCount;
                }
                // A null model leaves the count at 0, giving the text "0".
                modelMInverterCount = String.valueOf(modelInverterCountValue);


                if ((dirtyFlags & 0x30L) != 0) {
                    // read model.deviceCount <= 1
                    modelMInverterCountLessEqualOne = modelInverterCountValue <= 1;
                    if ((dirtyFlags & 0x30L) != 0) {
                        if (modelMInverterCountLessEqualOne) {
                            dirtyFlags |= 0x200L;
                        } else {
                            dirtyFlags |= 0x100L;
                        }
                    }


                    // For example, inverterCount 1
                    // hides the device arrows but keeps their space, while 3 shows them and
                    // textCount reads "3". A null model counts as 0 and also hides them.
                    countValue = ((modelMInverterCountLessEqualOne) ? (View.INVISIBLE) : (View.VISIBLE));
                }
            }
            // For example, deviceIndex holding 2 makes the title "3", while a null LiveData or
            // null value unboxes to 0 and shows "1".
            if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.deviceIndex
                    modelMCurrentInverterDeviceIndexLiveData = model.deviceIndex;
                }
                // Registering under slot 1 makes this LiveData's updates arrive as onFieldChange
                // case 1, which sets bit 0x2.
                updateLiveDataRegistration(1, modelMCurrentInverterDeviceIndexLiveData);


                if (modelMCurrentInverterDeviceIndexLiveData != null) {
                    // read model.deviceIndex.getValue()
                    modelMCurrentInverterDeviceIndex = modelMCurrentInverterDeviceIndexLiveData.getValue();
                }
                // read model.deviceIndex.getValue() + 1
                modelMCurrentInverterDeviceIndexPlusOne = safeUnbox(modelMCurrentInverterDeviceIndex) + (1);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (model != null) {
                    // read model.deviceHistoryRaw
                    modelMInverterHistoryModelLiveData = model.deviceHistoryRaw;
                }
                // Slot 2 matches onFieldChange case 2, which sets bit 0x4.
                updateLiveDataRegistration(2, modelMInverterHistoryModelLiveData);


                if (modelMInverterHistoryModelLiveData != null) {
                    // read model.deviceHistoryRaw.getValue()
                    modelMInverterHistoryModelValue = modelMInverterHistoryModelLiveData.getValue();
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (modelMInverterHistoryModelValue != null) {
                        // read model.deviceHistoryRaw.getValue().isDisplay()
                        modelMInverterHistoryModelIsDisplay = modelMInverterHistoryModelValue.isDisplay();
                    }
                    if ((dirtyFlags & 0x34L) != 0) {
                        if (modelMInverterHistoryModelIsDisplay) {
                            dirtyFlags |= 0x80L;
                        } else {
                            dirtyFlags |= 0x40L;
                        }
                    }


                    // isDisplay true hides mboundView7 entirely (GONE); false, or a missing
                    // history value, shows it.
                    modelMInverterHistoryModelIsDisplayViewGONEViewVISIBLE = ((modelMInverterHistoryModelIsDisplay) ? (View.GONE) : (View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.timeIncreaseReduce1
                    modelMInverterTimeIncreaseReduceLiveData = model.timeIncreaseReduce1;
                }
                // Slot 3 matches onFieldChange case 3; the value read here, possibly null, is
                // passed to the included time picker.
                updateLiveDataRegistration(3, modelMInverterTimeIncreaseReduceLiveData);


                if (modelMInverterTimeIncreaseReduceLiveData != null) {
                    // read model.timeIncreaseReduce1.getValue()
                    timeIncreaseReduceModel = modelMInverterTimeIncreaseReduceLiveData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            this.timeRangeLayout.setModel(timeIncreaseReduceModel);
        }
        // The arrows and their container share one visibility, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x30L) != 0) {

            this.prevButton.setVisibility(countValue);
            this.nextButton.setVisibility(countValue);
            this.linearLayout.setVisibility(countValue);
            TextViewBindingAdapter.setText(this.textCount, modelMInverterCount);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, String.valueOf(modelMCurrentInverterDeviceIndexPlusOne));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView7.setVisibility(modelMInverterHistoryModelIsDisplayViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work on every pass, since its own changes set only
        // bit 0x1 here.
        executeBindingsOn(timeRangeLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if either this binding or the included one has any.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (timeRangeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which every mask in executeBindings includes; the
            // include is invalidated separately.
            mDirtyFlags = 0x20L;
        }
        timeRangeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration slots used in executeBindings; unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 1:
                return onChangeModelMCurrentInverterDeviceIndex((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeModelMInverterHistoryModel((MutableLiveData<PlantHistoryModel>) object, fieldId);
            case 3:
                return onChangeModelMInverterTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so that the include's LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        timeRangeLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(@Nullable DeviceViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x10 makes every model-dependent branch re-read its values on the next bind.
            this.mDirtyFlags |= 0x10L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 1 is handled; any other id returns false so callers can tell that
        // nothing was set.
        if (1 == variableId) {
            setModel((DeviceViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
