/*
 * Data-binding class for a layout with seven id-tagged views: the public constructor collects them
 * into an eight-slot array and the private one passes them to ActivityWxblBinding. The model
 * variable is stored, but executeBindings writes to no view and only clears the dirty flags that
 * invalidateAll sets and hasPendingBindings reports.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXBLViewModel;

public class LocalNetworkWxblBinding extends ActivityWxblBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the slots must match the casts in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_top_tip, 2);
        sViewsWithIds.put(R.id.iv_top_tip, 3);
        sViewsWithIds.put(R.id.tv_ssid, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.iv_password, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
    }

    public LocalNetworkWxblBinding(DataBindingComponent component, View view) {
        // 8 slots: the root at 0 plus the seven mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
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
            // Marks everything dirty, so hasPendingBindings stays true until the requested rebind
            // clears the flags.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setModel(WXBLViewModel viewModel) {
        this.model = viewModel;
    }

    /**
     * Only variable id 1 is accepted, as the model; other ids return false, and a value of the
     * wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((WXBLViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private LocalNetworkWxblBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 is an included layout, bound through IncludeBinding only when that view exists
        // and otherwise passed as null.
        super(component, view, 0, (AppCompatEditText) bindings[5], (ImageView) bindings[6], (LinearLayoutCompat) bindings[3], bindings[1] != null ? IncludeBinding.bind((View) bindings[1]) : null, (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[4], (LinearLayoutCompat) bindings[2]);
        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
