/*
 * Binds the ticket history layout, which has no binding expressions and no observed fields. The
 * five views are located once when the binding is created: slot 0 is the root SwipeRefreshLayout
 * and slots 1 to 4 come from the id table. The model is only stored, and executeBindings only
 * clears the dirty flags, so no pass ever writes to a view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;

public class TicketHistoryBinding3 extends TicketHistoryBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are looked up by id; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_search, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.rv_data, 4);
    }

    private long mDirtyFlags = -1L;

    public TicketHistoryBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private TicketHistoryBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 0 observed fields, so no LiveData is registered and onFieldChange has nothing to react
        // to.
        super(bindingComponent, view, 0
                , (ConstraintLayout) objects[1]
                , (EditText) objects[3]
                , (ImageView) objects[2]
                , (RecyclerView) objects[4]
                , (SwipeRefreshLayout) objects[0]
        );
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; executeBindings simply clears it.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(TicketHistoryViewModel Model) {
        // Only the reference is stored. No dirty bit, property notification or rebind follows, and
        // executeBindings does not read it.
        this.mModel = Model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the model variable; any other id returns false.
        if (1 == variableId) {
            setModel((TicketHistoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
