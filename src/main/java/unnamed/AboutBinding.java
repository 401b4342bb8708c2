/*
 * Binds the about-screen layout to its view model without evaluating any expressions. The public
 * constructor has the data binding library find the root and eight id-tagged views. The private
 * constructor passes the typed views and an included title bar binding to the base class.
 * executeBindings only clears the dirty mask, so hasPendingBindings becomes false after the first
 * binding pass. setVariable accepts only id 1.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.me.AboutViewModel;

public class AboutBinding extends AboutBindingBase {
    // views
    private final ConstraintLayout         rootLayout;

    /**
     * Starts at -1 (all bits set), so a new binding reports pending work until executeBindings has
     * run once.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true. requestRebind then schedules
            // executeBindings, which resets the mask to zero.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only id accepted. Any other id returns false, so the caller knows the
        // variable was not handled.
        if (1 == variableId) {
            setModel((AboutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(AboutViewModel Model) {
        // Only stores the model. No dirty bit is set and no rebind is requested, because no
        // binding reads it.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these slots run from 1 to 8.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
            viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_check_update, 2);
            viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_version, 3);
            viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_version_new, 4);
            viewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider_3, 5);
            viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_term_of_services, 6);
            viewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider_4, 7);
            viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_privacy_policy, 8);
        }

    public AboutBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 must be one more than the highest slot in viewsWithIds, or slot 8 would fall
        // outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The title bar slot is null when no matching view was found, so bind is only called on a
        // real view.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[7]
            );
        // Clears the tag mapBindings used to find the root, registers this binding on the root,
        // and schedules the first binding pass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
