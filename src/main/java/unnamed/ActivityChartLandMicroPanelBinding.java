/*
 * Binds the landscape micro panel chart screen by mapping its views into a 21-slot array and
 * passing them to ChartLandPanelBindingBase. The layout includes no other layout, so there is no
 * contained binding to register or forward to. The constructor maps the views, clears the root's
 * tag, stores the binding on the root and schedules a first rebind. dirtyFlags alone decides
 * hasPendingBindings, and executeBindings only clears it. setModel stores the model in the
 * inherited field mModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.main.device.ChartLandMicroPanelViewModel;

/**
 * Binding for the activity_chart_land_micro_panel layout: finds its views by id and hands them to
 * ChartLandPanelBindingBase; the layout binds no expressions.
 */
public class ActivityChartLandMicroPanelBinding extends ChartLandPanelBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // No layout is included, so mapBindings receives null here and only the id table below
        // fills slots.
        includes = null;

        // Slots 1, 16, 17 and 18 get no id in this table, and the constructor passes null for
        // them.
        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_top, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.back_view, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_screen, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.increase_view, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.reduce_view, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_layout, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.select_time_view, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.progress_bar, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.radio_type_one, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.radio_type_two, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.radio_type_three, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.radio_type_four, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rg_timepicker, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.select_time_text, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.web_view, 20);
    }

    /**
     * Slot 0, the inflated root, is kept apart from the views handed to the base class.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityChartLandMicroPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 21 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    /**
     * Each cast follows the base parameter types. Slots 11 to 14 are the four radio buttons and
     * slot 15 is their RadioGroup.
     */
    private ActivityChartLandMicroPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , null
            , (View) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (ProgressBar) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (RadioGroup) bindings[15]
            , null
            , null
            , null
            , (TextView) bindings[19]
            , (X5WebView) bindings[20]
            );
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
        // Only this binding is invalidated, because no contained binding exists to forward to.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // With no included binding, the pending state depends only on dirtyFlags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // If id 1 carries another type, the cast throws ClassCastException. A null value is
            // accepted.
            setModel((ChartLandMicroPanelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ChartLandMicroPanelViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    /**
     * This binding has no expressions to evaluate and no contained binding to run, so clearing the
     * flags completes a rebind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
