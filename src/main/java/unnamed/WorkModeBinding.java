/*
 * Keeps four checkboxes on a work-mode screen in step with the previousMode LiveData of a
 * WorkModeActivityViewModel. setModel and LiveData change callbacks set bits in a shared dirty
 * mask and request a rebind. executeBindings then takes and clears the mask under the object's
 * lock, re-registers the observer on the current LiveData, reads the value and sets each box. The
 * constructor resolves 23 view slots into the fields of ActivityWorkModeBinding and calls
 * invalidateAll so that the first bind happens.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Binds model.previousMode to four mutually exclusive checkboxes: 0 checks valley, 1 night, 2 day
 * and 3 peak. Any other value leaves all four unchecked. A null model or null value unboxes to 0
 * and checks valley.
 */
public class WorkModeBinding extends ActivityWorkModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewIds;
    static {
        // Slots 5 to 22 are found through these view ids; slots 1 to 4 have no entry here and are
        // the checkboxes whose tags the constructor clears; slot 0 is the root.
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.top_bar, 5);
        sViewIds.put(R.id.cl_self_use, 6);
        sViewIds.put(R.id.iv_self_consumption, 7);
        sViewIds.put(R.id.tv_self_consumption, 8);
        sViewIds.put(R.id.tv_self_consumption_guide, 9);
        sViewIds.put(R.id.cl_feedin, 10);
        sViewIds.put(R.id.iv_feed_in_priority, 11);
        sViewIds.put(R.id.tv_feed_in_priority, 12);
        sViewIds.put(R.id.tv_feed_in_priority_guide, 13);
        sViewIds.put(R.id.cl_backup, 14);
        sViewIds.put(R.id.iv_backup, 15);
        sViewIds.put(R.id.tv_backup, 16);
        sViewIds.put(R.id.tv_backup_guide, 17);
        sViewIds.put(R.id.cl_peak_shaving, 18);
        sViewIds.put(R.id.iv_peak_shaving, 19);
        sViewIds.put(R.id.tv_peak_shaving, 20);
        sViewIds.put(R.id.iv_peak_shaving_edit, 21);
        sViewIds.put(R.id.tv_peak_shaving_guide, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // status
    private long mDirtyFlags = -1L;

    public WorkModeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewIds));
    }

    private WorkModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the LiveData watched under local field id 0.
        // Slot 5 is an included title bar, bound only when its view exists.
        super(bindingComponent, root, 1
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[1]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[11]
            , (ImageView) bindings[19]
            , (ImageView) bindings[21]
            , (ImageView) bindings[7]
            , (bindings[5] != null) ? IncludedTitleBarBinding.bind((View) bindings[5]) : null
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.checkBoxDay.setTag(null);
        this.checkBoxNight.setTag(null);
        this.checkBoxPeak.setTag(null);
        this.checkBoxValley.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the initial all-ones mask with 0x4, so the first executeBindings
        // still enters the 0x7 branch and reads the model, even if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full rebind, 0x2 a new model and 0x1 a new value in the observed
                // LiveData; the 0x7 mask in executeBindings accepts any of the three.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged(1) tells listeners on this binding that the model changed; the
        // rebind then picks up the new model and its LiveData.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the previousMode LiveData registered in executeBindings; other ids are
        // not observed and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMCheckIndex((MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMCheckIndex(MutableLiveData<java.lang.Integer> ModelMCheckIndex, int fieldId) {
        // fieldId 0 means the whole value changed, which is how LiveData changes arrive; returning
        // true makes the framework schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change that arrives during this bind
        // sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel Model = this.model;
        java.lang.Integer ModelMCheckIndex = null;
        LiveData ModelMCheckIndexObj = null;
        boolean ModelMCheckIndexGet2 = false;
        boolean ModelMCheckIndexGet3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex2 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex3 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex00 = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read model.mCheckIndex
                    ModelMCheckIndexObj = Model.previousMode;
                }
                // Moves the observer for slot 0 onto the current LiveData and drops the old one; a
                // null model passes null, which removes the observer.
                updateLiveDataRegistration(0, ModelMCheckIndexObj);


                // The four comparisons below are exclusive; for a value of 1, only the == 1 test
                // holds, and that result later feeds checkBoxNight.
                if (ModelMCheckIndexObj != null) {
                    // read model.mCheckIndex.getValue()
                    ModelMCheckIndex = (java.lang.Integer) ModelMCheckIndexObj.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.mCheckIndex.getValue())
                androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex = androidx.databinding.ViewDataBinding.safeUnbox(ModelMCheckIndex);


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.mCheckIndex.getValue()) == 0
                androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex00 = (androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex) == (0);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.mCheckIndex.getValue()) == 2
                androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex2 = (androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex) == (2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.mCheckIndex.getValue()) == 1
                androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex3 = (androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex) == (1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(model.mCheckIndex.getValue()) == 3
                ModelMCheckIndexGet3 = (androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex) == (3);
            // The bits 0x8 to 0x400 are set only in the local copy and record the outcome of each
            // comparison; they never reach mDirtyFlags.
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex00) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(ModelMCheckIndexGet3) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // The == 0 result is reused for the valley box rather than compared again.
                ModelMCheckIndexGet2 = androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex00;
        }
        // Boxes are written only when one of the three input bits was set, and each box receives
        // its own comparison result, so one box or none ends checked.
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindings.setChecked(this.checkBoxDay, androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex2);
            CompoundButtonBindings.setChecked(this.checkBoxNight, androidxDatabindingViewDataBindingSafeUnboxModelMCheckIndex3);
            CompoundButtonBindings.setChecked(this.checkBoxPeak, ModelMCheckIndexGet3);
            CompoundButtonBindings.setChecked(this.checkBoxValley, ModelMCheckIndexGet2);
        }
    }
}
