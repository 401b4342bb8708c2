/*
 * Keeps the micro panel details screen in step with its MicroPanelDetailsViewModel. It watches the
 * view model's panel history and time increase/reduce LiveData and turns each change into a dirty
 * bit. executeBindings later reads those bits and updates only the views they affect. Bits 1, 2,
 * 4, 8 and 16 stand for the increase-show, history, reduce-show, time-model and select-time
 * LiveData; 32 marks a new model and 64 a full refresh. onFieldChange and setModel set bits under
 * the object lock, and requestRebind schedules the pass that takes and clears them.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.MicroPanelDetailsViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class MicroPanelDetailsBinding2 extends MicroPanelDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the array built by mapBindings. Slots 5 to 20 are views found
     * by id; slots 0 to 4 are not listed and are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized(this) blocks. It is -1 right after construction,
     * until invalidateAll replaces it with 64.
     */
    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    private final ConstraintLayout displayLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.ll_time_increase_reduce, 6);
        sViewsWithIds.put(R.id.web_chart, 7);
        sViewsWithIds.put(R.id.iv_no_data, 8);
        sViewsWithIds.put(R.id.iv_chart_screen, 9);
        sViewsWithIds.put(R.id.tv_associate_micro_title, 10);
        sViewsWithIds.put(R.id.tv_associate_micro, 11);
        sViewsWithIds.put(R.id.view_divider_1, 12);
        sViewsWithIds.put(R.id.tv_network_status_title, 13);
        sViewsWithIds.put(R.id.iv_network_status, 14);
        sViewsWithIds.put(R.id.view_divider_2, 15);
        sViewsWithIds.put(R.id.tv_location_title, 16);
        sViewsWithIds.put(R.id.tv_location, 17);
        sViewsWithIds.put(R.id.view_divider_3, 18);
        sViewsWithIds.put(R.id.tv_inclination_title, 19);
        sViewsWithIds.put(R.id.tv_inclination, 20);
    }

    public MicroPanelDetailsBinding2(DataBindingComponent bindingComponent, View view) {
        // Maps all 21 views of the layout into an array indexed as in sViewsWithIds, then hands
        // that array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    /**
     * Only fieldId 0, a change of the whole LiveData value, is handled: it sets bit 2 and returns
     * true so a rebind is scheduled. Any other id returns false and changes nothing.
     */
    private boolean onChangeModelMHistoryModel(MutableLiveData<PlantHistoryModel> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same rule; bit 8 makes executeBindings re-read the whole time model and all three of its
     * inner LiveData.
     */
    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same rule; bit 1 refreshes only the increase image.
     */
    private boolean onChangeModelMTimeIncreaseReduceIncreaseShow(MutableLiveData<Boolean> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule; bit 4 refreshes only the reduce image.
     */
    private boolean onChangeModelMTimeIncreaseReduceReduceShow(MutableLiveData<Boolean> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same rule; bit 16 refreshes only the selected-time text.
     */
    private boolean onChangeModelMTimeIncreaseReduceSelectTime(MutableLiveData<String> observableValue, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int displayLayoutVisibility = 0;
        int fourthImageResource = 0;
        // Snapshots and clears the bits in one locked step. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MicroPanelDetailsViewModel microPanelDetailsViewModel = this.model;
        int fifthImageResource = 0;
        String selectTimeValue = null;
        // 127 covers all seven bits, so with none of them set no LiveData is read and no view is
        // touched.
        if ((127 & dirtyFlags) != 0) {
            // 98 = 64 + 32 + 2, so history is re-read on a full refresh, a new model or a history
            // change.
            long historyFlags = dirtyFlags & 98;
            if (historyFlags != 0) {
                LiveData<PlantHistoryModel> liveData = microPanelDetailsViewModel != null ? microPanelDetailsViewModel.panelHistory : null;
                // Points observer slot 1 at the current model's history LiveData, so its later
                // changes reach onFieldChange with id 1. Passing null drops the earlier
                // registration.
                updateLiveDataRegistration(1, liveData);
                PlantHistoryModel historyModel = liveData != null ? liveData.getValue() : null;
                // A missing model, LiveData or value counts as not displayed, which leaves
                // displayLayout visible.
                boolean isDisplay = historyModel != null ? historyModel.isDisplay() : false;
                if (historyFlags != 0) {
                    dirtyFlags |= isDisplay ? 1024L : 512L;
                }
                // displayLayout is hidden when isDisplay
                // is true.
                displayLayoutVisibility = isDisplay ? View.GONE : View.VISIBLE;
            }
            // 125 = 64 + 32 + 16 + 8 + 4 + 1, which is any bit of the time model or of its three
            // inner LiveData.
            if ((dirtyFlags & 125) != 0) {
                LiveData<TimeIncreaseReduceModel> liveData2 = microPanelDetailsViewModel != null ? microPanelDetailsViewModel.timeIncreaseReduce : null;
                updateLiveDataRegistration(3, liveData2);
                TimeIncreaseReduceModel timeModel = liveData2 != null ? liveData2.getValue() : null;
                // 105 = 64 + 32 + 8 + 1. Example: only increaseShow changed, so dirtyFlags is 1.
                // Then 1 & 98 is 0, 1 & 125 and 1 & 105 are not 0, and 1 & 108 and 1 & 120 are 0,
                // so only the increase image is reset.
                long increaseShowFlags = dirtyFlags & 105;
                if (increaseShowFlags != 0) {
                    LiveData<Boolean> increaseShow = timeModel != null ? timeModel.getIncreaseShow() : null;
                    updateLiveDataRegistration(0, increaseShow);
                    // safeUnbox turns a null Boolean into false, so the disabled icon shows while
                    // no value is set.
                    boolean increaseEnabled = ViewDataBinding.safeUnbox(increaseShow != null ? increaseShow.getValue() : null);
                    if (increaseShowFlags != 0) {
                        dirtyFlags |= increaseEnabled ? 4096L : 2048L;
                    }
                    fourthImageResource = increaseEnabled ? R.drawable.icon_time_increase_enable : R.drawable.icon_time_increase_disable;
                }
                // 108 = 64 + 32 + 8 + 4.
                long reduceShowFlags = dirtyFlags & 108;
                if (reduceShowFlags != 0) {
                    LiveData<Boolean> reduceShow = timeModel != null ? timeModel.getReduceShow() : null;
                    updateLiveDataRegistration(2, reduceShow);
                    boolean reduceEnabled = ViewDataBinding.safeUnbox(reduceShow != null ? reduceShow.getValue() : null);
                    if (reduceShowFlags != 0) {
                        dirtyFlags |= reduceEnabled ? 256L : 128L;
                    }
                    fifthImageResource = reduceEnabled ? R.drawable.icon_time_reduce_enable : R.drawable.icon_time_reduce_disable;
                }
                // 120 = 64 + 32 + 16 + 8. selectTimeValue stays null when there is no selectTime.
                if ((dirtyFlags & 120) != 0) {
                    LiveData<String> selectTime = timeModel != null ? timeModel.getSelectTime() : null;
                    updateLiveDataRegistration(4, selectTime);
                    if (selectTime != null) {
                        selectTimeValue = selectTime.getValue();
                    }
                }
            }
        }
        // Each setter below uses the same mask as its read above, so a view is touched only when
        // its value was recomputed. Otherwise the local default of 0 or null would overwrite it.
        if ((dirtyFlags & 105) != 0) {
            this.fourthImage.setImageResource(fourthImageResource);
        }
        if ((dirtyFlags & 108) != 0) {
            this.fifthImage.setImageResource(fifthImageResource);
        }
        if ((dirtyFlags & 98) != 0) {
            this.displayLayout.setVisibility(displayLayoutVisibility);
        }
        if ((dirtyFlags & 120) != 0) {
            TextViewBindingAdapter.setText(this.textEight, selectTimeValue);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // True while any bit is set, including the -1 written by the constructor.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since bit 64 alone passes every mask in executeBindings and
            // so recomputes all views.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots in executeBindings: 0
        // increaseShow, 1 history, 2 reduceShow, 3 time model, 4 selectTime. Other ids are
        // ignored.
        if (localFieldId == 0) {
            return onChangeModelMTimeIncreaseReduceIncreaseShow((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeModelMHistoryModel((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeModelMTimeIncreaseReduceReduceShow((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeModelMTimeIncreaseReduce((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeModelMTimeIncreaseReduceSelectTime((MutableLiveData) object, fieldId);
    }

    @Override
    public void setModel(MicroPanelDetailsViewModel microPanelDetailsViewModel) {
        // The model is stored before bit 32 is set, and bit 32 passes every mask. The next pass
        // therefore re-reads all LiveData from the new model and re-registers observers on them.
        this.model = microPanelDetailsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        // Property id 1 is also the only variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) {
            return false;
        }
        // The cast throws ClassCastException if variable is not a MicroPanelDetailsViewModel.
        setModel((MicroPanelDetailsViewModel) variable);
        return true;
    }

    private MicroPanelDetailsBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes 5 as the local field count, one per LiveData slot, and takes each view from the
        // mapped array by slot. Slot 5 holds the included title bar and is bound only when it is
        // present.
        super(bindingComponent, view, 5, (ImageView) bindings[9], (ImageView) bindings[14], (ImageView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[1], (LinearLayout) bindings[6], bindings[5] != null ? IncludedTitleBarBinding.bind((View) bindings[5]) : null, (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[20], (TextView) bindings[19], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[2], (View) bindings[12], (View) bindings[15], (View) bindings[18], (X5WebView) bindings[7]);
        // -1 sets every bit, so the views count as pending until invalidateAll below replaces the
        // bits with 64.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find the views in slots 0 to 4.
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[4];
        this.displayLayout = constraintLayout2;
        constraintLayout2.setTag(null);
        this.textEight.setTag(null);
        setRootTag(view);
        // Schedules the first full pass.
        invalidateAll();
    }
}
