/*
 * Builds the binding for the activity_ems_ap_two layout on top of ActivityEmsApTwoBinding.
 * mapBindings walks the root into an 8-entry array using the static id table. The private
 * constructor casts each entry and passes it up in the base constructor's order, wrapping the top
 * bar in its own IncludedTitleBarBinding. Dirty tracking is one flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EmsApTwoViewModel;

/**
 * Binding for the activity_ems_ap_two layout: finds its views by id and hands them to
 * ActivityEmsApTwoBinding; the layout binds no expressions.
 */
public class ActivityEmsApTwoBindingImpl extends ActivityEmsApTwoBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slot numbers match each view's position among the base constructor's view arguments:
     * et_password is first at 1 and ll_bottom last at 7.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_password, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_password_toggle, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_top, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_ssid, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_confirm, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_bottom, 7);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Eight slots: the root at 0 plus slots 1 to 7, the highest being ll_bottom.
     */
    public ActivityEmsApTwoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    /**
     * A view whose type differs from its cast throws ClassCastException; an absent id leaves a
     * null slot that is passed up as is, and the top bar is bound only when its slot is non-null.
     */
    private ActivityEmsApTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (bindings[4] != null) ? IncludedTitleBarBinding.bind((View) bindings[4]) : null
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            );
        // The layout root must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requested last, once the base class and rootLayout are set up.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Runs after the flag is set, outside the lock, so a scheduled rebind finds the binding
        // dirty.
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
            // Throws ClassCastException for a value of another type; null is accepted and stored.
            setModel((EmsApTwoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores into mModel, a field of ActivityEmsApTwoBinding, without requesting a rebind.
     */
    @Override
    public void setModel(EmsApTwoViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the only work, since no view reads the model.
            dirtyFlags = 0;
        }
    }
}
