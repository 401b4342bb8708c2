/*
 * Locates a title bar and three text views once, at construction, and exposes them as fields for
 * callers to fill. Its only runtime state is dirtyFlags. invalidateAll marks a rebind pending and
 * asks ViewDataBinding to schedule it, and executeBindings simply clears the mark because no
 * expression writes to any view. setVariable accepts only variable id 1, the model, which is
 * stored and never read here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.BackUpRemainingActivityViewModel;

/**
 * Data binding for the activity_back_up_remaining layout: finds its views by id; the layout binds
 * no expressions.
 */
public class ActivityBackUpRemainingBinding extends ViewDataBinding {
    @NonNull
    public final IncludedTitleBarBinding topBar;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    /**
     * Stored by setModel and never read in this class; null until setModel runs.
     */
    protected BackUpRemainingActivityViewModel model;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_one, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_two, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_three, 4);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings leaves a null in any slot whose id it cannot find, which is why the top bar is
     * null-checked below.
     */
    public ActivityBackUpRemainingBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private ActivityBackUpRemainingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above. The top bar gets its own binding
        // only when that view is present.
        super(bindingComponent, root, 0);
        this.topBar = (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null;
        this.textOne = (TextView) bindings[2];
        this.textTwo = (TextView) bindings[3];
        this.textThree = (TextView) bindings[4];
        // Cast without a check: slot 0 is always root, so root must be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is the last step, so the scheduled rebind runs against fully assigned fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // The lock is released first. requestRebind only schedules, so executeBindings runs later
        // and not inside this call.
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
        // Starts true and is cleared only for ids other than 1, so the return tells the caller
        // whether this binding used the variable.
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            setModel((BackUpRemainingActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(BackUpRemainingActivityViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    /**
     * Returning false means a change in an observed object never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zero is the only state that means nothing is pending.
            dirtyFlags = 0;
        }
    }
}
