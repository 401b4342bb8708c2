/*
 * Binds the ESP meter screen's views for EspMeterBinding. The public constructor has mapBindings
 * fill an eleven-slot array from the inflated tree. The private one casts slots 1 to 10 into the
 * base constructor in its parameter order, clears the root tag, stores the binding on the root and
 * asks for a first rebind. dirtyFlags, guarded by this object's monitor, is the only state that
 * changes: invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it. The
 * EspMeterViewModel set through setVariable is only stored, so these bindings never write to the
 * meter, the texts or the image.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.progress.MeterProcess;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.EspMeterViewModel;

/**
 * Binding for the activity_esp_meter layout: finds its views by id and hands them to
 * EspMeterBinding; the layout binds no expressions.
 */
public class ActivityEspMeterBinding extends EspMeterBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Ten ids go into slots 1 to 10. The view with id root_layout takes slot 1 and is handed to
     * the base class, while the outer root stays in slot 0 as rootLayout.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.root_layout, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.edit_text, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view, 3);
        // Slot 4 must hold a MeterProcess, since the constructor casts it to that type; a
        // different view with this id throws ClassCastException.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.meter_process, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.name_text, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.value_text, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.unit_text, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.status_text, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.time_text, 10);
    }

    /**
     * Cast from slot 0 and used only to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityEspMeterBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private ActivityEspMeterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (ImageView) bindings[3]
            , (MeterProcess) bindings[4]
            , (bindings[5] != null) ? IncludedTitleBarBinding.bind((View) bindings[5]) : null
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 2 and schedules the first rebind, which only resets the flags.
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
            // A non-null value of another type throws ClassCastException; null is stored as the
            // model.
            setModel((EspMeterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(EspMeterViewModel model) {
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
            // Resetting to 0 is all a rebind does, so hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
}
