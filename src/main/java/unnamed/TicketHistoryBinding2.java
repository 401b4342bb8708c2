/*
 * Binds a ticket-history layout: a ConstraintLayout root with an included top bar, a TabLayout and
 * a ViewPager2, all handed to the base class. The constructor resolves 4 view slots, tags the root
 * and marks it dirty through invalidateAll. No expressions are bound, so setModel only stores the
 * view model and executeBindings only clears mDirtyFlags under this object's lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.ticket.TicketHistoryViewModel;
import com.google.android.material.tabs.TabLayout;

public class TicketHistoryBinding2 extends TicketHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        // The tabs are slot 2 and the pager slot 3. Slot 1 is the include and slot 0 the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.top_bar, 1 );
        sViewsWithIds.put( R.id.tab_layout_device, 2 );
        sViewsWithIds.put( R.id.view_pager_container, 3 );
    }

    private long mDirtyFlags = -1;

    public TicketHistoryBinding2(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 4, sIncludes, sViewsWithIds ) );
    }

    private TicketHistoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The tabs come first in the base constructor, then the top bar, then the pager. The top
        // bar is bound through IncludeBinding only when slot 1 has a view; otherwise null is
        // passed.
        super( bindingComponent, root, 0
                , (TabLayout) bindings[2]
                , bindings[1] != null ? IncludeBinding.bind( (View) bindings[1] ) : null
                , (ViewPager2) bindings[3] );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel( (TicketHistoryViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(TicketHistoryViewModel Model) {
        this.model = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, which keeps hasPendingBindings true until executeBindings clears
            // it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
