/*
 * Binds the time picker row to a TimeIncreaseReduceModel. Four LiveData values drive the two arrow
 * icons, which of the four radio buttons is checked, and the title text. setModel, invalidateAll
 * and onFieldChange only set bits in mDirtyFlags under synchronized(this). executeBindings
 * snapshots those bits, re-reads only the affected LiveData, moves observers onto observer slots 0
 * to 3 and applies the results. A containing binding such as OverviewMicroDetailBinding2 supplies
 * the model through setModel and runs this pass through executeBindingsOn.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class TimePickerIncreaseReduceBinding extends IncludeTimePickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so no include table is needed.
        sIncludes = null;
        // Slots 8 to 10 are views found by id. Slots 0 to 7 come from binding tags. All 11 entries
        // feed the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_time_picker, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rg_timepicker, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_time_increase_reduce, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public TimePickerIncreaseReduceBinding(DataBindingComponent bindingComponent, View root) {
        // The 11 slots (indices 0 to 10) must reach the highest index used here, which is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TimePickerIncreaseReduceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 reserves observer slots 0 to 3 for ReduceShow, IncreaseShow,
        // TimePickerType and SelectTime.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Tagged views get their binding tags reset to null once mapped. The id-only views at
        // slots 8 to 10 are not touched.
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.radioToday.setTag(null);
        this.radioWeek.setTag(null);
        this.radioMonth.setTag(null);
        this.radioYear.setTag(null);
        this.textTitle.setTag(null);
        // Stores this binding on the root view so a lookup starting from the root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every read mask (0x31, 0x32, 0x34 and 0x38), so this one bit forces
                // a full refresh. This binding has no nested binding to invalidate.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model. Any other id returns false.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is also in all four masks, so a new model re-reads every LiveData. A null model
            // resets every view to its null defaults: disable icons, no radio checked and a null
            // title.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the ids given to updateLiveDataRegistration: 0 is ReduceShow, 1 is
        // IncreaseShow, 2 is TimePickerType and 3 is SelectTime.
        switch (localFieldId) {
            case 0 :
                return onChangeModelReduceShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeModelIncreaseShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeModelTimePickerType((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelSelectTime((MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelReduceShow(MutableLiveData<java.lang.Boolean> ModelReduceShow, int fieldId) {
        // Only a whole-value change (fieldId 0) marks 0x1. Returning true makes the framework
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIncreaseShow(MutableLiveData<java.lang.Boolean> ModelIncreaseShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimePickerType(MutableLiveData<java.lang.Integer> ModelTimePickerType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelectTime(MutableLiveData<java.lang.String> ModelSelectTime, int fieldId) {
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
        synchronized(this) {
            // Bits are snapshotted and cleared under the lock, so bits set while this pass runs
            // start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelTimePickerTypeJavaLangIntegerModelTimePickerTypeGetValue2 = false;
        androidx.lifecycle.LiveData<java.lang.String> modelSelectTime = null;
        int modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3 = 0;
        boolean modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString5 = false;
        boolean modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString21 = false;
        boolean modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString6 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelReduceShow = null;
        boolean modelIncreaseShowGetValueAndroidDatabindingViewDataBindingSafeUnbox7 = false;
        boolean modelReduceShowGetValueAndroidDatabindingViewDataBindingSafeUnbox8 = false;
        int modelReduceShowDrawable = 0;
        int modelIncreaseShowDrawable = 0;
        com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel model = mModel;
        androidx.lifecycle.LiveData<java.lang.Integer> modelTimePickerType = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIncreaseShow = null;
        java.lang.String modelSelectTimeGetValue = null;
        java.lang.Integer javaLangIntegerModelTimePickerTypeGetValue1 = null;

        // 0x3f covers all six bits from 0x1 to 0x20. If none is set, no LiveData is read and none
        // of the setters below run.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means ReduceShow changed, a new model arrived or everything was invalidated.
            if ((dirtyFlags & 0x31L) != 0) {

                        if (model != null) {
                            // read model.ReduceShow
                            modelReduceShow = model.getReduceShow();
                        }
                        // Moves the slot 0 observer onto the current ReduceShow LiveData, or drops
                        // it when the model is null.
                        updateLiveDataRegistration(0, modelReduceShow);


                        // safeUnbox turns a null Boolean into false, so a missing or unset value
                        // leads to the disable icon.
                        if (modelReduceShow != null) {
                            // read model.ReduceShow.getValue()
                            modelReduceShowGetValueAndroidDatabindingViewDataBindingSafeUnbox8 = androidx.databinding.ViewDataBinding.safeUnbox(modelReduceShow.getValue());
                        }
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelReduceShowGetValueAndroidDatabindingViewDataBindingSafeUnbox8) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // true picks icon_time_reduce_enable and false picks icon_time_reduce_disable. The
                // result is applied to iconEnd.
                modelReduceShowDrawable = modelReduceShowGetValueAndroidDatabindingViewDataBindingSafeUnbox8 ?
                            com.valroto.foxapp.two.R.drawable.icon_time_reduce_enable :
                            com.valroto.foxapp.two.R.drawable.icon_time_reduce_disable;
            }
            // 0x32 covers IncreaseShow and follows the same pattern as ReduceShow, but its
            // drawable goes to iconStart.
            if ((dirtyFlags & 0x32L) != 0) {


                        if (model != null) {
                            // read model.IncreaseShow
                            modelIncreaseShow = model.getIncreaseShow();
                        }
                        updateLiveDataRegistration(1, modelIncreaseShow);


                        if (modelIncreaseShow != null) {
                            // read model.IncreaseShow.getValue()
                            modelIncreaseShowGetValueAndroidDatabindingViewDataBindingSafeUnbox7 = androidx.databinding.ViewDataBinding.safeUnbox(modelIncreaseShow.getValue());
                        }
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelIncreaseShowGetValueAndroidDatabindingViewDataBindingSafeUnbox7) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                modelIncreaseShowDrawable = modelIncreaseShowGetValueAndroidDatabindingViewDataBindingSafeUnbox7 ?
                            com.valroto.foxapp.two.R.drawable.icon_time_increase_enable :
                            com.valroto.foxapp.two.R.drawable.icon_time_increase_disable;
            }
            // 0x34 means TimePickerType changed, a new model arrived or everything was
            // invalidated.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (model != null) {
                            // read model.TimePickerType
                            modelTimePickerType = model.getTimePickerType();
                        }
                        updateLiveDataRegistration(2, modelTimePickerType);




                        // A null LiveData or a null value becomes 0 after safeUnbox, which matches
                        // none of the values 1 to 4.
                        if (modelTimePickerType != null) {
                            // read model.TimePickerType.getValue()
                            javaLangIntegerModelTimePickerTypeGetValue1 = modelTimePickerType.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(model.TimePickerType.getValue())
                        modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangIntegerModelTimePickerTypeGetValue1);
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3==2) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3==4) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3==1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3==3) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The mapping is: type 2 checks radioMonth, 4 checks radioWeek, 1 checks
                // radioToday and 3 checks radioYear. At most one flag is true. Example: type 4
                // gives today false, week true, month false and year false, while 0 or any other
                // value leaves all four false.
                modelTimePickerTypeJavaLangIntegerModelTimePickerTypeGetValue2 = (modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3) == (2);
                modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString21 = (modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3) == (4);
                modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString5 = (modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3) == (1);
                modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString6 = (modelTimePickerTypeGetValueAndroidDatabindingViewDataBindingSafeUnbox3) == (3);
            }
            // 0x38 means SelectTime changed, a new model arrived or everything was invalidated.
            if ((dirtyFlags & 0x38L) != 0) {


                        if (model != null) {
                            // read model.SelectTime
                            modelSelectTime = model.getSelectTime();
                        }
                        // Moves the slot 3 observer onto the current SelectTime LiveData, so title
                        // changes return as onFieldChange(3).
                        updateLiveDataRegistration(3, modelSelectTime);


                        if (modelSelectTime != null) {
                            // read model.SelectTime.getValue()
                            modelSelectTimeGetValue = modelSelectTime.getValue();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // iconStart shows the increase drawable and iconEnd shows the reduce drawable. Each
            // icon is set only when its own bit is in the snapshot.
            this.iconStart.setImageResource(modelIncreaseShowDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.iconEnd.setImageResource(modelReduceShowDrawable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // All four buttons are written on every type change, so a button that was checked
            // under the old type becomes unchecked when the type moves on.
            CompoundButtonBindingAdapter.setChecked(this.radioToday, modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString5);
            CompoundButtonBindingAdapter.setChecked(this.radioWeek, modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString21);
            CompoundButtonBindingAdapter.setChecked(this.radioMonth, modelTimePickerTypeJavaLangIntegerModelTimePickerTypeGetValue2);
            CompoundButtonBindingAdapter.setChecked(this.radioYear, modelTimePickerTypeJavaLangIntegerModelTimePickeMJavaLangString6);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // If SelectTime or its value is missing, the title text is set to null.
            TextViewBindingAdapter.setText(this.textTitle, modelSelectTimeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.ReduceShow
        flag 1 (0x2L): model.IncreaseShow
        flag 2 (0x4L): model.TimePickerType
        flag 3 (0x8L): model.SelectTime
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): 1 == model.TimePickerType.getValue()
        flag 7 (0x80L): 1 == model.TimePickerType.getValue()
        flag 8 (0x100L): 3 == model.TimePickerType.getValue()
        flag 9 (0x200L): 3 == model.TimePickerType.getValue()
        flag 10 (0x400L): model.IncreaseShow.getValue() ? R.drawable.icon_time_increase_enable : R.drawable.icon_time_increase_disable
        flag 11 (0x800L): model.IncreaseShow.getValue() ? R.drawable.icon_time_increase_enable : R.drawable.icon_time_increase_disable
        flag 12 (0x1000L): model.ReduceShow.getValue() ? R.drawable.icon_time_reduce_enable : R.drawable.icon_time_reduce_disable
        flag 13 (0x2000L): model.ReduceShow.getValue() ? R.drawable.icon_time_reduce_enable : R.drawable.icon_time_reduce_disable
        flag 14 (0x4000L): 2 == model.TimePickerType.getValue()
        flag 15 (0x8000L): 2 == model.TimePickerType.getValue()
        flag 16 (0x10000L): 4 == model.TimePickerType.getValue()
        flag 17 (0x20000L): 4 == model.TimePickerType.getValue()
    flag mapping end*/
}
