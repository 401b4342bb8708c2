/*
 * Finds the nine views of the fragment_device_module layout by id and exposes them as public
 * fields. The public constructor maps them into slots, and the private one assigns each field from
 * its slot and calls invalidateAll. Every executeBindings pass only resets the dirty flags.
 * setVariable and setModel store a DeviceViewModel without scheduling a rebind, since no
 * expression reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

/**
 * Data binding for the fragment_device_module layout: finds its views by id; the layout binds no
 * expressions.
 */
public class FragmentDeviceModuleBinding extends ViewDataBinding {
    /**
     * Each view field is final and filled once in the constructor from its slot.
     */
    @NonNull
    public final TextView tvDataUpdateTime;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvSoftVersion;

    @NonNull
    public final TextView tvSn;

    @NonNull
    public final ImageView ivSignal;

    @NonNull
    public final SwipeRefreshLayout srlRefresh;

    @NonNull
    public final RecyclerView rvModules;

    @NonNull
    public final ImageView ivPrevious;

    @NonNull
    public final ImageView ivNext;

    /**
     * Written by setModel and read by no binding expression in this class.
     */
    protected DeviceViewModel model;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // No includes in this layout, so mapBindings gets null for them.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_data_update_time, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_model, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_soft_version, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sn, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_signal, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.srl_refresh, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_modules, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_previous, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_next, 9);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Slots run from 0 to 9, and mapBindings fills them from the inflated tree before any field is
     * assigned.
     */
    public FragmentDeviceModuleBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    /**
     * The 0 passed to the base class reserves no observed-field slots, as nothing is registered.
     * Each field is then cast from its slot, so a different view type under one of these ids makes
     * the cast fail here.
     */
    private FragmentDeviceModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        this.tvDataUpdateTime = (TextView) bindings[1];
        this.tvModel = (TextView) bindings[2];
        this.tvSoftVersion = (TextView) bindings[3];
        this.tvSn = (TextView) bindings[4];
        this.ivSignal = (ImageView) bindings[5];
        this.srlRefresh = (SwipeRefreshLayout) bindings[6];
        this.rvModules = (RecyclerView) bindings[7];
        this.ivPrevious = (ImageView) bindings[8];
        this.ivNext = (ImageView) bindings[9];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which for this layout only clears dirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Requests a pass that, for this layout, only clears the flags.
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
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            setModel((DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike an expression-backed setter, it neither marks flags nor requests a rebind, so setting
     * the model changes nothing on screen.
     */
    public void setModel(DeviceViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does; after it, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
