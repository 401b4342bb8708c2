/*
 * Data-binding class for a popup with a close icon, a title and a description: it maps the three
 * ids into array slots and hands the views to PopTicketDescriptionBinding. It binds no variables,
 * so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public class PopupDescriptionBinding extends PopTicketDescriptionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_description, 3);
    }

    public PopupDescriptionBinding(DataBindingComponent component, View view) {
        // 4 slots: the root at 0 plus the three mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, so hasPendingBindings stays true until executeBindings
            // runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    private PopupDescriptionBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order is close icon, title (slot 2), description (slot 3), so reordering the
        // map means updating these casts.
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        // Slot 0 is the root, whose tag is cleared before setRootTag links this binding to the
        // view.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        // The -1 set above is replaced by 1 here, so a rebind is always pending after
        // construction.
        invalidateAll();
    }
}
