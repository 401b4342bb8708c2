/*
 * Data-binding class for the scheduler screen; it drives two check boxes from the view model's
 * mode LiveData. mDirtyFlags records why a rebind is needed: 0x1 when the observed mode LiveData
 * changes, 0x2 when setModel runs, and 0x4 from invalidateAll. Each of these paths either requests
 * a rebind or returns true to the framework, which later calls executeBindings. That method takes
 * and clears the flags under the lock, re-reads model.mode, and checks box one for mode 1 and box
 * two for mode 2.
 */
package unnamed;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * 定时界面布局绑定类
 *
 */
public class ModeSchedulerBinding extends ActivityModeSchedulerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array that mapBindings fills. Slots 0, 1 and 2 (the
     * root and both check boxes) are not listed here; the constructor takes them by index.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_manually_scheduler, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_manually_scheduler, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_manually_scheduler_content, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_manually_scheduler_edit, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_octopus_agile, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_octopus_agile, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_octopus_agile_content, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_octopus_agile_edit, 11);
    }

    // views
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ModeSchedulerBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the bindings array: one slot for each index from 0 to 11 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ModeSchedulerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single id 0 handled in
        // onFieldChange. If the top-bar slot is null, the title-bar binding is null instead of the
        // bind failing.
        super(bindingComponent, root, 1
                , (CheckBox) bindings[1]
                , (CheckBox) bindings[2]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , bindings[3] != null ? IncludedTitleBarBinding.bind((View) bindings[3]) : null
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        // Clears the layout tags that mapBindings read from these views; setRootTag then tags the
        // root with this binding.
        this.checkBoxOne.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full dirty flag so that the first executeBindings writes both check boxes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x4 alone falls inside the 0x7 mask, so one full rebind
            // covers any earlier bits.
            mDirtyFlags = 0x4L;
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
            // Variable id 1 is the model. Any other id returns false, so the caller knows the
            // variable was not taken.
            setModel((ModeSchedulerActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ModeSchedulerActivityViewModel Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the mode LiveData that executeBindings registers in slot 0.
                return onChangeModelMCheckIndex((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks the binding dirty. The return value tells the framework whether to
     * schedule a rebind.
     */
    private boolean onChangeModelMCheckIndex(MutableLiveData<Integer> ModelModeIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding therefore sets a new bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelModeIndexIsOne = false;
        boolean modelModeIndexIsTwo = false;
        com.valroto.foxcloud.ui.viewModel.main.quicksetting.ModeSchedulerActivityViewModel model = this.model;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData modelModeIndex = null;
            if (model != null) {
                // read model.mode
                modelModeIndex = model.mode;
            }
            // Registration runs on every pass, so a new model moves the observer to its LiveData,
            // and a null model drops the observer on the old one.
            updateLiveDataRegistration(0, modelModeIndex);

            Integer modelModeIndexValue = null;
            if (modelModeIndex != null) {
                // read model.mode.getValue()
                modelModeIndexValue = (Integer) modelModeIndex.getValue();
            }

            // safeUnbox turns a null value into 0, so with no model or no value both boxes end up
            // unchecked. For example, mode 2 gives isTwo true and isOne false, which checks only
            // box two.
            int modelModeIndexGetValueInt = ViewDataBinding.safeUnbox(modelModeIndexValue);

            // read model.mode.getValue() == 2
            modelModeIndexIsTwo = modelModeIndexGetValueInt == 2;
            // read model.mode.getValue() == 1
            modelModeIndexIsOne = modelModeIndexGetValueInt == 1;

            if ((dirtyFlags & 0x7L) != 0) {
                if (modelModeIndexIsTwo) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (modelModeIndexIsOne) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Any flag within 0x7 rewrites both boxes, including the 0x4 that invalidateAll sets.
            CompoundButtonBindingAdapter.setChecked(this.checkBoxOne, modelModeIndexIsOne);
            CompoundButtonBindingAdapter.setChecked(this.checkBoxTwo, modelModeIndexIsTwo);
        }
    }

}
