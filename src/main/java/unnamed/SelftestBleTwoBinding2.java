/*
 * Maps the self-test layout tied to SelftestBleTwoViewModel onto SelftestBleTwoBinding without
 * writing any view values. Nine slots are filled: eight views found by id go to the base
 * constructor, the included top bar is wrapped in its own binding, and the root LinearLayoutCompat
 * is kept here. After the constructor's invalidateAll, one executeBindings pass clears the flags
 * and ends the pending state. The model from setModel or setVariable(1, …) is stored but not read
 * by this class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestBleTwoViewModel;

import androidx.databinding.DataBindingComponent;
public class SelftestBleTwoBinding2 extends SelftestBleTwoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 8 are all found by id, and none of them carries a data expression.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_img_one, 2);
        sViewsWithIds.put(R.id.iv_img_two, 3);
        sViewsWithIds.put(R.id.iv_img_three, 4);
        sViewsWithIds.put(R.id.tv_sn, 5);
        sViewsWithIds.put(R.id.tv_confirm, 6);
        sViewsWithIds.put(R.id.tv_report, 7);
        sViewsWithIds.put(R.id.tv_check_info, 8);
    }

    @NonNull
    private final LinearLayoutCompat rootLayout;

    private long mDirtyFlags = -1L;

    public SelftestBleTwoBinding2(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root in 0 plus the eight ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds));
    }

    private SelftestBleTwoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is an included layout. It is wrapped with IncludedTitleBarBinding.bind, or passed as null
        // when that view is absent.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4], bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null, (TextView) bindings[8], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5]);
        // The root is not among the base constructor's view arguments, so this class keeps it in
        // its own field.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags, because no view here depends on the model.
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
            // Bit 2 is the only bit used. Any nonzero value means a pass is pending.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so no change is ever handled.
        return false;
    }

    @Override
    public void setModel(@Nullable SelftestBleTwoViewModel model) {
        // The model is stored without a dirty bit or a rebind, since nothing in executeBindings
        // reads it.
        this.mModel = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 1 is recognised. Other ids leave the model unchanged and return false.
        if (1 == variableId) {
            this.setModel((SelftestBleTwoViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
