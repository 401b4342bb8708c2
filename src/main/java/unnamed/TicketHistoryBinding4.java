/*
 * Binds a ticket detail layout to a TicketHistoryViewModel. mapBindings fills five slots, and the
 * constructor passes the recycler view, the included top bar and two text views to the parent in
 * the parent's parameter order. A lock-guarded dirty flag tracks pending binds. executeBindings
 * only clears that flag, and the model is stored but never read.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;

public class TicketHistoryBinding4 extends ActivityTicketDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_code, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        // Slot 4 is the highest, so mapBindings is sized 5, with the root in slot 0.
        sViewsWithIds.put(R.id.rv_detail, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so a bind counts as pending from construction; invalidateAll later
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    public TicketHistoryBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private TicketHistoryBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's parameter order. Slot 1 holds the included top bar, bound
        // through IncludedTitleBarBinding. If it is absent, the parent gets null.
        super(bindingComponent, view, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (bindings[1] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[1]) : null
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        // Slot 0 is the root layout. Clearing its tag and then calling setRootTag lets the view be
        // traced back to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(TicketHistoryViewModel model) {
        // Assignment only; no dirty flag or rebind request follows.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel((TicketHistoryViewModel) variable);
        } else {
            // Unknown ids are rejected with false rather than an exception.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
