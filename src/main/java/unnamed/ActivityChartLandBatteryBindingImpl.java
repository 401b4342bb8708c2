/*
 * Builds the binding for the landscape battery chart screen by mapping the inflated view tree into
 * a 13-slot array and handing the slots to the base class. The constructor order matters:
 * mapBindings fills the array, the base constructor stores the views, the included picker is
 * registered as contained, and invalidateAll schedules the first rebind. A rebind only clears the
 * single flag word and runs the picker's bindings, because setModel just stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandBatteryViewModel;

/**
 * Binding for the activity_chart_land_battery layout: finds its views by id and hands them to
 * ActivityChartLandBatteryBinding; the layout binds no expressions.
 */
public class ActivityChartLandBatteryBindingImpl extends ActivityChartLandBatteryBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The included layouts are direct children of the root (slot 0); their bindings take the
        // slots given here.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The included picker's binding lands in slot 3. The constructor casts that slot to
        // IncludeTimePickerBinding.
        includes.setIncludes(0, new String[] {"include_radio_group_time_picker"}, new int[] {3},
                new int[] {com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.root_layout, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_back, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_screen, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.loading_layout, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.pb_progress, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.web_view, 12);
    }

    /**
     * This is slot 0, the inflated root. It is separate from the base class's rootLayout field,
     * which receives slot 2.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityChartLandBatteryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * Slots 1, 9, 10 and 11 are not mapped above, and null is passed for the matching parameters.
     */
    private ActivityChartLandBatteryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , null
            , (View) bindings[2]
            , (IncludeTimePickerBinding) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[8]
            , null
            , null
            , null
            , (X5WebView) bindings[12]
            );
        // This marks the included binding as contained in this one. It must come after super,
        // because super is where layoutTimeSelect is assigned.
        setContainedBinding(this.layoutTimeSelect);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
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
        // Invalidating the included picker as well makes a full refresh reach its views, not only
        // this layout's.
        layoutTimeSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included picker counts as pending here, so anyone waiting on this
        // binding also waits for the picker.
        if (layoutTimeSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // If id 1 carries another type, the cast throws ClassCastException. A null value
            // passes the cast and is stored.
            setModel((ChartLandBatteryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ChartLandBatteryViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included picker observe LiveData under the same
        // lifecycle.
        layoutTimeSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the picker runs. An invalidateAll that arrives during
            // the pass sets them again and is not lost.
            dirtyFlags = 0;
        }
        // Runs the picker's pending bindings within this same pass.
        executeBindingsOn(layoutTimeSelect);
    }
}
