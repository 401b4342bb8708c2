/*
 * Connects the fragment_pump_energy view tree to PumpEnergyBinding and keeps P in step with it.
 * The public constructor has mapBindings walk the root once, placing each view into a 12-slot
 * array by the id and include tables. The private constructor then passes those slots to the base
 * class in its parameter order. The local flags and P are handled together: invalidateAll marks
 * both, hasPendingBindings asks both, and executeBindings clears the local flags before running P.
 * The model set through setVariable is only stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Binding for the fragment_pump_energy layout: finds its views by id and hands them to
 * PumpEnergyBinding; the layout binds no expressions.
 */
public class FragmentPumpEnergyBinding extends PumpEnergyBinding {
    /**
     * Built once per class; its size of 12 equals the slot count passed to mapBindings, so the
     * include's slot index points into the same array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The included layouts are direct children of the root (slot 0); their bindings take the
        // slots given here.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(0, new String[] {"include_pump_data_time_picker"}, new int[] {2},
                new int[] {com.valroto.foxapp.two.R.layout.include_pump_data_time_picker});

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.e0, 1);
        // Slot 2 is skipped here because the include table gives it to the included layout, so the
        // ids take slot 1 and then slots 3 to 11.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.v, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.n, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.o, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.f, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.b0, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.d0, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.x, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.z, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.k, 11);
    }

    /**
     * Taken from slot 0; only the constructor uses it, to clear the root's tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public FragmentPumpEnergyBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private FragmentPumpEnergyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (WebView) bindings[1]
            , (PumpDataTimePickerBinding) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            );
        // Registers P as contained in this binding, so rebinds that P requests are routed through
        // this one.
        setContainedBinding(this.P);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding, which is how a later DataBindingUtil.getBinding on
        // that view finds it.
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
        // P is invalidated before the rebind request, so the coming executeBindings finds P dirty
        // and rebinds it in the same pass.
        P.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, because P keeps its own flags; either side being
        // pending makes the result true.
        if (P.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // The cast throws ClassCastException if the object is not a PumpDataViewModel; null
            // passes through and is stored.
            setModel((PumpDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PumpDataViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same owner as this binding.
        P.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before P runs, so an invalidateAll that arrives during the pass sets the
            // flags again and is not lost.
            dirtyFlags = 0;
        }
        executeBindingsOn(P);
    }
}
