/*
 * Connects the mode-select screen's inflated view tree to typed fields. The public constructor has
 * mapBindings fill a 10-slot array from the id table, and the private constructor casts each slot
 * into the base class, wrapping the top bar in its own binding. After setup the instance keeps one
 * dirty-flag word behind its own lock: invalidateAll sets it and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing any view.
 * setVariable and setModel only route and store the view model, so a new model never changes what
 * this class shows.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.widgets.MyRoundTextView;

import com.valroto.foxcloud.ui.viewModel.main.ModeSelectViewModel;

/**
 * Binding for the activity_mode_select layout: finds its views by id and hands them to
 * ModeSelectBinding; the layout binds no expressions.
 */
public class ActivityModeSelectBinding extends ModeSelectBinding {
    /**
     * Left null because no layout is mapped through the include table; the top bar is bound by
     * hand from its plain view slot instead.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Shared by every instance and filled once in the static block; it maps each view id to the
     * array slot the private constructor reads.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.heating_background, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_heating_check, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cooling_background, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_cooling_check, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.auto_background, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_auto_check, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.heating_item, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cooling_item, 9);
    }

    /**
     * Holds slot 0; the cast requires the layout's root to be a ConstraintLayout, otherwise
     * construction throws ClassCastException.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityModeSelectBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ActivityModeSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (MyRoundTextView) bindings[2]
            , (ImageView) bindings[3]
            , (MyRoundTextView) bindings[4]
            , (ImageView) bindings[5]
            , (MyRoundTextView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass is requested only after the base fields and root
        // tag are in place; it also replaces the initial -1 with 2, which still counts as pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called after the lock is released, so scheduling the rebind never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flags are 2, so this returns true; once
            // executeBindings has run they are 0 and the method returns false.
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
            // A variable of another type throws ClassCastException here; null passes the cast and
            // clears the stored model.
            setModel((ModeSelectViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ModeSelectViewModel model) {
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
            // Only clears the flags; no view is written, so a rebind after any model change leaves
            // the screen as it was.
            dirtyFlags = 0;
        }
    }
}
