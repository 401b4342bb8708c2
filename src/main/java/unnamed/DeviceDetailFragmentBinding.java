/*
 * Binds the device detail screen's views to a DeviceViewModel. It fills the no-data panel, the
 * current-position and device-count texts, the previous/next switch visibility and the included
 * time picker's model. Three LiveData values of the model are observed through local field slots 0
 * to 2, and the included picker binding uses slot 3. Each change sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings takes and clears those bits under the lock, recomputes only
 * the values whose bits are set, writes them to the views and then flushes the included binding.
 * Setting a new model or calling invalidateAll marks every value dirty at once.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class DeviceDetailFragmentBinding extends DeviceFragmentBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for all 38 binding slots so mapBindings can place every view; the single include
        // sits inside the view in slot 6 (clDeviceInfo) and its binding goes into slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(38);
        sIncludes.setIncludes(6,
                new String[]{"include_radio_group_time_picker"},
                new int[]{8},
                new int[]{com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});
        // Views located only by resource id fill slots 9 to 37; slots 0 to 7 are tagged views that
        // the constructor reads directly, and slot 8 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.swipeLayout, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.nsv_container, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_device, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_update_time, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_power, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_device_power_progress, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power_unit, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power_title, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_today_yield, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield_title, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield_unit, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_total_yield, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield_title, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield_unit, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_settings, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_detail_parameters, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider, 28);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_settings, 29);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_time_summary, 30);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_chart_title, 31);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_chart_title, 32);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_title, 33);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.el_time_picker, 34);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 35);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 36);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_screen, 37);
    }

    /**
     * Views kept only by this class, taken from tagged slots 0, 3, 4, 6 and 7; the rest live in
     * the base class.
     */
    private final ConstraintLayout clRoot;
    private final LinearLayout llDeviceIndex;
    private final TextView tvCurrentIndex;
    private final ConstraintLayout clDeviceInfo;
    private final ConstraintLayout clNoData;

    /* dirty flag mapping
        0x1L: model.microDeviceHistory
        0x2L: model.microDeviceIndex
        0x4L: model.timeIncreaseReduce2
        0x8L: layoutTimeSelect
        0x10L: model
        0x20L: invalidateAll
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DeviceDetailFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 38-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations in executeBindings (0 history, 1 index, 2 time
        // range) plus 3 for the include, within the count of 4 passed to the super constructor;
        // any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelMMicroHistoryModel((MutableLiveData<PlantHistoryModel>) object, fieldId);
            case 1:
                return onChangeModelMCurrentMicroDeviceIndex((MutableLiveData<Integer>) object, fieldId);
            case 2:
                return onChangeModelMMicroTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) object, fieldId);
            case 3:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMMicroHistoryModel(MutableLiveData<PlantHistoryModel> ModelMMicroHistoryModel, int fieldId) {
        // fieldId 0 means the whole observed object changed; only then is bit 0x1 set, so the next
        // pass recomputes the no-data visibility.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMCurrentMicroDeviceIndex(MutableLiveData<Integer> ModelMCurrentMicroDeviceIndex, int fieldId) {
        // Same pattern for the device index LiveData, setting bit 0x2 so the position text is
        // recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMMicroTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> ModelMMicroTimeIncreaseReduce, int fieldId) {
        // Sets bit 0x4 so the time range value is handed again to the included picker.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding IncludeTimepicker, int fieldId) {
        // Sets bit 0x8 for the include; the picker itself is refreshed by the executeBindingsOn
        // call that ends every pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared in one locked step, so a change signalled while views are
        // being written sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeviceViewModel model = mModel;
        String modelCurrentMicroDeviceIndexIntP1 = null;
        int clNoDataVisibility = 0;
        String modelMicroDeviceCountString = null;
        TimeIncreaseReduceModel modelMMicroTimeIncreaseReduceGetValue = null;
        int deviceSwitchVisibility = 0;

        // 0x37 joins every bit that feeds a computed value (0x1, 0x2, 0x4, model 0x10,
        // invalidateAll 0x20); each inner mask adds 0x30 to its own source bit, so a new model or
        // invalidateAll recomputes all of them.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                LiveData<PlantHistoryModel> modelMicroHistoryModel = (model != null) ? model.microDeviceHistory : null;
                // Registering on every pass moves the observer to the current model's LiveData;
                // with a null model, null is registered and slot 0 stops observing.
                updateLiveDataRegistration(0, modelMicroHistoryModel);
                PlantHistoryModel modelMicroHistoryModelGetValue = (modelMicroHistoryModel != null) ? modelMicroHistoryModel.getValue() : null;
                // A missing model or value counts as not displayed, so clNoData is shown;
                // isDisplay() true gives GONE.
                boolean display = (modelMicroHistoryModelGetValue != null) ? modelMicroHistoryModelGetValue.isDisplay() : false;
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= display ? 0x200L : 0x100L;
                }
                clNoDataVisibility = display ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x32L) != 0) {
                LiveData<Integer> modelMCurrentMicroDeviceIndex = (model != null) ? model.microDeviceIndex : null;
                // safeUnbox turns a null index into 0, so a missing value shows "1"; an index of 2
                // shows "3".
                updateLiveDataRegistration(1, modelMCurrentMicroDeviceIndex);
                // shown as a 1-based position
                modelCurrentMicroDeviceIndexIntP1 = String.valueOf(ViewDataBinding.safeUnbox(
                        (modelMCurrentMicroDeviceIndex != null) ? modelMCurrentMicroDeviceIndex.getValue() : null) + 1);
            }

            if ((dirtyFlags & 0x30L) != 0) {
                // microDeviceCount is a plain field, not LiveData, so it is reread only when the
                // model is set or everything is invalidated (mask 0x30); changing it alone does
                // not refresh the views.
                int modelMicroDeviceCount = (model != null) ? model.microDeviceCount : 0;
                modelMicroDeviceCountString = String.valueOf(modelMicroDeviceCount);
                // A count of 0 or 1 is treated as a single device; a count of 3 gives the text "3"
                // and VISIBLE. INVISIBLE keeps the views' space in the layout, unlike GONE.
                boolean singleDevice = !(modelMicroDeviceCount > 1);
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= singleDevice ? 0x80L : 0x40L;
                }
                // the device switch is only visible with more than one device
                deviceSwitchVisibility = singleDevice ? View.INVISIBLE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<TimeIncreaseReduceModel> modelMicroTimeIncreaseReduce = (model != null) ? model.timeIncreaseReduce2 : null;
                updateLiveDataRegistration(2, modelMicroTimeIncreaseReduce);
                // With no LiveData the picker receives a null model.
                if (modelMicroTimeIncreaseReduce != null) {
                    modelMMicroTimeIncreaseReduceGetValue = modelMicroTimeIncreaseReduce.getValue();
                }
            }
        }

        // View writes use the same masks as the computations, so a view is touched only when its
        // value was recomputed in this pass.
        if ((dirtyFlags & 0x34L) != 0) {
            this.layoutTimeSelect.setModel(modelMMicroTimeIncreaseReduceGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivPrevious.setVisibility(deviceSwitchVisibility);
            this.ivNext.setVisibility(deviceSwitchVisibility);
            this.llDeviceIndex.setVisibility(deviceSwitchVisibility);
            TextViewBindingAdapter.setText(this.tvMicroDeviceCount, modelMicroDeviceCountString);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvCurrentIndex, modelCurrentMicroDeviceIndexIntP1);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.clNoData.setVisibility(clNoDataVisibility);
        }
        // Runs the included picker's pending bindings after its model was set above, so it
        // reflects the new time range in the same pass.
        ViewDataBinding.executeBindingsOn(layoutTimeSelect);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone is enough because every mask in executeBindings contains it; the included
            // binding is invalidated too so both rebind.
            mDirtyFlags = 0x20L;
        }
        layoutTimeSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts, since this binding flushes it from
        // executeBindings.
        if (layoutTimeSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private DeviceDetailFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots must follow the base constructor's parameter order; a wrong slot either
        // fails the cast or silently binds another view of the same type.
        super(bindingComponent, root, 4
            , (CirclePvPowerProgressView) bindings[14]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[26]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[22]
            , (ExpandableLayout) bindings[34]
            , (IncludeTimePickerBinding) bindings[8]
            , (ImageView) bindings[37]
            , (ImageView) bindings[33]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[36]
            , (LinearLayout) bindings[31]
            , (ConstraintLayout) bindings[30]
            , (NestedScrollView) bindings[10]
            , (RecyclerView) bindings[11]
            , (SwipeRefreshLayout) bindings[9]
            , (TextView) bindings[32]
            , (TextView) bindings[27]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[29]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (View) bindings[28]
            , (X5WebView) bindings[35]
            );
        // Links the included binding to this one so its rebind requests go through this binding.
        setContainedBinding(layoutTimeSelect);
        // Clears the tags mapBindings used to find the tagged views, for each view taken from
        // slots 0 to 7.
        this.ivPrevious.setTag(null);
        this.ivNext.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.llDeviceIndex = (LinearLayout) bindings[3];
        this.llDeviceIndex.setTag(null);
        this.tvCurrentIndex = (TextView) bindings[4];
        this.tvCurrentIndex.setTag(null);
        this.clDeviceInfo = (ConstraintLayout) bindings[6];
        this.clDeviceInfo.setTag(null);
        this.clNoData = (ConstraintLayout) bindings[7];
        this.clNoData.setTag(null);
        this.tvMicroDeviceCount.setTag(null);
        // Stores this binding on the root view so it can be found from the view later;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to the include too, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutTimeSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(DeviceViewModel Model) {
        // mModel lives in the base class; bit 0x10 makes the next pass reread every model value
        // and re-register all three LiveData slots.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Id 1 is the same id setVariable accepts, so observers of the model variable are notified
        // before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1, the model, is accepted; any other id returns false and leaves the binding
        // untouched, and a non-DeviceViewModel value fails the cast.
        if (1 == variableId) {
            setModel((DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
