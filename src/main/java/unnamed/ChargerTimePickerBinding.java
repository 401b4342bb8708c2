/*
 * Binds a charger data view model to a time-picker strip made of two arrow image buttons, four
 * period radio buttons and a title text. setModel or setVariable stores the model and marks bit
 * 0x10 dirty. executeBindings then reads four LiveData fields of the model, observes them in slots
 * 0 to 3, and writes drawables, checked states and text to the views. When one of those values
 * changes, onFieldChange sets only that field's bit, so the next pass refreshes only the views
 * that depend on it. mDirtyFlags is the shared state, and every reader and writer locks on this
 * before touching it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerDataViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
/**
 * The view fields and viewModel used here are inherited from ChargerTimePickerBinding2. This class
 * adds the dirty-flag bookkeeping and the code that pushes model values into those views.
 */
public class ChargerTimePickerBinding extends ChargerTimePickerBinding2  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * slots 8 to 10 hold the two LinearLayouts and the RadioGroup passed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_time_picker, 8);
        sViewsWithIds.put(R.id.rg_timepicker, 9);
        sViewsWithIds.put(R.id.ll_time_increase_reduce, 10);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns an array of 11 slots (indices 0 to 10),
     * which the private constructor reads by index.
     */
    public ChargerTimePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ChargerTimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots and matches the registration indices 0 to 3 in
        // executeBindings. Each cast must match the view type stored at its slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 4
            , (ImageView) bindings[7]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[8]
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[9]
            , (TextView) bindings[6]
            );
        // Once mapBindings has found each bound view, that view's tag is cleared.
        this.btnNext.setTag(null);
        this.btnPrevious.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbDay.setTag(null);
        this.rbTotal.setTag(null);
        this.rbMonth.setTag(null);
        this.rbYear.setTag(null);
        this.tvTitle.setTag(null);
        // Tags the root with this binding so later lookups on the same root view can find it.
        setRootTag(root);
        // Schedules a first pass with a null model. Until setModel runs, both arrows show their
        // disable icons, no radio button is checked and the title is empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies inside each of the masks 0x31, 0x32, 0x34 and 0x38, so this one bit
                // refreshes every view. Assigning instead of OR-ing drops other bits, which 0x20
                // already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any set bit, including a model-only change,
        // means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is handled; any other id leaves the binding unchanged and returns
        // false. A non-null value of another class than ChargerDataViewModel makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        // 1 is the variable id of model
        if (1 == variableId) {
            setModel((ChargerDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChargerDataViewModel Model) {
        // Null is accepted. The next pass then reads empty LiveData, so Boolean values become
        // false, the type becomes 0 and the title null. Because 0x10 is in all four masks, a new
        // model refreshes every view and moves all four observers to that model's LiveData.
        this.viewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding's own property 1, the model variable, before the
        // rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateLiveDataRegistration, so cases 0 to 3 must
        // stay in step with the registrations in executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMShowTimeReduce((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeModelMDeviceTimePickerType((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeModelMShowTimeIncrease((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelMCurrentQueryDate((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMShowTimeReduce(MutableLiveData<Boolean> ModelShowTimeReduce, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Each handler sets only its own bit,
        // and returning true reports the change to the base class.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMDeviceTimePickerType(MutableLiveData<Integer> ModelDeviceTimePickerType, int fieldId) {
        // Sets 0x2, which only mask 0x32 contains. For example, a new pageNumber value leaves
        // dirty flags 0x2, so the radio buttons are rechecked while the arrows and title stay as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMShowTimeIncrease(MutableLiveData<Boolean> ModelShowTimeIncrease, int fieldId) {
        // Sets 0x4, which only mask 0x34 (btnNext's image) contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCurrentQueryDate(MutableLiveData<String> ModelCurrentQueryDate, int fieldId) {
        // Sets 0x8, which only mask 0x38 (the title text) contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // localize variables for thread safety
        ChargerDataViewModel model = viewModel;
        int reduceDrawable;
        boolean pickerTypeIsFour;
        int increaseDrawable;
        String modelCurrentQueryDateValue;
        boolean pickerTypeIsOne;
        boolean pickerTypeIsThree;
        boolean pickerTypeIsTwo;

        // 0x3f covers all six bits. When none is set, the locals keep their defaults and no view
        // update below runs, because every update mask lies inside 0x3f.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is showTimeReduce (0x1) | model (0x10) | invalidateAll (0x20). A showTimeReduce
            // change alone gives 0x1, so only btnPrevious is updated.
            long reduceFlags = dirtyFlags & 0x31L;
            if (reduceFlags != 0) {
                // read model.toggleOne
                LiveData<Boolean> modelShowTimeReduce;
                if (model != null) {
                    modelShowTimeReduce = model.toggleOne;
                } else {
                    modelShowTimeReduce = null;
                }
                // Slot 0 now observes the current model's toggleOne, or nothing when the model or
                // the field is null; later changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, modelShowTimeReduce);
                // safeUnbox turns a missing or null value into false, so the reduce arrow shows
                // its disable icon until the LiveData holds true.
                boolean showTimeReduce = ViewDataBinding.safeUnbox(modelShowTimeReduce != null ? modelShowTimeReduce.getValue() : null);
                if (reduceFlags != 0) {
                    dirtyFlags |= showTimeReduce ? 0x20000L : 0x10000L;
                }
                reduceDrawable = showTimeReduce ? R.drawable.icon_time_reduce_enable
                        : R.drawable.icon_time_reduce_disable;
            } else {
                reduceDrawable = 0;
            }
            // Same pattern for the picker type: slot 1, bit 0x2.
            long pickerTypeFlags = dirtyFlags & 0x32L;
            if (pickerTypeFlags != 0) {
                // read model.pageNumber
                LiveData<Integer> modelDeviceTimePickerType;
                if (model != null) {
                    modelDeviceTimePickerType = model.pageNumber;
                } else {
                    modelDeviceTimePickerType = null;
                }
                updateLiveDataRegistration(1, modelDeviceTimePickerType);
                // A null or missing value unboxes to 0, which matches none of 1 to 4, so all four
                // radio buttons end up unchecked.
                int deviceTimePickerType = ViewDataBinding.safeUnbox(modelDeviceTimePickerType != null ? modelDeviceTimePickerType.getValue() : null);
                pickerTypeIsOne = deviceTimePickerType == 1;
                pickerTypeIsThree = deviceTimePickerType == 3;
                pickerTypeIsTwo = deviceTimePickerType == 2;
                pickerTypeIsFour = deviceTimePickerType == 4;
                if (pickerTypeFlags != 0) {
                    dirtyFlags |= pickerTypeIsOne ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= pickerTypeIsThree ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= pickerTypeIsTwo ? 0x200L : 0x100L;
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    dirtyFlags |= pickerTypeIsFour ? 0x80L : 0x40L;
                }
            } else {
                pickerTypeIsFour = false;
                pickerTypeIsOne = false;
                pickerTypeIsThree = false;
                pickerTypeIsTwo = false;
            }
            // Slot 2, bit 0x4, drives btnNext's icon.
            long increaseFlags = dirtyFlags & 0x34L;
            if (increaseFlags != 0) {
                // read model.toggleTwo
                LiveData<Boolean> modelShowTimeIncrease;
                if (model != null) {
                    modelShowTimeIncrease = model.toggleTwo;
                } else {
                    modelShowTimeIncrease = null;
                }
                updateLiveDataRegistration(2, modelShowTimeIncrease);
                // As with the reduce arrow, null reads as false and selects the disable icon.
                boolean showTimeIncrease = ViewDataBinding.safeUnbox(modelShowTimeIncrease != null ? modelShowTimeIncrease.getValue() : null);
                if (increaseFlags != 0) {
                    dirtyFlags |= showTimeIncrease ? 0x800L : 0x400L;
                }
                increaseDrawable = showTimeIncrease ? R.drawable.icon_time_increase_enable
                        : R.drawable.icon_time_increase_disable;
            } else {
                increaseDrawable = 0;
            }
            // Slot 3, bit 0x8. Unlike the other values, the String is not unboxed, so null stays
            // null and is passed on to setText.
            if ((dirtyFlags & 0x38L) != 0) {
                // read model.stringData
                LiveData<String> modelCurrentQueryDate;
                if (model != null) {
                    modelCurrentQueryDate = model.stringData;
                } else {
                    modelCurrentQueryDate = null;
                }
                updateLiveDataRegistration(3, modelCurrentQueryDate);
                if (modelCurrentQueryDate != null) {
                    modelCurrentQueryDateValue = modelCurrentQueryDate.getValue();
                } else {
                    modelCurrentQueryDateValue = null;
                }
            } else {
                modelCurrentQueryDateValue = null;
            }
        } else {
            pickerTypeIsOne = false;
            reduceDrawable = 0;
            pickerTypeIsTwo = false;
            pickerTypeIsFour = false;
            pickerTypeIsThree = false;
            modelCurrentQueryDateValue = null;
            increaseDrawable = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {
            // btnNext shows the increase icon and btnPrevious shows the reduce icon.
            this.btnNext.setImageResource(increaseDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.btnPrevious.setImageResource(reduceDrawable);
        }
        // All four buttons are set on every pass. The four booleans compare one value, so exactly
        // one button is checked for types 1 to 4 and none for any other value.
        if ((dirtyFlags & 0x32L) != 0) {
            // Button order differs from type order: rbTotal is checked for type 4, rbMonth for
            // type 2 and rbYear for type 3.
            CompoundButtonBindings.setChecked(this.rbDay, pickerTypeIsOne);
            CompoundButtonBindings.setChecked(this.rbTotal, pickerTypeIsFour);
            CompoundButtonBindings.setChecked(this.rbMonth, pickerTypeIsTwo);
            CompoundButtonBindings.setChecked(this.rbYear, pickerTypeIsThree);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The title follows stringData, and a null value leaves it empty.
            TextViewBindingAdapter.setText(this.tvTitle, modelCurrentQueryDateValue);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20. The
     * mapping below names only bits 0 to 5.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showTimeReduce
        flag 1 (0x2L): model.deviceTimePickerType
        flag 2 (0x4L): model.showTimeIncrease
        flag 3 (0x8L): model.currentQueryDate
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
