/*
 * Hands the five views of a popup, one AppCompatImageView and four AppCompatTextViews, to a base
 * binding class, with a ConstraintLayout root. mapBindings numbers the views in the id table's
 * order, but the superclass constructor wants them in a different order. The private constructor
 * therefore reorders the slots as it passes them up, then tags the root and invalidates. Later
 * passes only clear dirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the popup_download_share layout: finds its views by id and hands them to
 * PopupDownloadShareBinding; the layout binds no expressions.
 */
public class PopupDownloadShareBindingImpl extends PopupDownloadShareBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_icon, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_action, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_description, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_link, 4);
        // tv_title is numbered last even though the base class takes it second, which is why the
        // constructor passes slot 5 before slot 3.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_title, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public PopupDownloadShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    /**
     * Worked example: the second superclass argument is slot 5, tv_title, and the last is slot 2,
     * tv_action. Passing the slots in id-table order would give the base class's title field the
     * action view without any cast failing.
     */
    private PopupDownloadShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in the order icon, title, description, link, action.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Schedules the pass after the lock is released; executeBindings then resets the flag to
        // 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both -1 and 2 reach this return; only 0 falls through to false.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
