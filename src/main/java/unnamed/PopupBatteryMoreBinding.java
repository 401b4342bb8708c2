/*
 * Gives typed access to a popup's views: a close icon, a serial text with a copy icon, a row with
 * an arrow icon, an ExpandableLayout and two RecyclerViews, all under a ConstraintLayout root. The
 * public constructor has mapBindings place each id-mapped view into the slot set in the static
 * table. The private constructor casts each slot into its final field, then tags the root and
 * calls invalidateAll. After that the only changing state is the dirty flag: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, all under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Data binding for the popup_battery_more layout: finds its views by id; the layout binds no
 * expressions.
 */
public class PopupBatteryMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvMasterSn;

    @NonNull
    public final ImageView ivCopySn;

    @NonNull
    public final LinearLayout llExpand;

    @NonNull
    public final ImageView ivArrow;

    /**
     * Comes from the net.cachapa expandablelayout library; the view at expand_layout has to be
     * that class, or the cast in the constructor throws ClassCastException.
     */
    @NonNull
    public final ExpandableLayout expandLayout;

    @NonNull
    public final RecyclerView rvSlaveSn;

    @NonNull
    public final RecyclerView rvItems;

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot; mapBindings looks up every id it meets in the tree here, and
     * an id that does not occur in the tree leaves its slot null.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        // Null because the layout pulls in no include tags, so mapBindings has no nested bindings
        // to create.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_close, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_master_sn, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_copy_sn, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_expand, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_arrow, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.expand_layout, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_slave_sn, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_items, 8);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public PopupBatteryMoreBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private PopupBatteryMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        this.ivClose = (ImageView) bindings[1];
        this.tvMasterSn = (TextView) bindings[2];
        this.ivCopySn = (ImageView) bindings[3];
        this.llExpand = (LinearLayout) bindings[4];
        this.ivArrow = (ImageView) bindings[5];
        this.expandLayout = (ExpandableLayout) bindings[6];
        this.rvSlaveSn = (RecyclerView) bindings[7];
        this.rvItems = (RecyclerView) bindings[8];
        // Slot 0 holds the root view, so this cast needs the layout's top element to be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // object instead of binding again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
