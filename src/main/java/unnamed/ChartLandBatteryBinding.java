/*
 * Concrete data binding for the landscape battery-history chart. It watches three LiveData values
 * of ChartLandBatteryViewModel (loading state, chart settings, history) plus an included
 * time-picker binding, and each one has its own observer slot. A change in any slot ORs a bit into
 * mDirtyFlags. executeBindings then takes a snapshot of the flags and only reads and applies the
 * values whose bits are set. Bit 0x1 is loading, 0x2 the time picker, 0x4 chart settings, 0x8
 * history, 0x10 a new model, and 0x20 invalidateAll. Flag updates are synchronized on this, so
 * observers can mark changes while a rebind runs.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandBatteryViewModel;
import androidx.lifecycle.MutableLiveData;

public class ChartLandBatteryBinding extends ActivityChartLandBatteryBinding {

    /**
     * Tells mapBindings that the view at index 1 holds the include_radio_group_time_picker layout.
     * Its binding is stored at index 4 of the 10-slot array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 5 to 9, so mapBindings can find these views by id rather than
     * by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mainLayout;
    /**
     * Starts with all bits set, but the constructor's invalidateAll call replaces this with 0x20.
     */
    private final ConstraintLayout batteryHistoryContainer;private long mDirtyFlags = -1L;

    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"include_radio_group_time_picker"}, new int[]{4}, new int[]{com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_back, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_screen, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.pb_progress, 9);
    }
    
    public ChartLandBatteryBinding(DataBindingComponent component, View root) {
        // mapBindings walks the view tree and fills an array of 10 entries. The private
        // constructor below then takes each view from its slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }
    
    /**
     * Each handler returns true only for fieldId 0, the change of the whole observed object. A
     * true result lets the base class request a rebind.
     */
    private boolean onChangeIncludeTimepicker(final IncludeTimePickerBinding includeBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeModelMBatteryHistoryModel(final MutableLiveData<PlantHistoryModel> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeModelMQueryStatus(final MutableLiveData<Boolean> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    private boolean onChangeModelMTimeIncreaseReduce(final MutableLiveData<TimeIncreaseReduceModel> observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Only the values whose bits appear in the snapshot are re-read. For example, a history-only
     * change gives flags 0x8. That matches 0x3D and 0x38 but not 0x31 or 0x34, so only the history
     * container's visibility is written.
     */
    @Override
    protected void executeBindings() {
        final int loadingVisibility;
        final int historyContainerVisibility;
        long dirtyFlags = 0L;
        TimeIncreaseReduceModel chartSettings = null;
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets its bit again and causes another pass, so it is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }
        final ChartLandBatteryViewModel viewModel = this.model;
        PlantHistoryModel plantHistoryModel;
        // 0x3D covers every source except the time-picker bit 0x2. A time-picker-only change
        // therefore skips straight to executeBindingsOn below.
        if ((0x3DL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x31L) != 0x0L) {
                LiveData<Boolean> liveData;
                if (viewModel != null) {
                    liveData = viewModel.loadingLiveData;
                }
                else {
                    liveData = null;
                }
                // Registers the current LiveData in slot 0, replacing the earlier one. Passing
                // null when there is no model just drops the observation.
                this.updateLiveDataRegistration(0, liveData);
                Boolean value;
                if (liveData != null) {
                    value = liveData.getValue();
                }
                else {
                    value = null;
                }
                // A missing model or an unset value unboxes to false, which hides the loading
                // layout.
                final boolean loading = ViewDataBinding.safeUnbox(value);
                if ((dirtyFlags & 0x31L) != 0x0L) {
                    if (loading) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // View.VISIBLE while loading, View.GONE otherwise.
                if (loading) {
                    loadingVisibility = View.VISIBLE;
                }
                else {
                    loadingVisibility = View.GONE;
                }
            }
            else {
                // This default is never applied, because the 0x31 check at the end fails whenever
                // this branch runs.
                loadingVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0x0L) {
                LiveData<TimeIncreaseReduceModel> liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.chartSettingsLiveData;
                }
                else {
                    liveData2 = null;
                }
                // Slot 2 matches case 2 in onFieldChange. Later changes to the chart settings mark
                // bit 0x4.
                this.updateLiveDataRegistration(2, liveData2);
                if (liveData2 != null) {
                    chartSettings = liveData2.getValue();
                }
            }
            if ((dirtyFlags & 0x38L) != 0x0L) {
                LiveData<PlantHistoryModel> liveData3;
                if (viewModel != null) {
                    liveData3 = viewModel.historyLiveData;
                }
                else {
                    liveData3 = null;
                }
                // Slot 3 matches case 3 in onFieldChange. History updates mark bit 0x8.
                this.updateLiveDataRegistration(3, liveData3);
                if (liveData3 != null) {
                    plantHistoryModel = liveData3.getValue();
                }
                else {
                    plantHistoryModel = null;
                }
                boolean display;
                if (plantHistoryModel != null) {
                    display = plantHistoryModel.isDisplay();
                }
                else {
                    display = false;
                }
                if ((dirtyFlags & 0x38L) != 0x0L) {
                    if (display) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The container is hidden when the history reports display as true, and shown when
                // it is false or the history is null.
                if (display) {
                    historyContainerVisibility = View.GONE;
                }
                else {
                    historyContainerVisibility = View.VISIBLE;
                }
            }
            else {
                historyContainerVisibility = View.VISIBLE;
            }
        }
        else {
            loadingVisibility = View.VISIBLE;
            historyContainerVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // Hands the settings to the included time picker. When the LiveData or the model is
            // absent, this is null.
            this.layoutTimeSelect.setModel(chartSettings);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            this.batteryHistoryContainer.setVisibility(historyContainerVisibility);
        }
        // Always runs, so the included binding applies its own pending changes even when nothing
        // of this binding's own changed.
        ViewDataBinding.executeBindingsOn(this.layoutTimeSelect);
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.layoutTimeSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of all three masks, so the next pass re-reads every LiveData.
            this.mDirtyFlags = 32L;
        }
        // The included binding is invalidated as well, so its views are refreshed in the same
        // pass.
        this.layoutTimeSelect.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The local field ids match the slots used by updateLiveDataRegistration and
        // setContainedBinding. Slot 1 is the included time picker.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 3: {
                return this.onChangeModelMBatteryHistoryModel((MutableLiveData)object, fieldId);
            }
            case 2: {
                return this.onChangeModelMTimeIncreaseReduce((MutableLiveData)object, fieldId);
            }
            case 1: {
                return this.onChangeIncludeTimepicker((IncludeTimePickerBinding)object, fieldId);
            }
            case 0: {
                return this.onChangeModelMQueryStatus((MutableLiveData)object, fieldId);
            }
        }
    }
    
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner, so the included binding's LiveData observers follow the same
        // lifecycle.
        this.layoutTimeSelect.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public void setModel(final ChartLandBatteryViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            // Bit 0x10 is part of all three masks, so a new model re-registers and re-reads every
            // LiveData.
            this.mDirtyFlags |= 0x10L;
        }
        // Property id 1 is the same id that setVariable accepts for the model.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id returns false so the caller knows it was not
        // set.
        if (1 == variableId) {
            this.setModel((ChartLandBatteryViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private ChartLandBatteryBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The indices follow the mapBindings layout: 1 is the root layout, 4 the included
        // time-picker binding, and 5 to 9 the id-mapped views. The 4 reserves observer slots 0 to
        // 3.
        super(dataBindingComponent, view, 4, null, (View)array[1], (IncludeTimePickerBinding)array[4], (AppCompatImageView)array[5], (ImageView)array[8], (AppCompatImageView)array[6], (LinearLayout)array[3], (ProgressBar)array[9], null, null, null, (X5WebView)array[7]);
        // Clears the binding tags that mapBindings used to find these views.
        this.rootLayout.setTag((Object)null);
        // Registers the included binding as a contained binding, which is how its changes reach
        // onFieldChange with local id 1.
        this.setContainedBinding(this.layoutTimeSelect);
        this.loadingLayout.setTag((Object)null);
        this.mainLayout = (ConstraintLayout)array[0];
        this.mainLayout.setTag((Object)null);
        this.batteryHistoryContainer = (ConstraintLayout)array[2];
        this.batteryHistoryContainer.setTag((Object)null);
        this.setRootTag(view);
        // Replaces the initial all-ones flags with 0x20 and schedules the first full bind.
        this.invalidateAll();
    }
}
