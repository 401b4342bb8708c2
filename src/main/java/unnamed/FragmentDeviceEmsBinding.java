/*
 * Binds the fragment_device_ems layout, which contains one included time picker. mapBindings walks
 * the inflated tree once into a 51-slot array, guided by the id map and by the include entry that
 * places the picker's binding in slot 17. The private constructor passes slots 1–50 to
 * DeviceEmsFragmentBinding in parameter order and then adopts the picker binding, layoutTime, as a
 * contained binding. From then on invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner all reach both this binding and layoutTime. setModel is the only place a model
 * value reaches the views: it hands timeIncreaseReduce5's current value to the picker.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding for the fragment_device_ems layout: finds its views by id and hands them to
 * DeviceEmsFragmentBinding; the included time picker shows the model's timeIncreaseReduce5.
 */
public class FragmentDeviceEmsBinding extends DeviceEmsFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The time picker is included in the chart's container (footer_bar, slot 24); its binding
        // takes slot 17.
        includes = new ViewDataBinding.IncludedLayouts(51);
        // The name, slot and layout arrays are parallel, with one entry each. mapBindings uses
        // them to put the included layout's binding into slot 17 while it walks footer_bar's
        // children.
        includes.setIncludes(24, new String[] {"include_radio_group_time_picker"}, new int[] {17},
                new int[] {com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1. The
        // base class's views that the layout does not hold (empty_view, alarm_layout ...) stay null.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_generator, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_meter, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_setting, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_expand, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.expandable_layout, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_signal, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_previous, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_next, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_full_screen, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_expand, 18);
        // footer_bar receives slot 24, the same index passed to setIncludes above, which is what
        // ties the include to its parent view.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.footer_bar, 24);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scroll_view, 26);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_ems, 27);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.swipe_refresh, 28);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_update_time, 29);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total, 30);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_online, 31);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_fault, 32);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_offline, 33);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_network, 34);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_limit_power_unit, 35);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_setting, 36);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_system_diagram, 37);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_limit_power, 43);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_generator_status, 44);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.web_view, 50);
    }

    /**
     * Slot 0, kept only to clear its tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * 51 exceeds the highest slot used, 50 (web_view), by one. It must also equal the
     * IncludedLayouts size.
     */
    public FragmentDeviceEmsBinding(DataBindingComponent bindingComponent, View root) {
        // 51 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 51, includes, viewsWithIds));
    }

    private FragmentDeviceEmsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ExpandableLayout) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (IncludeTimePickerBinding) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[24]
            , (ConstraintLayout) bindings[25]
            , (NestedScrollView) bindings[26]
            , (RecyclerView) bindings[27]
            , (SwipeRefreshLayout) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (X5WebView) bindings[50]
            );
        // Links the picker's binding to this one, so the picker's rebind requests go through this
        // binding. layoutTime is the base-class field set from slot 17 by super.
        setContainedBinding(this.layoutTime);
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
        // Invalidating the picker as well means the next pass rebinds it too.
        layoutTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the picker alone is enough to report that this binding has pending
        // bindings.
        if (layoutTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // Any other non-null type throws ClassCastException; null clears the model and the
            // picker's model.
            setModel((DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DeviceViewModel model) {
        // The only expression: the time picker shows the EMS chart's range (timeIncreaseReduce5).
        this.model = model;
        // The value is read once per call, and a null model gives the picker null. This binding
        // observes no fields, so a later change in timeIncreaseReduce5 reaches the picker only
        // through another setModel call.
        layoutTime.setModel(model == null ? null : model.timeIncreaseReduce5.getValue());
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included binding uses the same lifecycle owner as this one.
        layoutTime.setLifecycleOwner(lifecycleOwner);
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
        // Runs the picker's pending bindings within this same pass, after the local flag has been
        // cleared.
        executeBindingsOn(layoutTime);
    }
}
