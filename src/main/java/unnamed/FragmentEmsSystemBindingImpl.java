/*
 * Turns the EMS system settings layout into a binding object that holds its views and records
 * whether a rebind is pending. The public constructor runs mapBindings over the root view with the
 * static id-to-slot table. The private constructor then casts each slot to its view type and
 * passes the views to FragmentEmsSystemBinding in slot order. Construction ends with
 * invalidateAll, which marks the binding dirty and requests a rebind; executeBindings later clears
 * the mark. The single bindable variable, an EmsSettingViewModel, is stored but never read by this
 * class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingViewModel;

/**
 * Binding for the fragment_ems_system layout: finds its views by id and hands them to
 * FragmentEmsSystemBinding; the layout binds no expressions.
 */
public class FragmentEmsSystemBindingImpl extends FragmentEmsSystemBinding {
    /**
     * Null means the layout has no included layouts, so mapBindings fills only the root and the
     * ids listed in viewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.check_enable_a, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.check_enable_b, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.check_enable_c, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.check_enable_d, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.input_field1, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.input_field2, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.input_field3, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.input_field4, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.input_field5, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.input_field6, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.form_container, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.refresh_layout, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text1, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text2, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text3, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text4, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text5, 17);
        // label_text6 takes the highest slot, 18, so the array needs 19 entries; a new id needs a
        // new slot, a larger count in the constructor and a matching cast argument.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.label_text6, 18);
    }

    /**
     * The layout root from slot 0; it is not one of the named views handed to the base class.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and returns an array indexed by the slot numbers
     * above, which the private constructor consumes.
     */
    public FragmentEmsSystemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private FragmentEmsSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[3]
            , (CheckBox) bindings[4]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[6]
            , (AppCompatEditText) bindings[7]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[10]
            , (LinearLayoutCompat) bindings[11]
            , (SwipeRefreshLayout) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            );
        // The root must be a ConstraintLayout; any other root type fails this cast with
        // ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the requested rebind never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called after the lock is released, so the rebind is scheduled without holding this
        // instance's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Both the initial -1 and the value set by invalidateAll are nonzero, so this returns
            // true from construction until executeBindings runs.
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
            // An object of another type fails this cast with ClassCastException; null passes the
            // cast and replaces any stored model.
            setModel((EmsSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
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
        synchronized (this) {
            // With no expressions to evaluate, resetting the flags is the whole rebind.
            dirtyFlags = 0;
        }
    }
}
