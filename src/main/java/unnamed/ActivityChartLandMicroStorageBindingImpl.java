/*
 * Binds the micro storage chart screen by mapping the view tree into five slots, wrapping the top
 * bar view in its own binding and registering the included picker as contained. setModel stores
 * the model and hands the picker the value that timeRange holds at that moment. Invalidation,
 * pending checks, the lifecycle owner and rebinding all forward to the picker, because this layout
 * binds nothing itself.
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

import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandMicroStorageViewModel;

/**
 * Binding for the activity_chart_land_micro_storage layout: finds its views by id and hands them to
 * ActivityChartLandMicroStorageBinding; the layout binds no expressions.
 */
public class ActivityChartLandMicroStorageBindingImpl extends ActivityChartLandMicroStorageBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The included layouts are direct children of the root (slot 0); their bindings take the
        // slots given here.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The included picker's binding lands in slot 3. The 5 passed to IncludedLayouts is the
        // same slot count that mapBindings uses.
        includes.setIncludes(0, new String[] {"include_radio_group_time_picker"}, new int[] {3},
                new int[] {com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.back_button, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.web_view, 4);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityChartLandMicroStorageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    /**
     * For example, if the inflated layout has no top_bar view, slot 1 stays null and topBar is set
     * to null instead of being bound.
     */
    private ActivityChartLandMicroStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            , (IncludeTimePickerBinding) bindings[3]
            , (WebView) bindings[4]
            );
        // This must come after super, because super is where chartControls is assigned.
        setContainedBinding(this.chartControls);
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
        // The picker is invalidated as well, so a full refresh reaches its views.
        chartControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the picker counts as pending for this binding.
        if (chartControls.hasPendingBindings()) {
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
            // clears the picker's model through setModel.
            setModel((ChartLandMicroStorageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ChartLandMicroStorageViewModel model) {
        // The layout binds no expressions of its own; the range picker shows the model's range,
        // whose inner values it observes itself.
        this.model = model;
        // timeRange is read once, through getValue, at the moment of this call. No observer is
        // registered on it here, so a later value reaches the picker only through another setModel
        // call. A null model hands the picker null.
        chartControls.setModel(model == null ? null : model.timeRange.getValue());
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The picker gets the same lifecycle owner, so its own LiveData observation follows this
        // screen's lifecycle.
        chartControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the picker runs, so an invalidateAll arriving during
            // the pass still leaves a rebind pending.
            dirtyFlags = 0;
        }
        // Runs the picker's pending bindings within this same pass.
        executeBindingsOn(chartControls);
    }
}
