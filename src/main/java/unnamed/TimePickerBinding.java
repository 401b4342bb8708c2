/*
 * Binds a TimeIncreaseReduceModel to the time picker views: four LiveData on the model drive the
 * two arrow icons, the four radio buttons and the title text. Each source has a bit in
 * mDirtyFlags: 0x1 reduceShow, 0x2 increaseShow, 0x4 timePickerType, 0x8 selectTime, plus 0x10 for
 * a new model and 0x20 for invalidateAll. LiveData changes and setModel set bits and request a
 * rebind. executeBindings then takes and clears the flags under the lock, re-reads only the
 * flagged sources, re-registers those LiveData and updates only the matching views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class TimePickerBinding extends IncludeTimePickerBinding  {

    /**
     * No nested layouts are included, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the first executeBindings treats all sources as changed.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the rg_timepicker id to binding slot 8, so the RadioGroup, which nothing in
        // executeBindings sets, still gets a reference.
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rg_timepicker, 8);
    }

    public TimePickerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 9-slot array; slot 8 comes from sViewsWithIds,
        // and the private constructor below reads the slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, means the views are out of date.
            if (mDirtyFlags != 0L)
                return true;

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x20 is inside every mask tested in executeBindings, so all
            // four branches and all view updates run on the next pass.
            mDirtyFlags = 32L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 reduceShow, 1
        // increaseShow, 2 timePickerType, 3 selectTime. Any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0: {
                return onChangeModelReduceShow((MutableLiveData) observable, fieldId);
            }
            case 1: {
                return onChangeModelIncreaseShow((MutableLiveData) observable, fieldId);
            }
            case 2: {
                return onChangeModelTimePickerType((MutableLiveData) observable, fieldId);
            }
            case 3: {
                return onChangeModelSelectTime((MutableLiveData) observable, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModelReduceShow(MutableLiveData<Boolean> modelReduceShow, int fieldId) {
        // Only fieldId 0 marks the source; other ids leave the flags unchanged and return false.
        // The same pattern repeats for the other three sources with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIncreaseShow(MutableLiveData<Boolean> modelIncreaseShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTimePickerType(MutableLiveData<Integer> modelTimePickerType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSelectTime(MutableLiveData<String> modelSelectTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside the lock, so a change arriving while the views
        // update sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIncreaseShow = false;
        int modelReduceShowIcIncreaseR1DrawableIconTimeDecrease = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelIncreaseShow1 = null;
        java.lang.Boolean modelReduceShow = null;
        boolean modelTimePickerTypeRHour = false;
        int modelTimePickerType = 0;
        boolean modelTimePickerTypeRWeek = false;
        int modelReduceShowIcIncreaseR1DrawableIconTimeIncrease = 0;
        java.lang.Boolean modelIncreaseShow2 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> modelReduceShow1 = null;
        java.lang.Boolean modelTimePickerTypeRHour1 = null;
        androidx.lifecycle.LiveData<java.lang.String> modelSelectTime = null;
        boolean modelReduceShow2 = false;
        java.lang.Integer modelTimePickerType1 = null;
        java.lang.String modelSelectTime1 = null;
        androidx.lifecycle.LiveData<java.lang.Integer> modelTimePickerType2 = null;

        // A null model leaves every LiveData null, so each value unboxes to false or 0. Both icons
        // then show their disable drawables, no radio button is checked and the title text is set
        // to null.
        com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel model = this.mModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 covers reduceShow, a new model and invalidateAll; any of them makes this branch
            // re-read the LiveData. True picks icon_time_reduce_enable; false or null picks
            // icon_time_reduce_disable.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (model != null) {
                        // read model.reduceShow
                        modelReduceShow1 = model.getReduceShow();
                    }
                    // Registering the current LiveData, or null, moves observation to the current
                    // model's instance, so later changes come back through onFieldChange slot 0.
                    updateLiveDataRegistration(0, modelReduceShow1);


                    if (modelReduceShow1 != null) {
                        // read model.reduceShow.getValue()
                        modelReduceShow = modelReduceShow1.getValue();
                    }


                    // read safeUnbox(model.reduceShow.getValue())
                    modelReduceShow2 = ViewDataBinding.safeUnbox(modelReduceShow);
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelReduceShow2) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(model.reduceShow.getValue()) ? @drawable/icon_time_reduce_enable : @drawable/icon_time_reduce_disable
                    modelReduceShowIcIncreaseR1DrawableIconTimeDecrease = ((modelReduceShow2) ? (com.valroto.foxapp.two.R.drawable.icon_time_reduce_enable) : (com.valroto.foxapp.two.R.drawable.icon_time_reduce_disable));
            }

            // Same steps for increaseShow under 0x32: true picks icon_time_increase_enable; false
            // or null picks icon_time_increase_disable.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (model != null) {
                        // read model.increaseShow
                        modelIncreaseShow1 = model.getIncreaseShow();
                    }
                    updateLiveDataRegistration(1, modelIncreaseShow1);


                    if (modelIncreaseShow1 != null) {
                        // read model.increaseShow.getValue()
                        modelIncreaseShow2 = modelIncreaseShow1.getValue();
                    }


                    // read safeUnbox(model.increaseShow.getValue())
                    modelIncreaseShow = ViewDataBinding.safeUnbox(modelIncreaseShow2);
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelIncreaseShow) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read safeUnbox(model.increaseShow.getValue()) ? @drawable/icon_time_increase_enable : @drawable/icon_time_increase_disable
                    modelReduceShowIcIncreaseR1DrawableIconTimeIncrease = ((modelIncreaseShow) ? (com.valroto.foxapp.two.R.drawable.icon_time_increase_enable) : (com.valroto.foxapp.two.R.drawable.icon_time_increase_disable));
            }
            // timePickerType is compared with 1 to 4, giving one boolean per radio button. A value
            // of 4 sets only the one later applied to radioWeek, and any other value, such as 0 or
            // 5, leaves all four false.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (model != null) {
                        // read model.timePickerType
                        modelTimePickerType2 = model.getTimePickerType();
                    }
                    updateLiveDataRegistration(2, modelTimePickerType2);


                    if (modelTimePickerType2 != null) {
                        // read model.timePickerType.getValue()
                        modelTimePickerType1 = modelTimePickerType2.getValue();
                    }


                    // read safeUnbox(model.timePickerType.getValue())
                    modelTimePickerType = ViewDataBinding.safeUnbox(modelTimePickerType1);


                    // read safeUnbox(model.timePickerType.getValue()) == 2
                    modelTimePickerTypeRHour1 = ViewDataBinding.safeUnbox(((modelTimePickerType == 2) ? (true) : (false)));


                    // read safeUnbox(model.timePickerType.getValue()) == 4
                    modelTimePickerTypeRWeek = ViewDataBinding.safeUnbox(((modelTimePickerType == 4) ? (true) : (false)));


                    // read safeUnbox(model.timePickerType.getValue()) == 1
                    modelIncreaseShow = ViewDataBinding.safeUnbox(((modelTimePickerType == 1) ? (true) : (false)));


                    // read safeUnbox(model.timePickerType.getValue()) == 3
                    modelTimePickerTypeRHour = ViewDataBinding.safeUnbox(((modelTimePickerType == 3) ? (true) : (false)));
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelTimePickerTypeRHour1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelTimePickerTypeRWeek) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelIncreaseShow) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelTimePickerTypeRHour) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // selectTime under 0x38 yields the title string, which may be null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (model != null) {
                        // read model.selectTime
                        modelSelectTime = model.getSelectTime();
                    }
                    updateLiveDataRegistration(3, modelSelectTime);


                    if (modelSelectTime != null) {
                        // read model.selectTime.getValue()
                        modelSelectTime1 = modelSelectTime.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // iconStart receives the increase drawable, and iconEnd below receives the reduce
            // drawable.
            this.iconStart.setImageResource(modelReduceShowIcIncreaseR1DrawableIconTimeIncrease);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.iconEnd.setImageResource(modelReduceShowIcIncreaseR1DrawableIconTimeDecrease);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Checked states by type value: 1 radioToday, 4 radioWeek, 2 radioMonth, 3 radioYear.
            CompoundButtonBindings.setChecked(this.radioToday, modelIncreaseShow);
            CompoundButtonBindings.setChecked(this.radioWeek, modelTimePickerTypeRWeek);
            CompoundButtonBindings.setChecked(this.radioMonth, modelTimePickerTypeRHour1);
            CompoundButtonBindings.setChecked(this.radioYear, modelTimePickerTypeRHour);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.textTitle, modelSelectTime1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is rejected with false, so the caller knows it
        // was not applied.
        if (1 == variableId) {
            setModel((TimeIncreaseReduceModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable TimeIncreaseReduceModel model) {
        // Bit 0x10 lies in every branch mask, so a new model re-reads all four LiveData and
        // re-registers their observers; notifyPropertyChanged(1) tells listeners that variable 1
        // changed.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private TimePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData slots that onFieldChange handles. The casts fix which array
        // slot must hold which view type; slot 8 is the RadioGroup found by id.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , null
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Removes the tags used to find the views during mapping; setRootTag then stores this
        // binding on the root.
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.layoutContainer.setTag(null);
        this.radioToday.setTag(null);
        this.radioWeek.setTag(null);
        this.radioMonth.setTag(null);
        this.radioYear.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // Sets 0x20 and requests a rebind, so the first pass updates every view from whatever
        // model is set by then.
        invalidateAll();
    }

}
