/*
 * Binds a popup layout whose three child views (tv_content, view_divider, tv_confirm) are found
 * through a view-id map and passed to the superclass. The binding has no variables or expressions
 * to evaluate. Its only state is the dirty-flag word: the constructor marks it dirty and requests
 * a rebind, and executing the bindings just clears it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public class DeviceDetailBinding extends PopupOctoNumberBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills. Slot 0 holds the
     * root, so the ids take slots 1 to 3 and the array size passed is 4.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final ConstraintLayout mRoot;

    static {
        VIEW_ID_MAP.put(R.id.tv_content, 1);
        VIEW_ID_MAP.put(R.id.view_divider, 2);
        VIEW_ID_MAP.put(R.id.tv_confirm, 3);
    }

    public DeviceDetailBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Slot 3 holds tv_confirm, slot 1 tv_content and slot 2 view_divider, as VIEW_ID_MAP places
     * them. The root's tag is cleared before setRootTag attaches this binding to the view.
     */
    private DeviceDetailBinding(DataBindingComponent bindingComponent, View view, Object[] array) {
        super(bindingComponent, view, 0, ((LinearLayout)array[3]), ((TextView)array[1]), ((View)array[2]));
        this.mRoot = (ConstraintLayout)array[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }
}
