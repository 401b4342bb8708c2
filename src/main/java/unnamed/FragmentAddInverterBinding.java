/*
 * Binds an inflated layout to four views and an optional model. The public constructor has
 * ViewDataBinding.mapBindings fill a five-slot array from the id table in the static block. The
 * private constructor takes the root from slot 0 and the four views from slots 1 to 4. setVariable
 * routes variable id 1 to setModel, which only stores the model. dirtyFlags, guarded by the
 * object's monitor, is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.view.widget.edittext.HideCallbackEditText;
import com.valroto.foxcloud.ui.viewModel.main.AddDeviceViewModel;

/**
 * Data binding for the fragment_add_inverter layout: finds its views by id; the layout binds no
 * expressions.
 */
public class FragmentAddInverterBinding extends ViewDataBinding {
    @NonNull
    public final HideCallbackEditText F;

    @NonNull
    public final TextView G;

    @NonNull
    public final TextView I;

    @NonNull
    public final RecyclerView H;

    protected AddDeviceViewModel model;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.f, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.g, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.i, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.h, 4);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public FragmentAddInverterBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * The 0 passed to super means no observable local fields, which is why onFieldChange can
     * always return false.
     */
    private FragmentAddInverterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        // These casts depend on the layout's view classes; a view of another class at one of these
        // ids throws ClassCastException here.
        this.F = (HideCallbackEditText) bindings[1];
        this.G = (TextView) bindings[2];
        this.I = (TextView) bindings[3];
        this.H = (RecyclerView) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            setModel((AddDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike invalidateAll, this marks nothing dirty and requests no rebind.
     */
    public void setModel(AddDeviceViewModel model) {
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
