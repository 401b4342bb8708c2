/*
 * Binds the activity_mesh_progress layout. The public constructor collects nine child views into
 * slots 1 to 9 by id. The private constructor forwards them in that order to MeshProgressBinding,
 * and the top-bar slot goes through IncludeBinding when present. invalidateAll, hasPendingBindings
 * and executeBindings share one dirty flag guarded by this object's lock: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it without writing any view. The model passed
 * to setVariable or setModel is only stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.progress.EmsProgressView;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.MeshProgressViewModel;

/**
 * Binding for the activity_mesh_progress layout: finds its views by id and hands them to
 * MeshProgressBinding; the layout binds no expressions.
 */
public class ActivityMeshProgressBinding extends MeshProgressBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Null because no include here is bound through the includes table; all slots come from id
        // lookups.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.container, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.progress_bar, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_cancel, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_view, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_heading, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_status, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_tip, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_time, 9);
    }

    /**
     * The typed root stays in this class, while the base class receives the nine children.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Any id that is not found leaves its slot null, and that null reaches the base class
     * unchanged.
     */
    public ActivityMeshProgressBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ActivityMeshProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            , (EmsProgressView) bindings[2]
            , (bindings[3] != null) ? IncludeBinding.bind((View) bindings[3]) : null
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        // Slot 0 is the root; the cast throws ClassCastException if it is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so later lookups from that view find it.
        setRootTag(root);
        // Runs after every field is set, so the requested rebind never sees a partly built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Outside the lock; it schedules executeBindings through the library rather than running
        // it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since invalidateAll set the
            // flag to 2.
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
            // A value of the wrong type throws ClassCastException; null passes and is stored.
            setModel((MeshProgressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MeshProgressViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all this pass does.
            dirtyFlags = 0;
        }
    }
}
