/*
 * Binds a layout rooted at a ConstraintLayout to typed view fields and a NetworkSetViewModel. The
 * static table maps 29 view ids to slots 1 to 29, and the public constructor has mapBindings fill
 * a 30-slot array whose slot 0 is the root. The private constructor then casts each slot into a
 * superclass field. A dirty-flag word records pending work: invalidateAll sets it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.NetworkSetViewModel;

public class NetworkSetBinding2 extends NetworkSetBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. Slot numbers
     * must stay below the 30 passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    /**
     * Bit set of pending binding work; any nonzero value means a rebind is due.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_bottom, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_input_sn, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_search_again, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_no_device, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_device, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_no_device_one, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_no_device_two, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_ble_error, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_have_device, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_searching, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_ble_searching, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_search_device, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_wait_msg, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_device, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_mirco_inv, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_non_mirco_inv, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_mirco_inv, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_non_mirco_inv, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_confgurated_all, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_confgurated, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_no_configured, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_unconfgurated_all, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_unconfgurated, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_mirco_inv, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_group, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_no_group, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_youli, 28);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_connect_ble, 29);
    }

    public NetworkSetBinding2(DataBindingComponent bindingComponent, View view) {
        // The count 30 covers the root at slot 0 plus the 29 ids in sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, sIncludes, sViewsWithIds));
    }

    private NetworkSetBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots are handed over in the superclass's parameter order, not slot order; for example,
        // array[15], the cl_device view, comes first. The 0 means this binding observes no fields,
        // which is why onFieldChange always returns false. Slot 1 may be null, so the top bar is
        // bound only when it is present.
        super(bindingComponent, view, 0, (ConstraintLayout) array[15], (ConstraintLayout) array[10],
                (ConstraintLayout) array[25], (ConstraintLayout) array[22], (ConstraintLayout) array[5],
                (ConstraintLayout) array[27], (ConstraintLayout) array[19], (ConstraintLayout) array[11],
                (AppCompatImageView) array[12], (AppCompatImageView) array[6], (LinearLayoutCompat) array[2],
                (LinearLayoutCompat) array[3], (LinearLayoutCompat) array[16], (LinearLayoutCompat) array[4],
                (RecyclerView) array[21], (RecyclerView) array[26], (RecyclerView) array[24],
                (RecyclerView) array[28], (array[1] != null) ? IncludeBinding.bind((View) array[1]) : null,
                (AppCompatTextView) array[9], (AppCompatTextView) array[20], (AppCompatTextView) array[29],
                (AppCompatTextView) array[18], (AppCompatTextView) array[7], (AppCompatTextView) array[8],
                (AppCompatTextView) array[17], (AppCompatTextView) array[13], (AppCompatTextView) array[23],
                (AppCompatTextView) array[14]);
        // Every bit is marked dirty during construction. invalidateAll below then replaces -1 with
        // 2, so hasPendingBindings stays true until the first executeBindings.
        this.mDirtyFlags = -1L;
        (this.mRoot = (ConstraintLayout) array[0]).setTag((Object) null);
        // Tags the root view so this binding can be found from it later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without touching any view, so a rebind only marks the work as done.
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
            // Plain assignment discards any other bits; 2 is the only value this class sets
            // besides 0 and the initial -1.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int binderIndex, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setModel(final NetworkSetViewModel model) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.model = model;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. The cast throws ClassCastException for an object
        // of another type, and any other id returns false.
        if (1 == variableId) {
            this.setModel((NetworkSetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
