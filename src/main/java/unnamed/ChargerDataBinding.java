/*
 * Binds the charger-data screen and hides its time-picker container whenever the model's
 * plantHistory LiveData holds a value whose isDisplay() is true. An included time-picker binding,
 * timeSelect, receives the same model and is rebound after the parent. mDirtyFlags uses these
 * bits: 0x1 means plantHistory changed, 0x2 the included picker changed, 0x4 a new model was set
 * and 0x8 everything was invalidated. executeBindings takes a snapshot of the flags under the lock
 * and re-registers the LiveData. It then pushes the model into timeSelect, sets the container's
 * visibility and finally runs the child's pending bindings.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.charger.ChargerDataViewModel;
import androidx.lifecycle.MutableLiveData;

public class ChargerDataBinding extends ActivityChargerDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table covers 7 slots. setIncludes(1, ...) says the include_charger_time_picker
        // layout sits inside the ConstraintLayout in slot 1 and that its binding is stored in slot
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_charger_time_picker"},
            new int[] {4},
            new int[] {R.layout.include_charger_time_picker});
        // Only the top bar, web chart and no-data image are found by id. Slots 0, 1 and 2 are
        // located through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.web_chart, 5);
        sViewsWithIds.put(R.id.iv_no_data, 6);
    }
    private final ConstraintLayout rootLayout;
    /**
     * The container whose visibility follows plantHistory's display flag.
     */
    private final ConstraintLayout timePickerLayout;
    private long mDirtyFlags = -1L;

    public ChargerDataBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots, indexed 0 to 6, matching the include table's size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChargerDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: 0 is the plantHistory LiveData and 1 is the included
        // picker binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ChargerTimePickerBinding2) bindings[4]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , bindings[3] != null ? IncludedTitleBarBinding.bind((View) bindings[3]) : null
            , (X5WebView) bindings[5]
            );
        // Makes this binding the container of timeSelect, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.timeSelect);
        this.topBar.getRoot().setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timePickerLayout = (ConstraintLayout) bindings[2];
        this.timePickerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both masks, 0xd and 0xc, so a full invalidation re-runs every step of
            // executeBindings.
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so executeBindingsOn rebinds its views as well.
        this.timeSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included picker also counts as pending for this binding.
        if (timeSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // fieldId 0 means the whole observed object changed. Other field ids are ignored by both
        // handlers.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMChargerHistoryModel((MutableLiveData<PlantHistoryModel>) object, fieldId);
            case 1 :
                return onChangeIncludeTimepicker((ChargerTimePickerBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMChargerHistoryModel(MutableLiveData<PlantHistoryModel> ModelMChargerHistoryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls under mask 0xd, so a plantHistory change recomputes visibility. It
                    // is outside 0xc, so the model is not pushed into the child again.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTimepicker(ChargerTimePickerBinding2 includeTimepicker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is tested by neither 0xd nor 0xc. The child is still rebound through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((ChargerDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ChargerDataViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x4 falls under both masks, so a new model re-registers plantHistory and is also
            // handed to timeSelect.
            mDirtyFlags |= 0x4L;
        }
        // Tells property observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that its own LiveData observations follow the same
        // lifecycle.
        this.timeSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveData modelMChargerHistoryModel = null;
        int modelMChargerHistoryModelDisplayGONEViewGONE = 0;
        boolean modelMChargerHistoryModelDisplay = false;
        PlantHistoryModel modelMChargerHistoryModelValue = null;
        // Taking the snapshot and clearing under the lock means a change that arrives during
        // execution sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargerDataViewModel model = this.model;
        // 0xd is 0x1 | 0x4 | 0x8: the flag for a plantHistory change, a new model or a full
        // invalidation.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.plantHistory
                    modelMChargerHistoryModel = model.plantHistory;
                }
                // Passing null when there is no model drops any earlier registration. Otherwise
                // the LiveData is observed as local field 0, and its updates come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, modelMChargerHistoryModel);


                if (modelMChargerHistoryModel != null) {
                    // read model.plantHistory.getValue()
                    modelMChargerHistoryModelValue = (PlantHistoryModel) modelMChargerHistoryModel.getValue();
                }


                // For example, a value whose isDisplay() is true yields GONE. A false flag, a null
                // value or a null model yields VISIBLE.
                if (modelMChargerHistoryModelValue != null) {
                    // read model.plantHistory.getValue().isDisplay()
                    modelMChargerHistoryModelDisplay = modelMChargerHistoryModelValue.isDisplay();
                }
                // Records in the local copy of the flags which branch the display flag took: 0x20
                // for true, 0x10 for false.
                if ((dirtyFlags & 0xdL) != 0) {
                    // mark which branch of the display flag was taken
                    dirtyFlags |= modelMChargerHistoryModelDisplay ? 0x20L : 0x10L;
                }


                // read model.plantHistory.getValue().isDisplay() ? View.GONE : View.VISIBLE
                modelMChargerHistoryModelDisplayGONEViewGONE = ((modelMChargerHistoryModelDisplay) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0xc is 0x4 | 0x8, so timeSelect receives the model only after setModel or a full
        // invalidation, and may receive null.
        if ((dirtyFlags & 0xcL) != 0) {

            this.timeSelect.setModel(model);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.timePickerLayout.setVisibility(modelMChargerHistoryModelDisplayGONEViewGONE);
        }
        // Runs after the parent's steps, so the child binds with the model it was just given.
        executeBindingsOn(this.timeSelect);
    }
}
