/*
 * Ties a WorkModeActivityViewModel to the US work-mode check boxes. The constructor maps the views
 * and calls invalidateAll. setModel and onFieldChange only raise dirty bits and ask for a rebind.
 * executeBindings clears the bits, observes model.previousMode and sets all four boxes from its
 * single value. Dirty bit 2 means the model was replaced or everything was invalidated, and bit 1
 * means the LiveData changed. Any nonzero value leads to the same full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valroto.foxcloud.ui.viewModel.main.WorkModeActivityViewModel;

/**
 * Binding for the activity_work_mode_us layout: finds its views by id and hands them to
 * WorkModeBindingBase, and checks the box of model.previousMode (0 self use, 1 TOU, 2 mandatory,
 * 3 backup standby), as WorkModeBinding does on the EU screen.
 */
public class WorkModeActivityBindingImpl extends WorkModeBindingBase {
    /**
     * No layouts are bound through mapBindings' include mechanism; the top bar is bound separately
     * in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.check_box_self_use, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.check_box_tou, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.check_box_mandatory, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.check_box_back_standby, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_self_power, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_tou, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_mandatory, 8);
    }

    /**
     * Slot 0 of the mapped views; kept only so its tag can be cleared.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks root once and fills the array by the slots in viewsWithIds.
     */
    public WorkModeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private WorkModeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 1
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            );
        // mapBindings always puts the root view in slot 0.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // setRootTag links the root view back to this binding, so a later bind on the same view
        // finds it.
        setRootTag(root);
        // Schedules the first executeBindings; with no model yet, that pass checks the self-use
        // box.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The bits are not told apart here; any pending change counts.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // A non-null value of another type fails this cast with a ClassCastException.
            setModel((WorkModeActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(WorkModeActivityViewModel model) {
        // Stored before the flag is raised, so a rebind that is already queued reads the new
        // model.
        this.model = model;
        synchronized (this) {
            // OR keeps bit 1 if a LiveData change is also waiting.
            dirtyFlags |= 2;
        }
        // Property id 1 is the same id setVariable accepts for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // field 0 is model.previousMode
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            // Returning true makes ViewDataBinding request a rebind; false ignores the event.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before reading, so a change that arrives during this pass sets the bits
            // again and gets its own pass.
            dirtyFlags = 0;
        }
        LiveData<Integer> previousMode = model == null ? null : model.previousMode;
        // Observes previousMode as local field 0 and replaces any LiveData of an earlier model, so
        // its changes reach onFieldChange; passing null stops observing.
        updateLiveDataRegistration(0, previousMode);
        // safeUnbox turns null into 0. Example: a value of 2 checks only the mandatory box; a null
        // model or a null value checks self use; 4 or -1 checks none.
        int checked = ViewDataBinding.safeUnbox(previousMode == null ? null : previousMode.getValue());
        // Every box is set each pass, checked or unchecked, so at most one stays checked.
        CompoundButtonBindingAdapter.setChecked(checkBoxSelfUse, checked == 0);
        CompoundButtonBindingAdapter.setChecked(checkBoxTou, checked == 1);
        CompoundButtonBindingAdapter.setChecked(checkBoxMandatory, checked == 2);
        CompoundButtonBindingAdapter.setChecked(checkBoxBackStandby, checked == 3);
    }
}
