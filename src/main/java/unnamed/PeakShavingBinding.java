/*
 * Two-way display of a peak shaving model: its thresholdSoc LiveData drives a seek bar, and its
 * importLimit LiveData drives an edit text. Each LiveData observer sets one dirty bit (0x1 SOC,
 * 0x2 import limit). A model change sets 0x4 and invalidateAll sets 0x8. executeBindings reads the
 * model and updates a view only when the dirty bits relevant to it are set.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.workmode.PeakShavingActivityViewModel;
import com.xw.repo.BubbleSeekBar;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class PeakShavingBinding extends BasePeakShavingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static  {
        // Only views without binding expressions appear here (slots 3 to 7). Slots 1 and 2 are
        // found by their binding tags.
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.tv_import_limit_title, 4);
        sViewsWithIds.put(R.id.tv_import_limit_unit, 5);
        sViewsWithIds.put(R.id.tv_backup_soc_setting, 6);
        sViewsWithIds.put(R.id.tv_sure, 7);
    }
    private final ConstraintLayout mRoot;

    private long mDirtyFlags = -1L;
    public PeakShavingBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 the root, 1 and 2 the bound input and seek bar, 3 to 7 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PeakShavingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields, matching local ids 0 and 1 used by
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (EditText) bindings[1]
            , (BubbleSeekBar) bindings[2]
            , bindings[3] != null ? IncludedTitleBarBinding.bind((View) bindings[3]) : null
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Clears the binding tags of the two expression views once they have been mapped.
        this.importLimitInput.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.thresholdSeekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the invalidate-all bit; both masks in executeBindings include it, so both
                // views refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (1 == variableId) {
                setModel((PeakShavingActivityViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(PeakShavingActivityViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x4 marks the model itself as replaced; both masks in executeBindings include it as
            // well.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of variable id 1 that it changed, then schedules a rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeModelMSoc(MutableLiveData<Integer> ModelThresholdSoc, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the SOC dirty; any other id returns false and changes nothing.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelMImportLimit(MutableLiveData<String> ModelImportLimit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is thresholdSoc and 1 is importLimit, the same slots registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMSoc((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeModelMImportLimit((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelThresholdSocGet = 0;
        MutableLiveData<Integer> modelThresholdSoc = null;
        String modelImportLimitGet = null;
        synchronized (this) {
            // Taking the flags and clearing them under the lock means changes that arrive during
            // this pass set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PeakShavingActivityViewModel model = this.mModel;
        MutableLiveData<String> modelImportLimit = null;
        Integer modelThresholdSocGetValue = null;

        // 0xf covers all four bits, so any dirty bit leads into the reads below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8. An import limit change alone (0x2) skips the SOC path.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.thresholdSoc
                        modelThresholdSoc = model.thresholdSoc;
                    }
                    // Re-registers slot 0 on every pass, so a replaced model's LiveData replaces
                    // the observed one; a null value drops the observation.
                    updateLiveDataRegistration(0, modelThresholdSoc);


                if (modelThresholdSoc != null) {
                    // read model.thresholdSoc.getValue()
                    modelThresholdSocGetValue = modelThresholdSoc.getValue();
                }


                    // unbox the read value, 0 when absent
                    modelThresholdSocGet = ViewDataBinding.safeUnbox(modelThresholdSocGetValue);
            }
            // 0xe is 0x2, 0x4 and 0x8. Example: importLimit posts a value, flags become 0x2, this
            // branch runs, and the SOC branch does not.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (model != null) {
                        // read model.importLimit
                        modelImportLimit = model.importLimit;
                    }
                    updateLiveDataRegistration(1, modelImportLimit);


                if (modelImportLimit != null) {
                    // read model.importLimit.getValue()
                    modelImportLimitGet = modelImportLimit.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The text is null when the model, its LiveData or its value is null.
            TextViewBindingAdapter.setText(this.importLimitInput, modelImportLimitGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets the SOC after unboxing, or 0 when no value is present.
            BindingAdapters.setBSBProgress(this.thresholdSeekBar, modelThresholdSocGet);
        }
    }
}
