/*
 * A concrete data binding that maps a layout's views into a 31-slot array, passes them to the
 * LocalBleBinding constructor, and tracks pending rebinds in a dirty bitmask. The public
 * constructor must run mapBindings before the private one can cast the array slots to view types.
 * setModel only stores the model, and executeBindings only clears the mask, so nothing here copies
 * model data into the views. hasPendingBindings reports true from construction until the first
 * executeBindings runs.
 */
package unnamed;

import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;

public class LocalNetworkBinding extends LocalBleBinding  {

    /**
     * There are no included layouts, so mapBindings has nothing to splice in from include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array, using slots 1 to 30; slot 0 is not
        // listed here and is filled by mapBindings from a tagged view.
        sViewsWithIds = new SparseIntArray();
        // For example, cl_normal lands in slot 1 and is later cast to ConstraintLayout as the
        // seventh view argument.
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_normal, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_loading_view, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_ble_loading, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_search_device, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_wait_msg, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_search_msg, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_control, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_connect_ble, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_search_again, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_device, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_mirco_inv, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_non_mirco_inv, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_mirco_inv, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_non_mirco_inv, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_confgurated_select, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_confgurated, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_unconfgurated_select, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_unconfgurated, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_mirco_inv, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_group_all, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_group_select, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_group, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_youli_all, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_youli_select, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_youli, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_ble_close, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_open_ble, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_open_ble, 28);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_video_guide, 29);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_device_list, 30);
    }

    /**
     * Starts at -1, with every bit set, so a new binding counts as dirty even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public LocalNetworkBinding(DataBindingComponent bindingComponent, View root) {
        // The size 31 covers slots 0 to 30; a smaller count would leave no room for the highest
        // slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private LocalNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange never reports a change. Each cast must match the view's real type, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5], (LinearLayout) bindings[30]
            );
        // Clears the tag that mapBindings relied on.
        this.refreshLayout.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nothing here tests individual bits, so any nonzero value means a rebind is
                // pending.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is recognised; any other id returns false. A value of another type
        // passed with id 1 throws ClassCastException.
        if (1 == variableId) {
            setModel((LocalNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(LocalNetworkViewModel model) {
        // Stores the model without marking anything dirty or calling requestRebind, so setting it
        // schedules no rebind.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, every id falls through to default and returns false.
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask without updating any view, so hasPendingBindings turns false after
            // the first pass.
            mDirtyFlags = 0;
        }
    }
}
