/*
 * Builds the binding for the activity_ems_success layout on top of EmsSuccessActivityBinding. The
 * static id table sends nine views to slots 1 to 9 as mapBindings walks the root into a 10-entry
 * array. The private constructor casts them in the base constructor's order and wraps the toolbar
 * view in an IncludeBinding rather than an IncludedTitleBarBinding. A single dirty flag tracks
 * pending rebinds, and the EmsSuccessViewModel is stored but bound to no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsSuccessViewModel;

/**
 * Binding for the activity_ems_success layout: finds its views by id and hands them to
 * EmsSuccessActivityBinding; the layout binds no expressions.
 */
public class ActivityEmsSuccessBinding extends EmsSuccessActivityBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slot values match the order of the base constructor's view arguments: status_image is first
     * at 1 and hint_text last at 9.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.status_image, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.details_layout, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.button_layout, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.toolbar_binding, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.failure_done_button, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.message_text, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.time_text, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.code_text, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.hint_text, 9);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Ten slots hold the root at 0 plus slots 1 to 9; fewer would make the read of bindings[9]
     * fail.
     */
    public ActivityEmsSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    /**
     * Any view whose type differs from its cast throws ClassCastException; an id absent from the
     * layout gives a null slot that is passed up as null, and toolbar_binding is wrapped only when
     * present.
     */
    private ActivityEmsSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (LinearLayoutCompat) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (bindings[4] != null) ? IncludeBinding.bind((View) bindings[4]) : null
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        // The cast requires the layout root to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requested only after the base class and rootLayout are set up, so the rebind sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Runs after the flag write and outside the lock, so any rebind it schedules finds the
        // binding dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Another type throws ClassCastException here; null passes the cast and is stored.
            setModel((EmsSuccessViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores into the model field of EmsSuccessActivityBinding without requesting a rebind.
     */
    @Override
    public void setModel(EmsSuccessViewModel model) {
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
            // No view reads the model, so resetting the flag is all a rebind does.
            dirtyFlags = 0;
        }
    }
}
