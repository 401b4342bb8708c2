/*
 * Binds the plant fragment layout to a PlantViewModel: the plant name text, a warning count text
 * shown only for counts above zero, and a view pager background colour chosen by a boolean flag.
 * Three LiveData fields of the model are watched as local observables 0, 1 and 2, and their
 * callbacks set dirty bits 0x1, 0x2 and 0x4. setModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings takes and clears the bits, re-reads only the groups selected by them, and writes
 * only to the views those bits cover.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;
import androidx.lifecycle.MutableLiveData;

public class PlantFragmentBinding extends FragmentPlantBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 are located by view id; slots 0 to 3 (root, plant name, warning count, view
     * pager) are not listed and are found by mapBindings through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private final TextView textWarningCount;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x10, which still
     * selects all three expression groups.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.container_plant_title, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_plant_alarm, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_plant_more, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.indicator_view, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_guide, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_guide_close, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_guide_button, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.msc_container, 11);
    }
    public PlantFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private boolean onChangeModelMCurrentPlant(MutableLiveData<PlantDropListModel.PlantBean> ModelMCurrentPlant, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; any other id is ignored and returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMCurrentPlantWarningCurrentCount(MutableLiveData<Integer> ModelMCurrentPlantWarningCurrentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMPlantEnergyFlowIsDayTime(MutableLiveData<Boolean> ModelMPlantEnergyFlowIsDayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change arriving during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelMCurrentPlantPlantName = null;
        int JavaLangStringvISIBLEMCurrentPlantWarningCurrentC0 = 0;
        String javaLangStringValueOfModelMCurrentPlantWarni = null;
        int integerValueOfViewColorColor_8CA8b5viewColor_000000 = 0;
        PlantViewModel model = this.model;
        // 0x1f is the union of all five input bits; if none is set, no value needs reading.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 combines invalidate 0x10, model 0x8 and current plant 0x1, so the name is
            // recomputed when any of those changed.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData ModelMCurrentPlant = null;
                PlantDropListModel.PlantBean modelMCurrentPlantGetValue = null;
                if (model != null) {
                    ModelMCurrentPlant = model.mCurrentPlant;
                }
                // Re-registers observer slot 0 on the current model's LiveData, replacing the
                // previous one; with no model it passes null, and the name stays null.
                updateLiveDataRegistration(0, ModelMCurrentPlant);
                if (ModelMCurrentPlant != null) {
                    modelMCurrentPlantGetValue = (PlantDropListModel.PlantBean) ModelMCurrentPlant.getValue();
                }
                if (modelMCurrentPlantGetValue != null) {
                    modelMCurrentPlantPlantName = modelMCurrentPlantGetValue.getPlantName();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData ModelMCurrentPlantWarningCurrentCount = null;
                if (model != null) {
                    ModelMCurrentPlantWarningCurrentCount = model.mCurrentPlantWarningCurrentCount;
                }
                updateLiveDataRegistration(1, ModelMCurrentPlantWarningCurrentCount);
                // safeUnbox turns a null count into 0. For example, a value of 3 gives the text
                // "3" and VISIBLE, while no model or a null value gives "0" and INVISIBLE, which
                // keeps the view's space.
                int integerZeroMCurrentPlantWarningCurrentCount = ViewDataBinding.safeUnbox(
                        ModelMCurrentPlantWarningCurrentCount != null
                                ? (Integer) ModelMCurrentPlantWarningCurrentCount.getValue() : null);
                boolean boxJavaLangIntegerCountGtZero = integerZeroMCurrentPlantWarningCurrentCount > 0;
                javaLangStringValueOfModelMCurrentPlantWarni = String.valueOf(integerZeroMCurrentPlantWarningCurrentCount);
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (boxJavaLangIntegerCountGtZero) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                JavaLangStringvISIBLEMCurrentPlantWarningCurrentC0 = boxJavaLangIntegerCountGtZero ? View.VISIBLE
                        : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData ModelMPlantEnergyFlowIsDayTime = null;
                if (model != null) {
                    ModelMPlantEnergyFlowIsDayTime = model.mPlantEnergyFlowIsDayTime;
                }
                updateLiveDataRegistration(2, ModelMPlantEnergyFlowIsDayTime);
                // A null flag unboxes to false, so without a model the _000000 colour resource is
                // used.
                boolean boxJavaLangBooleanSIsDayTimeMPlantEnergyFlowIsDay = ViewDataBinding.safeUnbox(
                        ModelMPlantEnergyFlowIsDayTime != null
                                ? (Boolean) ModelMPlantEnergyFlowIsDayTime.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (boxJavaLangBooleanSIsDayTimeMPlantEnergyFlowIsDay) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                int modelMPlantEnergyFlowIsDayTimeViewColorBlack;
                if (boxJavaLangBooleanSIsDayTimeMPlantEnergyFlowIsDay) {
                    modelMPlantEnergyFlowIsDayTimeViewColorBlack = com.valroto.foxapp.two.R.color._8CA8B5;
                } else {
                    modelMPlantEnergyFlowIsDayTimeViewColorBlack = com.valroto.foxapp.two.R.color._000000;
                }
                // Resolves the colour resource against the view pager's context into an int
                // colour, which is turned into a drawable below.
                integerValueOfViewColorColor_8CA8b5viewColor_000000 = ViewDataBinding.getColorFromResource(
                        this.viewPager, modelMPlantEnergyFlowIsDayTimeViewColorBlack);
            }
        }
        // View writes come after all reads and use the same masks, so each view is touched only
        // when one of its inputs may have changed.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.textWarningCount, javaLangStringValueOfModelMCurrentPlantWarni);
            this.textWarningCount.setVisibility(JavaLangStringvISIBLEMCurrentPlantWarningCurrentC0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.plantNameView, modelMCurrentPlantPlantName);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdapter.setBackground(this.viewPager, Converters
                    .convertColorToDrawable(integerValueOfViewColorColor_8CA8b5viewColor_000000));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the invalidate-all bit; every read mask includes it, so the next pass
            // recomputes all three groups.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument given to updateLiveDataRegistration: 0 for the
        // plant, 1 for the warning count and 2 for the boolean flag.
        switch (localFieldId) {
            case 0: {
                return onChangeModelMCurrentPlant((MutableLiveData<PlantDropListModel.PlantBean>) object, fieldId);
            }
            case 1: {
                return onChangeModelMCurrentPlantWarningCurrentCount((MutableLiveData<Integer>) object, fieldId);
            }
            case 2: {
                return onChangeModelMPlantEnergyFlowIsDayTime((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    @Override
    public void setModel(PlantViewModel Model) {
        // Marks bit 0x8, which all three read masks include, notifies listeners of property id 1
        // and schedules a pass; the LiveData registrations move to the new model during that pass.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the model variable's id; any other id returns false.
        if (1 == variableId) {
            setModel((PlantViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    private PlantFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange; the
        // array slots must follow the superclass parameter order.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (com.valroto.foxcloud.ui.view.widget.IndicatorView) bindings[7]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.zy.multistatepage.MultiStateContainer) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (ViewPager2) bindings[3]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the lookup tags on the tagged views, then tags the root with this binding and
        // marks everything dirty for the first pass.
        this.rootLayout.setTag(null);
        this.textWarningCount = (android.widget.TextView) bindings[2];
        this.textWarningCount.setTag(null);
        this.plantNameView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
