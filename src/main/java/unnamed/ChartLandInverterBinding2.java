/*
 * Binds a chart screen's views to its view model. loading drives the visibility of the content
 * area, the display flag of historyData hides or shows the history layout, and timeRange is handed
 * to topBarBinding. A model swap or LiveData change sets a bit in dirtyFlags and requests a
 * rebind; executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. Bits 0x1, 0x2, 0x4 and 0x8 follow local field ids 0 to 3, 0x10 marks a
 * new model and 0x20 a full invalidation.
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
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandInverterViewModel;
import androidx.lifecycle.MutableLiveData;

public class ChartLandInverterBinding2 extends ChartLandInverterBinding {

    /**
     * Ten binding slots in all; the included time picker layout sits under the view in slot 1 and
     * its binding fills slot 4.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Views that have ids but no binding expressions, placed in slots 5 to 9 so the constructor
     * can pick them out of the bindings array.
     */
    private static final SparseIntArray viewIdsToKeys;

    private final ConstraintLayout rootLayout2;

    private final ConstraintLayout historyLayout;

    /**
     * Starts with every bit set and is reset to 0x20 by the invalidateAll call in the constructor,
     * so the first executeBindings refreshes every view.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts
                = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(1, new String[]
                        {
                                "include_radio_group_time_picker"
                        },
                new int[]
                        {
                                4
                        },
                new int[]
                        {
                                com.valroto.foxapp.two.R.layout.include_radio_group_time_picker
                        });
        viewIdsToKeys
                = new SparseIntArray();
        viewIdsToKeys.put(com.valroto.foxapp.two.R.id.iv_back, 5);
        viewIdsToKeys.put(com.valroto.foxapp.two.R.id.iv_screen, 6);
        viewIdsToKeys.put(com.valroto.foxapp.two.R.id.web_chart, 7);
        viewIdsToKeys.put(com.valroto.foxapp.two.R.id.iv_no_data, 8);
        viewIdsToKeys.put(com.valroto.foxapp.two.R.id.pb_progress, 9);
    }

    public ChartLandInverterBinding2(
            DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsToKeys));
    }

    private ChartLandInverterBinding2(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 4 is the number of observable local fields, ids 0 to 3, which onFieldChange switches
        // on; the slots are 0 root, 1 divider, 2 history layout, 3 llContent, 4 the include and 5
        // to 9 the views from viewIdsToKeys.
        super(bindingComponent, root, 4, null
                , (View) bindings[1]
                , (IncludeTimePickerBinding) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (ImageView) bindings[8]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[9],
                null,
                null,
                null

                , (X5WebView) bindings[7]
        );
        this.divider.setTag(null);
        // Registers the included binding as a child, so it takes part in this binding's rebind
        // cycle.
        setContainedBinding(this.topBarBinding);
        this.llContent.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.historyLayout = (ConstraintLayout) bindings[2];
        this.historyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x20 lies inside every mask that executeBindings
            // tests and so already refreshes all three bound values.
            dirtyFlags = 0x20L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a change that only touched the time
        // picker still reports true.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the model, belongs to this layout; any other id returns false so the
        // caller can tell it was not applied, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setModel((ChartLandInverterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own LiveData observers follow the same
        // lifecycle.
        this.topBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 loading, 1 historyData,
        // 3 timeRange, while 2 is the included binding. Returning true tells the framework that
        // the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelMQueryStatus(
                        (MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeModelMHistoryModel(
                        (MutableLiveData<PlantHistoryModel>) object, fieldId);
            case 2:
                return onChangeIncludeTimepicker(
                        (IncludeTimePickerBinding) object, fieldId);
            case 3:
                return onChangeModelMTimeIncreaseReduce(
                        (MutableLiveData<TimeIncreaseReduceModel>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMQueryStatus(MutableLiveData<Boolean> ModelMQueryStatus, int fieldId) {
        // Only fieldId 0, a change to the whole LiveData value, marks the loading bit; any other
        // id returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMHistoryModel(MutableLiveData<PlantHistoryModel> ModelMHistoryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding IncludeTimepicker, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> ModelMTimeIncreaseReduce, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(ChartLandInverterViewModel Model) {
        this.model = Model;
        synchronized (this) {
            // 0x10 lies in the 0x31, 0x32 and 0x38 masks, so a new model makes executeBindings
            // re-read and re-observe all three LiveData fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<Boolean> modelMQueryStatus = null;
        int modelShowContentVisibleInt = 0;
        int modelShowHistoryDataVisibleInt = 0;
        boolean modelShowHistoryDataDisplay = false;
        ChartLandInverterViewModel Model = model;
        Boolean modelQueryStatus = null;
        LiveData<TimeIncreaseReduceModel> modelMTimeIncreaseReduce = null;
        TimeIncreaseReduceModel ModelMTimeIncreaseReduceGetValue = null;
        LiveData<PlantHistoryModel> modelMHistoryModel = null;
        boolean modelShowContentVisibleJavaLangBooleanFalseAndroidDatabindingViewDataBindingSafeUnboxModelShowContentJavaLangBooleanFalse = false;
        PlantHistoryModel modelMHistoryModelGetValue = null;

        // 0x3b is the union of the three masks below, each being its field's bit plus 0x10 and
        // 0x20; the included binding's bit 0x4 is in none of them, since that binding runs through
        // executeBindingsOn at the end.
        if ((dirtyFlags & 0x3bL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                if (Model != null) {
                    // read Model.loading
                    modelMQueryStatus = Model.loading;
                }
                // Points observer slot 0 at the current model's LiveData, or at nothing when the
                // model is null, so later changes come back through onFieldChange.
                updateLiveDataRegistration(0, modelMQueryStatus);


                // A null model, LiveData or value leaves modelQueryStatus null, which safeUnbox
                // reads as false. llContent is then GONE, and VISIBLE only while loading is
                // true.
                if (modelMQueryStatus != null) {
                    // read Model.loading.getValue()
                    modelQueryStatus = modelMQueryStatus.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.loading.getValue())
                modelShowContentVisibleJavaLangBooleanFalseAndroidDatabindingViewDataBindingSafeUnboxModelShowContentJavaLangBooleanFalse = ViewDataBinding.safeUnbox(modelQueryStatus);

                if ((dirtyFlags & 0x31L) != 0) {
                    if (modelShowContentVisibleJavaLangBooleanFalseAndroidDatabindingViewDataBindingSafeUnboxModelShowContentJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Model.loading.getValue()) ? View.VISIBLE : View.GONE
                modelShowContentVisibleInt = ((modelShowContentVisibleJavaLangBooleanFalseAndroidDatabindingViewDataBindingSafeUnboxModelShowContentJavaLangBooleanFalse) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (Model != null) {
                    // read Model.historyData
                    modelMHistoryModel = Model.historyData;
                }
                updateLiveDataRegistration(1, modelMHistoryModel);


                if (modelMHistoryModel != null) {
                    // read Model.historyData.getValue()
                    modelMHistoryModelGetValue = modelMHistoryModel.getValue();
                }


                // A null model, LiveData or value leaves the display flag false, which shows the
                // history layout; the layout is hidden only while the current value reports
                // display as true.
                if (modelMHistoryModelGetValue != null) {
                    // read Model.historyData.getValue().isDisplay()
                    modelShowHistoryDataDisplay = modelMHistoryModelGetValue.isDisplay();
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if (modelShowHistoryDataDisplay) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                // read Model.historyData.getValue().isDisplay() ? View.GONE : View.VISIBLE
                modelShowHistoryDataVisibleInt = (modelShowHistoryDataDisplay) ? (View.GONE) : (View.VISIBLE);
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if (Model != null) {
                    // read Model.timeRange
                    modelMTimeIncreaseReduce = Model.timeRange;
                }
                updateLiveDataRegistration(3, modelMTimeIncreaseReduce);


                if (modelMTimeIncreaseReduce != null) {
                    // read Model.timeRange.getValue()
                    ModelMTimeIncreaseReduceGetValue = modelMTimeIncreaseReduce.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The time range can be null here when the model, its LiveData or the value is
            // missing, and it is passed on to the included binding as it is.
            this.topBarBinding.setModel(ModelMTimeIncreaseReduceGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.llContent.setVisibility(modelShowContentVisibleInt);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.historyLayout.setVisibility(modelShowHistoryDataVisibleInt);
        }
        // Runs the included binding's pending work now, after its time range is set, so the time
        // picker updates in the same pass.
        ViewDataBinding.executeBindingsOn(this.topBarBinding);
    }
}
