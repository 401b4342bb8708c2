/*
 * Maps the layout behind WxapOneBinding for WXAPOneViewModel. The constructor resolves eight
 * slots, wraps the included top bar in slot 1 as its own binding, keeps the root ConstraintLayout
 * in a local field, and requests one pass. executeBindings only clears the dirty flags. The model
 * passed in is stored in the model field, which no method here reads. No LiveData is observed, so
 * onFieldChange returns false for every change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXAPOneViewModel;

import androidx.databinding.DataBindingComponent;
public class WifiConfigBinding extends WxapOneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 7 are found by id, and none of them carries a data expression.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.cl_all, 2);
        sViewsWithIds.put(R.id.iv_pic, 3);
        sViewsWithIds.put(R.id.tv_wifi_sn, 4);
        sViewsWithIds.put(R.id.tv_text_one, 5);
        sViewsWithIds.put(R.id.tv_text_two, 6);
        sViewsWithIds.put(R.id.tv_text_three, 7);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public WifiConfigBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root in 0 plus the seven ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, sViewsWithIds));
    }

    private WifiConfigBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the included top bar, bound with IncludedTitleBarBinding rather than IncludedTitleBarBinding, or
        // null when that view is absent.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (AppCompatImageView) bindings[3], bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4]);
        // The root is not among the base constructor's arguments, so it is held here and its tag
        // cleared after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, because no view takes a value from the model.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit used, and any nonzero value counts as a pending pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered for observation (the 0 passed to the base constructor), so every
        // change reports as not handled.
        return false;
    }

    @Override
    public void setModel(@Nullable WXAPOneViewModel model) {
        // Writes the base class's model field, not mModel, and sets no dirty bit, since no view
        // reads the model.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 1 is recognised. Other ids leave the model unchanged and return false.
        if (1 == variableId) {
            this.setModel((WXAPOneViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
