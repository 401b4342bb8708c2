/*
 * Locates the pump-time popup's wheels, layouts and text views through a slot table and passes
 * them up to PopupListPumpTimeBinding, which holds them. The static table assigns the slots,
 * mapBindings fills the array, and the private constructor casts each slot to its view class in
 * the base constructor's argument order. dirtyFlags records only whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;

/**
 * Binding for the popup_list_pump_time layout: finds its views by id and hands them to
 * PopupListPumpTimeBinding; the layout binds no expressions.
 */
public class PopupListPumpTimeBindingImpl extends PopupListPumpTimeBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.year, 1);
        // Slots follow the order of the ids, not the view class, so wheels and layouts interleave.
        // Slot 2 is a LinearLayout between the wheels at 1 and 3, and slot 13 is a wheel again
        // after the text views.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.time_picker, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.month, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_second, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.day, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.hour, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.min, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_start_date, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_end_date, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_confirm, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_fourth, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_fifth, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.second, 13);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings runs inside this(...) because its array has to reach the base constructor, which
     * Java requires to be called first.
     */
    public PopupListPumpTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private PopupListPumpTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (WheelView) bindings[1]
            , (LinearLayout) bindings[2]
            , (WheelView) bindings[3]
            , (LinearLayout) bindings[4]
            , (WheelView) bindings[5]
            , (WheelView) bindings[6]
            , (WheelView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (WheelView) bindings[13]
            );
        // Slot 0 is the root, so the layout's top view must be a ConstraintLayout for this cast to
        // succeed.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // The binding is stored on the root first, and invalidateAll runs last, so the scheduled
        // executeBindings sees a fully built object.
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
            // Stays nonzero from construction (-1) or from invalidateAll (2) until executeBindings
            // clears it.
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

    /**
     * No view takes a value from data, so resetting the flag under the lock is all a rebind does.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
