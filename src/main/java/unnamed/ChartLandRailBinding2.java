/*
 * Binds a ChartLandRailViewModel to a chart layout. The constructor maps ten views from the root,
 * observer callbacks set bits in mDirtyFlags, and executeBindings later reads three LiveData
 * fields of the model and updates only the views whose bits are set. Every read and write of
 * mDirtyFlags happens under the instance lock, so bits raised by observers or setModel while a
 * pass is running are kept for the next pass. The contained binding header is kept in step:
 * invalidation, lifecycle owner, the pending check and execution are all passed on to it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandRailViewModel;
import androidx.lifecycle.MutableLiveData;

public class ChartLandRailBinding2 extends ChartLandRailBinding {

    /**
     * Describes one included layout (include_radio_group_time_picker) that is nested in view slot
     * 1 and stored in binding slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Views 5 to 9 are found only by id and are handed to the superclass. No expression sets
     * anything on them here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // Dirty bits: 0x1 query status, 0x2 time picker include, 0x4 history model,
    // 0x8 time range, 0x10 model, 0x20 invalidate all
    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final ConstraintLayout gatewayLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"include_radio_group_time_picker"}, new int[]{4}, new int[]{R.layout.include_radio_group_time_picker});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.iv_screen, 6);
        sViewsWithIds.put(R.id.web_chart, 7);
        sViewsWithIds.put(R.id.iv_no_data, 8);
        sViewsWithIds.put(R.id.pb_progress, 9);
    }

    public ChartLandRailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array that matches the slot numbers used in sIncludes and
        // sViewsWithIds, then the private constructor distributes it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChartLandRailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3, which matches the cases in
        // onFieldChange.
        super(bindingComponent, root, 4
                , null
                , (View) bindings[1]
                , (IncludeTimePickerBinding) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (ImageView) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[9]
                , null
                , null
                , null
                , (X5WebView) bindings[7]
        );
        this.mDirtyFlags = -1L;
        // Clears the tag that the layout used to locate this view, so the tag is free once mapping
        // is done.
        this.divider.setTag((String) null);
        // Registers header as a contained binding of this one.
        this.setContainedBinding(header);
        this.legendLayout.setTag((String) null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag((String) null);
        this.gatewayLayout = (ConstraintLayout) bindings[2];
        this.gatewayLayout.setTag((String) null);
        // Tags the root with this binding, so a later bind on the same root can find it.
        this.setRootTag(root);
        // Replaces the -1 set above with the invalidate-all bit and schedules the first full pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the read of our own flags is locked. The header check runs outside the lock because
        // header keeps its own state.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any other bits rather than OR-ing them. This is enough because 0x20 is in
            // each of the three masks, so every view block runs on the next pass.
            mDirtyFlags = 32;
        }
        this.header.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 2 and 3 match the updateLiveDataRegistration calls in executeBindings. Any other
        // id is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeModelMQueryStatus((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 2:
                return onChangeModelMGatewayHistoryModel((MutableLiveData<PlantHistoryModel>) object, fieldId);
            case 3:
                return onChangeModelMTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMQueryStatus(MutableLiveData<Boolean> modelMQueryStatus, int fieldId) {
        // A fieldId of 0 means the whole observed value changed. Other ids are ignored and return
        // false, so no rebind is triggered by them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeTimepicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x2 is not part of any mask in executeBindings. The header's own pending
                // work is run by executeBindingsOn at the end of every pass.
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMGatewayHistoryModel(MutableLiveData<PlantHistoryModel> modelMGatewayHistoryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> modelMTimeIncreaseReduce, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // header is passed the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(ChartLandRailViewModel model) {
        // The new model is stored before the bit is set, so the next pass reads the new model.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        // Id 1 is the same variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is handled. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not set.
        if (1 == variableId) {
            setModel((ChartLandRailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the flags and clears them under the lock. Observer bits that
            // arrive during the rest of this pass are kept for the next one instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean modelMQueryStatusGetValue = null;
        boolean queryStatus = false;
        int legendLayoutVISIBLEGONE = 0;
        boolean postRDataIsDisplay = false;
        int gatewayLayoutVISIBLEGONE = 0;
        com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel modelMTimeIncreaseReduceGetValue = null;
        LiveData<Boolean> modelMQueryStatus = null;
        LiveData<TimeIncreaseReduceModel> modelMTimeIncreaseReduce = null;
        LiveData<PlantHistoryModel> modelMGatewayHistoryModel = null;
        ChartLandRailViewModel model = this.model;
        // 0x3d combines every bit except 0x2. For example, after setModel the bit 0x10 makes all
        // three inner blocks run; a change in loading alone sets 0x1 and only the 0x31 block runs.
        if ((dirtyFlags & 0x3d) != 0) {


            if ((dirtyFlags & 0x31) != 0) {

                if (model != null) {
                    modelMQueryStatus = model.loading;
                }
                // Points observation id 0 at the current loading LiveData, so later value changes
                // come back as onFieldChange(0). This also happens when the model is null and
                // nothing is read.
                updateLiveDataRegistration(0, modelMQueryStatus);


                if (modelMQueryStatus != null) {
                    modelMQueryStatusGetValue = modelMQueryStatus.getValue();
                }
                // safeUnbox turns a null value into false, so a missing model or an unset loading
                // value hides the legend.
                queryStatus = ViewDataBinding.safeUnbox(modelMQueryStatusGetValue);
                if((dirtyFlags & 0x31) != 0) {
                    if(queryStatus) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // legend is shown only while the query status is true
                legendLayoutVISIBLEGONE = queryStatus ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x34) != 0) {

                if (model != null) {
                    modelMGatewayHistoryModel = model.historyData;
                }
                // Registered under id 2, which onFieldChange routes to the history-model handler.
                updateLiveDataRegistration(2, modelMGatewayHistoryModel);

                com.valroto.foxcloud.net.model.plant.PlantHistoryModel modelMGatewayHistoryModelGetValue = null;

                if (modelMGatewayHistoryModel != null) {
                    modelMGatewayHistoryModelGetValue = modelMGatewayHistoryModel.getValue();
                }


                if (modelMGatewayHistoryModelGetValue != null) {
                    postRDataIsDisplay = modelMGatewayHistoryModelGetValue.isDisplay();
                }
                if((dirtyFlags & 0x34) != 0) {
                    if(postRDataIsDisplay) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // The visibility is the inverse of isDisplay: true gives GONE. A null model or a
                // null history value leaves isDisplay false, so the gateway layout is shown.
                gatewayLayoutVISIBLEGONE = postRDataIsDisplay ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x38) != 0) {

                if (model != null) {
                    modelMTimeIncreaseReduce = model.timeRange;
                }
                // Registered under id 3, which onFieldChange routes to the time-range handler.
                updateLiveDataRegistration(3, modelMTimeIncreaseReduce);


                if (modelMTimeIncreaseReduce != null) {
                    modelMTimeIncreaseReduceGetValue = modelMTimeIncreaseReduce.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38) != 0) {

            // The header receives the current value, which can be null when the model or its
            // timeRange value is missing.
            this.header.setModel(modelMTimeIncreaseReduceGetValue);
        }
        if ((dirtyFlags & 0x31) != 0) {

            this.legendLayout.setVisibility(legendLayoutVISIBLEGONE);
        }
        if ((dirtyFlags & 0x34) != 0) {

            this.gatewayLayout.setVisibility(gatewayLayoutVISIBLEGONE);
        }
        // Runs on every pass, whatever bits are set, so pending changes inside header are applied
        // together with this binding's.
        ViewDataBinding.executeBindingsOn(this.header);
    }
}
