/*
 * Finds the eight views of the fragment_ems_rs layout by id and exposes them as public fields: a
 * swipe list, its refresh layout and six text views. The public constructor maps them into slots,
 * and the private one assigns each field from its slot and then calls invalidateAll. An
 * EmsSettingViewModel can be stored through setVariable or setModel, but no expression reads it.
 * So executeBindings only resets dirtyFlags and never touches a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Data binding for the fragment_ems_rs layout: finds its views by id; the layout binds no
 * expressions.
 */
public class FragmentEmsRsBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor from the slot its id maps to; a
     * different view type under that id makes the cast there fail.
     */
    @NonNull
    public final SwipeRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final TextView assignButton;

    @NonNull
    public final TextView rateButton;

    @NonNull
    public final TextView addDeviceButton;

    @NonNull
    public final TextView portText;

    @NonNull
    public final TextView addressAssignText;

    @NonNull
    public final TextView portSelector;

    /**
     * Protected, and read by no binding expression in this class.
     */
    protected EmsSettingViewModel model;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Null means no include tags, so every slot above 0 comes from an id.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.recycler_view, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.refresh_layout, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.assign_button, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rate_button, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.add_device_button, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.port_text, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.address_assign_text, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.port_selector, 8);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * The bindings array has 9 entries, indices 0 to 8, matching the largest slot above.
     */
    public FragmentEmsRsBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    /**
     * The base class gets zero observed-field slots, since this layout registers no LiveData or
     * observable field.
     */
    private FragmentEmsRsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        this.recyclerView = (SwipeRecyclerView) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[2];
        this.assignButton = (TextView) bindings[3];
        this.rateButton = (TextView) bindings[4];
        this.addDeviceButton = (TextView) bindings[5];
        this.portText = (TextView) bindings[6];
        this.addressAssignText = (TextView) bindings[7];
        this.portSelector = (TextView) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, it schedules the first pass, which here just clears dirtyFlags.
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
            // Non-zero from the starting -1 or from the 2 that invalidateAll sets, until the next
            // pass resets it.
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
            setModel((EmsSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Storing the model marks no flags and requests no rebind, so the views are unchanged by it.
     */
    public void setModel(EmsSettingViewModel model) {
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
        // Resetting the flags is the only work of a pass; the model is not read because no view
        // shows any of its values.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
