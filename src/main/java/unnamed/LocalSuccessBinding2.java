/*
 * Binds a success screen's views to a LocalSuccessViewModel. The public constructor gathers the
 * layout's tagged views into an array, and the private one hands them to the LocalSuccessBinding
 * superclass and then schedules a first pass. executeBindings writes to no view and only clears
 * mDirtyFlags, so hasPendingBindings is true only between invalidateAll and that pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalSuccessViewModel;

public class LocalSuccessBinding2 extends LocalSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots 1 to 9, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_pic, 2);
        sViewsWithIds.put(R.id.tv_text_one, 3);
        sViewsWithIds.put(R.id.tv_text_two, 4);
        sViewsWithIds.put(R.id.tv_ip_set, 5);
        sViewsWithIds.put(R.id.cl_share, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.tv_share, 8);
        sViewsWithIds.put(R.id.tv_ok, 9);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public LocalSuccessBinding2(DataBindingComponent component, View root) {
        // A count of 10 gives slots 0 to 9: one for each view mapped above plus the root.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, sIncludes, sViewsWithIds));
    }

    private LocalSuccessBinding2(DataBindingComponent component,
                                 View root,
                                 Object[] bindings) {
        // The top bar at index 1 is wrapped with IncludedTitleBarBinding.bind only when present; otherwise
        // null is passed.
        super(component, root, 0, (AppCompatTextView) bindings[5], (ConstraintLayout) bindings[6],
                (AppCompatTextView) bindings[9], (bindings[1]) != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null,
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 2 marks a pending pass; requestRebind schedules executeBindings, which resets
            // the flags to 0.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is told of 0 observed fields, so no field change leads to a rebind.
        return false;
    }

    @Override
    public void setModel(LocalSuccessViewModel model) {
        // Only stores the model; no rebind is requested, so no view changes.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = true;
        // Only variable id 1 is accepted; any other id stores nothing and returns false.
        if (1 == variableId) {
            this.setModel((LocalSuccessViewModel) value);
        } else {
            handled = false;
        }
        return handled;
    }
}
