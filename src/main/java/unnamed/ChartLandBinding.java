/*
 * Binds a chart screen's views to a ChartLandViewModel by watching three of its LiveData fields
 * and toggling view visibility. A change to any watched LiveData, the included time-picker binding
 * or the model sets a bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots
 * those bits and recomputes only the parts whose bits are set. The loading flag drives
 * queryStatusLayout, the history model drives chartLayout, and the time-range value is handed to
 * the included binding H. That included binding is invalidated, given the lifecycle owner and
 * executed together with this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Maps the layout's views into the base binding's fields and keeps their visibility in step with
 * the model's LiveData values.
 */
public class ChartLandBinding extends ChartLandBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds the chart container from slot 2; executeBindings shows or hides it from the history
     * model's display flag.
     */
    private final ConstraintLayout chartLayout;
    private final ConstraintLayout rootLayout;
    // Dirty bits: 1 query status, 2 history model, 4 time picker include, 8 time range, 16 model, 32 invalidate all
    private long mDirtyFlags = -1L;

    static {
        // Declares 10 view slots, with slot 1 as the container of the included time-picker layout
        // and slot 4 as the included binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
                1
                , new String[]{"include_radio_group_time_picker"}
                , new int[]{4}
                , new int[]{com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});
        // Maps the view ids that need no binding expressions to slots 5 to 9, which the private
        // constructor casts to their view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_back, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_screen, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.pb_progress, 9);
    }

    public ChartLandBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the root view and fills a 10-element array indexed by the slot numbers
        // declared in the static block.
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent
                        , root
                        , 10
                        , sIncludes
                        , sViewsWithIds
                )
        );
    }

    private ChartLandBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] objects) {
        // The count 4 is the number of observable local fields, matching the ids 0 to 3 handled in
        // onFieldChange; the nulls fill base-class views that this layout does not provide.
        super(
                bindingComponent
                , root
                , 4
                , null
                , (View) objects[1]
                , (IncludeTimePickerBinding) objects[4]
                , (AppCompatImageView) objects[5]
                , (ImageView) objects[8]
                , (AppCompatImageView) objects[6]
                , (LinearLayout) objects[3]
                , (ProgressBar) objects[9]
                , null
                , null
                , null
                , (X5WebView) objects[7]
        );
        this.I.setTag(null);
        setContainedBinding(this.H);
        this.queryStatusLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.chartLayout = (ConstraintLayout) objects[2];
        this.chartLayout.setTag((Object) null);
        // invalidateAll sets the invalidate-all bit so the first executeBindings pass applies
        // every value.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and is handled by a later pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChartLandViewModel model = this.mModel;
        boolean modelMQueryStatusShowLoadingVisible;
        boolean isDataDisplay;
        int modelMHistoryModelDataDisplayVisibleInGone = 0;
        int productBinderModelMQueryStatusShowLoadingVisibleInGone = 0;
        TimeIncreaseReduceModel modelMTimeIncreaseReduceGetValue = null;
        LiveData modelMTimeIncreaseReduce;
        LiveData productBinderModelMQueryStatusShowLoading;
        LiveData modelMQueryStatusShowLoading;
        LiveData modelMHistoryModel;
        PlantHistoryModel modelMHistoryModelGetValue;
        // Each mask includes bit 32 (invalidate all) and bit 16 (model); 59 also covers bits 1, 2
        // and 8. For example, a query-status change sets bit 1: 1 & 49 is nonzero, so loading
        // visibility is recomputed, while 1 & 50 and 1 & 56 are zero, so the chart and the time
        // range are left alone.
        if ((dirtyFlags & 59L) != 0L) {
            if ((dirtyFlags & 49L) != 0L) {
                if (model != null) {
                    productBinderModelMQueryStatusShowLoading = model.mQueryStatus;
                    modelMQueryStatusShowLoading = productBinderModelMQueryStatusShowLoading;
                } else {
                    productBinderModelMQueryStatusShowLoading = null;
                    modelMQueryStatusShowLoading = null;
                }

                // Registers the LiveData under local id 0 so its changes come back through
                // onFieldChange.
                this.updateLiveDataRegistration(0, productBinderModelMQueryStatusShowLoading);
                Boolean modelMQueryStatusShowLoadingGetValue = modelMQueryStatusShowLoading != null ? (Boolean) modelMQueryStatusShowLoading.getValue() : null;
                // safeUnbox turns a null value, or a missing model, into false, so
                // queryStatusLayout becomes GONE.
                modelMQueryStatusShowLoadingVisible = ViewDataBinding.safeUnbox(modelMQueryStatusShowLoadingGetValue);
                if ((dirtyFlags & 49L) != 0L) {
                    // The extra bits 128 and 64 only record which branch was taken and live in the
                    // local copy, not in mDirtyFlags.
                    dirtyFlags |= modelMQueryStatusShowLoadingVisible ? 128L : 64L;
                }

                productBinderModelMQueryStatusShowLoadingVisibleInGone = modelMQueryStatusShowLoadingVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 50L) != 0L) {
                if (model != null) {
                    modelMHistoryModel = model.mHistoryModel;
                } else {
                    modelMHistoryModel = null;
                }

                this.updateLiveDataRegistration(1, modelMHistoryModel);
                // 获取 Plant 历史模型数据的值
                modelMHistoryModelGetValue = modelMHistoryModel != null ? (PlantHistoryModel) modelMHistoryModel.getValue() : null;

                //模型中的数据是否显示
                isDataDisplay = modelMHistoryModelGetValue != null && modelMHistoryModelGetValue.isDisplay();

                if ((dirtyFlags & 50L) != 0L) {
                    dirtyFlags |= isDataDisplay ? 512L : 256L;
                }

                // The mapping runs opposite to the loading flag. When isDisplay() returns true the
                // chart layout is GONE. A null history value gives false, so the layout is
                // VISIBLE.
                modelMHistoryModelDataDisplayVisibleInGone = isDataDisplay ? View.GONE : View.VISIBLE;
            }

            // Mask 56 is bit 8 (time range) plus model and invalidate-all.
            if ((dirtyFlags & 56L) != 0L) {
                if (model != null) {
                    modelMTimeIncreaseReduce = model.mTimeIncreaseReduce;
                } else {
                    modelMTimeIncreaseReduce = null;
                }

                this.updateLiveDataRegistration(3, modelMTimeIncreaseReduce);

                // When no LiveData is present the value stays null, and null is what the included
                // binding receives.
                if (modelMTimeIncreaseReduce != null) {
                    modelMTimeIncreaseReduceGetValue = (TimeIncreaseReduceModel) modelMTimeIncreaseReduce.getValue();
                }
            }
        } else {
            // These defaults are never applied here, because each setVisibility call below needs a
            // bit that, in this branch, is not set.
            modelMHistoryModelDataDisplayVisibleInGone = View.VISIBLE;
            productBinderModelMQueryStatusShowLoadingVisibleInGone = View.VISIBLE;
        }

        if ((dirtyFlags & 56L) != 0L) {
            this.H.setModel(modelMTimeIncreaseReduceGetValue);
        }

        if ((dirtyFlags & 49L) != 0L) {
            this.queryStatusLayout.setVisibility(productBinderModelMQueryStatusShowLoadingVisibleInGone);
        }

        if ((dirtyFlags & 50L) != 0L) {
            this.chartLayout.setVisibility(modelMHistoryModelDataDisplayVisibleInGone);
        }

        // Runs unconditionally so the included binding flushes its own pending changes even when
        // nothing in this binding changed.
        ViewDataBinding.executeBindingsOn(this.H);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding also counts, so one check covers both bindings.
        if (this.H.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every mask in executeBindings, so the next pass recomputes all
            // values.
            this.mDirtyFlags = 32L;
        }

        this.H.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateLiveDataRegistration slots 0, 1 and 3, plus 2 for the
        // included binding.
        switch (localFieldId) {
            case 0:
                return this.onChangeModelMQueryStatus((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeModelMHistoryModel((MutableLiveData<PlantHistoryModel>) object, fieldId);
            case 2:
                return this.onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 3:
                return this.onChangeModelMTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) object, fieldId);

            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner arg) {
        super.setLifecycleOwner(arg);
        // Passing the owner on lets the included binding observe its own LiveData with the same
        // lifecycle.
        this.H.setLifecycleOwner(arg);
    }

    @Override
    public void setModel(@Nullable ChartLandViewModel model) {
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        // Property id 1 is the model variable, the same id that setVariable accepts.
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted; it returns true when handled and false for any other id.
        if (1 == variableId) {
            this.setModel((ChartLandViewModel) variable);
            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeModelMTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> modelLiveData, int fieldId) {
        // Only field id 0 marks the time range dirty; any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeModelMHistoryModel(MutableLiveData<PlantHistoryModel> modelLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }


    private boolean onChangeModelMQueryStatus(MutableLiveData<Boolean> modelLiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    /**
     * Sets bit 4 for the included binding, but no mask in executeBindings tests bit 4.
     */
    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeRadioGroupTimePicker, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }
}
