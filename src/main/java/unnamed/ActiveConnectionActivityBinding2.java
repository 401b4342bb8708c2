/*
 * Binds the active-connection screen's views to the fields of ActiveConnectionActivityBinding.
 * mapBindings fills a slot array from the static id table, and the private constructor casts each
 * slot into the superclass. The dirty-flag methods track whether a rebind is pending. A model can
 * be stored through setVariable or setModel, but executeBindings only clears the flags, so no view
 * is ever updated from the model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ActiveConnectionActivityViewModel;

public class ActiveConnectionActivityBinding2 extends ActiveConnectionActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 10; slot 0 holds the root, which is why mapBindings is asked for 11
        // slots.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.nsv_scroll, 2);
        sViewsWithIds.put(R.id.ic_background, 3);
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.iv_route, 5);
        sViewsWithIds.put(R.id.iv_round, 6);
        sViewsWithIds.put(R.id.ic_connection, 7);
        sViewsWithIds.put(R.id.cl_tips, 8);
        sViewsWithIds.put(R.id.ic_tip, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
    }

    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags;

    public ActiveConnectionActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActiveConnectionActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass's parameter order, not slot order, so cl_tips (slot 8)
        // comes first. Slot 1, the top bar, is wrapped through IncludedTitleBarBinding.bind, and
        // null is passed when the layout has no such view.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[3],
                (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[4],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[5],
                (NestedScrollView) bindings[2],
                bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null,
                (AppCompatTextView) bindings[10]
        );
        // -1 sets every bit, so the binding reads as dirty from the start; invalidateAll below
        // then lowers the flags to 2.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the only flag set anywhere in this class. Any non-zero value makes
            // hasPendingBindings return true until executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted. A value that is not an ActiveConnectionActivityViewModel
        // throws ClassCastException, and every other id returns false.
        if (1 == variableId) {
            setModel((ActiveConnectionActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ActiveConnectionActivityViewModel Model) {
        // Stores the model without marking the binding dirty or requesting a rebind.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is all a rebind does here; no view value is written.
            this.mDirtyFlags = 0L;
        }
    }
}
