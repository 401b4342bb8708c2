/*
 * Binds a layout whose ConstraintLayout root holds a top bar, a back image, a title, a submit text
 * and a SwipeRecyclerView, and hands each view to the base class. The constructor maps the views,
 * tags the root and marks everything dirty. hasPendingBindings, invalidateAll and executeBindings
 * share mDirtyFlags under this object's lock. No expressions are bound, so executeBindings only
 * clears the flags and setModel only stores the view model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.OctopusAgileFragmentViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class OctopusAgileFragmentBinding extends OctopusAgileFragmentBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots. Slot 0 is the root and is not listed here.
     */
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.top_bar, 1 );
        sViewsWithIds.put( R.id.iv_top_back, 2 );
        sViewsWithIds.put( R.id.tv_top_title, 3 );
        sViewsWithIds.put( R.id.tv_submit, 4 );
        sViewsWithIds.put( R.id.rv_scheduler, 5 );
    }

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll immediately replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1;

    public OctopusAgileFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 6, sIncludes, sViewsWithIds ) );
    }

    private OctopusAgileFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. The back
        // image comes from slot 2, the recycler from slot 5, the top bar from slot 1, the submit
        // text from slot 4 and the title from slot 3.
        super( bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (SwipeRecyclerView) bindings[5]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3] );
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
        // Only variable id 1 is accepted, as the view model. Any other id returns false and leaves
        // the model unchanged.
        if (1 == variableId) {
            setModel( (OctopusAgileFragmentViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(OctopusAgileFragmentViewModel Model) {
        this.model = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
