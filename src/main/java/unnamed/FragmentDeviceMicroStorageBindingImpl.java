/*
 * Binds the fragment_device_micro_storage views and forwards a DeviceViewModel to one included
 * time-picker binding, which does all the expression work for this layout. The constructor maps 44
 * views and the included binding into slots, registers that binding as contained and invalidates
 * both. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the included
 * binding. executeBindings clears its own flags and then runs the included binding's pending pass.
 * setModel sets no dirty bits here; it only stores the model and hands the picker its range value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Binding for the fragment_device_micro_storage layout: finds its views by id and hands them to
 * FragmentDeviceMicroStorageBinding; the layout binds no expressions.
 */
public class FragmentDeviceMicroStorageBindingImpl extends FragmentDeviceMicroStorageBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The time picker is a direct child of the chart's container (slot 19, which the layout
        // tags as well, since only tagged views hold includes); its binding takes slot 8.
        includes = new ViewDataBinding.IncludedLayouts(46);
        // The first argument is the index of the tagged view that holds the include, and the name
        // and layout arrays describe the included file. The int array gives the slot mapBindings
        // fills with the inflated binding. The three arrays must stay the same length, one entry
        // per include.
        includes.setIncludes(19, new String[] {"include_radio_group_time_picker"}, new int[] {8},
                new int[] {com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});

        // Slot 8 is absent from this map because the include fills it.
        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.separator_one, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_layout, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.pv_power_progress, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_layout2, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_layout3, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.expandable_layout, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.guideline, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view1, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view2, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view3, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view4, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view5, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view6, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view7, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view8, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view9, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_layout, 18);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_layout4, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scroll_view, 20);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.recycler_view, 21);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.swipe_refresh, 22);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view1, 23);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view2, 24);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view3, 25);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view4, 26);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view5, 27);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view6, 28);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view7, 29);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view8, 30);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view9, 31);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view10, 32);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view11, 33);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view12, 34);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view13, 35);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view14, 36);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view15, 37);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view16, 38);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view17, 39);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view18, 40);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view19, 41);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view20, 42);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.view3, 43);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.view4, 44);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.web_view, 45);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once. It fills slots by tagged index and by id, and puts
     * the picker binding it creates into slot 8.
     */
    public FragmentDeviceMicroStorageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 46 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, includes, viewsWithIds));
    }

    /**
     * The 0 passed to the base class reserves no observed-field slots, which matches onFieldChange
     * returning false for every change.
     */
    private FragmentDeviceMicroStorageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (CirclePvPowerProgressView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ExpandableLayout) bindings[6]
            , (Guideline) bindings[7]
            , (IncludeTimePickerBinding) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[18]
            , (ConstraintLayout) bindings[19]
            , (NestedScrollView) bindings[20]
            , (RecyclerView) bindings[21]
            , (SwipeRefreshLayout) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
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
            , (View) bindings[43]
            , (View) bindings[44]
            , (X5WebView) bindings[45]
            );
        // Marks this binding as the container of the picker binding, so a rebind the picker asks
        // for is routed through this binding's own request.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Links the root view to this binding so the binding can be looked up from that view.
        setRootTag(root);
        // Comes after setContainedBinding, so when invalidateAll invalidates the picker, the
        // picker already has a parent to forward its rebind request to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The value 2 only makes dirtyFlags non-zero; no code in this class reads any single bit.
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // The picker is invalidated too, so the next pass rebinds it fully even though this layout
        // has nothing of its own to bind.
        includedBinding.invalidateAll();
        // Schedules the shared pass; the picker's work runs inside it through executeBindingsOn.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work left in the picker counts as pending here, so a caller that checks before
        // executePendingBindings also sees changes made only inside the include.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            setModel((DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(DeviceViewModel model) {
        // The layout binds no expressions of its own; the time picker shows the micro-storage
        // range (slot 3 of the model's six), whose inner values it observes itself.
        this.viewModel = model;
        // The range is read once with getValue at this moment. A later value set on that LiveData
        // does not reach the picker until setModel runs again. A null model gives the picker null.
        includedBinding.setModel(model == null ? null : model.timeIncreaseReduce3.getValue());
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The picker gets the same owner, which it needs to observe its LiveData values under that
        // lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because nothing in this layout depends on
            // them.
            dirtyFlags = 0;
        }
        // Runs on every pass, even when this layout had nothing to bind, so pending work in the
        // picker is done in the same frame.
        executeBindingsOn(includedBinding);
    }
}
