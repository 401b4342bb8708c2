/*
 * Supplies the concrete views for DeviceInverterAdvancedSettingBinding. The public constructor has
 * mapBindings walk the inflated tree once and fill a 12-slot array. The private constructor then
 * casts each slot to the view type the base class expects. The only mutable state is dirtyFlags,
 * guarded by synchronized(this): invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it. The stored model never drives any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.device.DeviceInverterAdvancedSettingActivityViewModel;

/**
 * Binding for the activity_device_inverter_advanced_setting layout: finds its views by id and hands
 * them to DeviceInverterAdvancedSettingBinding; the layout binds no expressions.
 */
public class DeviceInverterAdvancedSettingActivityBinding extends DeviceInverterAdvancedSettingBinding {
    /**
     * Null because the layout has no included layouts, so mapBindings fills no include slots.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the bindings array. The static block fills it once for the
     * class.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.root_layout, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.back_button, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.help_icon, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.more_icon, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tab_layout, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scroll_view, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.setting_list, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.content_layout, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.save_text, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.reset_text, 10);
        // The highest slot is 11, so the array size passed to mapBindings is 12. Adding an id
        // means taking the next slot and raising that size too.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.title_text, 11);
    }

    /**
     * Holds slot 0, the top view of the inflated layout.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public DeviceInverterAdvancedSettingActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    /**
     * The 0 passed to the base class is the local field count. No observable fields are tracked,
     * which matches onFieldChange always returning false.
     */
    private DeviceInverterAdvancedSettingActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayoutCompat) bindings[5]
            , (NestedScrollView) bindings[6]
            , (RecyclerView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks the bindings dirty right away, so the first pending frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Runs after the lock is released. It asks the base class to schedule executeBindings
        // rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, both the initial -1 and the 2 that
            // invalidateAll sets.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and turns false only for an id this layout does not declare.
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // Variable id 1 must carry this view-model type, or the cast throws
            // ClassCastException.
            setModel((DeviceInverterAdvancedSettingActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model field is inherited from the base class. Setting it requests no rebind.
     */
    @Override
    public void setModel(DeviceInverterAdvancedSettingActivityViewModel model) {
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
        // Clearing the flags is all the work done here. With no bound expressions, a rebind
        // changes no view.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
