/*
 * Binds the landscape rail chart screen by mapping 13 slots and passing them to
 * ChartLandRailBinding, then registers the inherited header binding as contained. header is not
 * assigned in this class, so it must be set by the base constructor before it is used here. Every
 * rebind step forwards to header, and setModel only stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandRailViewModel;

/**
 * Binding for the activity_chart_land_rail layout: finds its views by id and hands them to
 * ChartLandRailBinding; the layout binds no expressions.
 */
public class ActivityChartLandRailBinding extends ChartLandRailBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The included layouts are direct children of the root (slot 0); their bindings take the
        // slots given here.
        includes = new ViewDataBinding.IncludedLayouts(13);
        // The included picker's binding lands in slot 3, and the constructor casts that slot to
        // IncludeTimePickerBinding.
        includes.setIncludes(0, new String[] {"include_radio_group_time_picker"}, new int[] {3},
                new int[] {com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.root, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.back_icon, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.logo, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.arrow_icon, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.legend_layout, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.progress_bar, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.chart_list, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.title_text, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.value_text, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 12);
    }

    /**
     * Slot 0, the inflated root, which is separate from the base's constructor argument taken from
     * slot 1.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityChartLandRailBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    /**
     * Every slot from 1 to 12 is mapped, so no argument is a literal null. A view missing from the
     * layout still yields null in its slot.
     */
    private ActivityChartLandRailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (IncludeTimePickerBinding) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (ProgressBar) bindings[8]
            , (RecyclerView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (X5WebView) bindings[12]
            );
        // header comes from the base class and must already be set when this runs, because header
        // is used at once and again in invalidateAll.
        setContainedBinding(this.header);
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
        // Invalidating header as well makes a full refresh reach its views.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in header keeps this binding pending too.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // If id 1 carries another type, the cast throws ClassCastException. A null value is
            // stored as is.
            setModel((ChartLandRailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ChartLandRailViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // header gets the same owner, so any LiveData it observes follows this screen's lifecycle.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before header runs, so an invalidateAll during the pass leaves
            // a rebind pending.
            dirtyFlags = 0;
        }
        // Runs header's pending bindings within this same pass.
        executeBindingsOn(header);
    }
}
