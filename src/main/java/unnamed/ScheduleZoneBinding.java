/*
 * Data binding for a layout whose only tagged view is a SwipeRecyclerView. It maps the tree into a
 * two-slot array, passes the list to the base binding and keeps a dirty flag marking whether a
 * rebind is pending. No expressions are bound, so executeBindings just clears the flag.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.ScheduleViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ScheduleZoneBinding extends BaseScheduleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 holds the list; slot 0 is the root ConstraintLayout read in the constructor.
        sViewsWithIds.put(R.id.cy_zone, 1);
    }
    // views
    private final ConstraintLayout rootLayout;

    // A binding flag related to variable/control expressions. Flag value is bit mask.
    private long mDirtyFlags = -1L;

    public ScheduleZoneBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 2 covers slot 0 for the root and slot 1 for the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ScheduleZoneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate the root.
        this.rootLayout.setTag(null);

        // The root must be tied to this binding before invalidateAll schedules the first rebind.
        setRootTag(root);
        // invalidate m_dirty_flags
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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
        if (1 == variableId) {
            // Only ID 1 is accepted; a value that is not a ScheduleViewModel throws
            // ClassCastException here.
            setModel((ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(ScheduleViewModel Model) {
        // Assigning the model requests no rebind, so nothing on screen changes.
        this.model = Model;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
