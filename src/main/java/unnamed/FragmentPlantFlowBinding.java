/*
 * Finds the 55 views of the fragment_plant_flow layout by id and keeps them in public final
 * fields. The class extends ViewDataBinding directly and binds no expressions: the static table
 * gives each id a slot, the constructor casts each field from its slot and takes the root from
 * slot 0, and the dirty flags only track whether the empty executeBindings has run. setModel and
 * setVariable store a PlantViewModel that nothing in this class reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.flow.LineFlowLoadView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

/**
 * Data binding for the fragment_plant_flow layout: finds its views by id; the layout binds no
 * expressions.
 */
public class FragmentPlantFlowBinding extends ViewDataBinding {
    /**
     * Slot 1 is the first of the id-found views. Each field comes from the slot the static table
     * gives its id and is cast in the constructor to the type declared here.
     */
    @NonNull
    public final LinearLayout linearLayout1;

    @NonNull
    public final ImageView parallelIcon;

    @NonNull
    public final ImageView weatherIcon;

    /**
     * Slot 4. This ImageView sits between the icons in slots 2 and 3 and the TextView in slot 5.
     */
    @NonNull
    public final ImageView plantIcon19;

    /**
     * Slot 5 is a TextView, even though its id names no text.
     */
    @NonNull
    public final TextView divider0;

    @NonNull
    public final LinearLayout constraintPanel7;

    @NonNull
    public final ImageView plantIcon21;

    @NonNull
    public final LinearLayout constraintPanel12;

    @NonNull
    public final LinearLayout genPanel;

    @NonNull
    public final LinearLayout batteryPanel;

    /**
     * Slot 11 is a SwipeRefreshLayout found by id inside the layout. It is not the root, which is
     * the ConstraintLayout in slot 0.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Slot 12. Panels and icons follow it in slots 13 to 26.
     */
    @NonNull
    public final LinearLayout scrollContainer;

    @NonNull
    public final LinearLayout constraintPanel16;

    @NonNull
    public final LinearLayout constraintPanel15;

    @NonNull
    public final ImageView plantIcon1;

    @NonNull
    public final ImageView plantIcon24;

    @NonNull
    public final ImageView plantIcon25;

    @NonNull
    public final ImageView plantIcon4;

    @NonNull
    public final ImageView plantIcon3;

    @NonNull
    public final ImageView plantIcon29;

    @NonNull
    public final ImageView plantIcon2;

    @NonNull
    public final LinearLayout constraintPanel5;

    @NonNull
    public final LinearLayout linearLayoutCompat2;

    @NonNull
    public final LinearLayout linearLayoutCompat1;

    @NonNull
    public final LinearLayout linearLayoutCompat4;

    @NonNull
    public final LinearLayout linearLayoutCompat3;

    /**
     * Slots 27 to 38 hold twelve TextViews in the order the static table gives, which is not the
     * numeric order of their names.
     */
    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView textView30;

    @NonNull
    public final TextView textView61;

    @NonNull
    public final TextView textView58;

    @NonNull
    public final TextView textView60;

    @NonNull
    public final TextView textView59;

    @NonNull
    public final TextView textView55;

    @NonNull
    public final TextView textView51;

    @NonNull
    public final TextView textView53;

    @NonNull
    public final TextView textView52;

    /**
     * Slots 39 and 40 hold the two LineFlowLoadView views. The layout must declare that type for
     * these ids, or the constructor's casts fail.
     */
    @NonNull
    public final LineFlowLoadView flowLoadView1;

    @NonNull
    public final LineFlowLoadView flowLoadView2;

    /**
     * Slot 41. TextViews and icons in slots 42 to 48 follow it.
     */
    @NonNull
    public final LinearLayout constraintPanel14;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final ImageView plantIcon18;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final ImageView plantIcon17;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final TextView textView6;

    /**
     * Slots 49 to 51 are plain TextViews. This binding never writes their text; callers set it
     * through the fields.
     */
    @NonNull
    public final TextView batterySocText;

    @NonNull
    public final TextView batteryPowerValue;

    @NonNull
    public final TextView batteryPowerUnit;

    /**
     * Slot 52 is an ImageView.
     */
    @NonNull
    public final ImageView multiBatteryIcon;

    /**
     * Slots 53 to 55 are the last views, the largest slot being 55. Note that textView13 takes
     * slot 54 before textView12 in 55.
     */
    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView12;

    /**
     * Written by setModel and not marked Bindable. executeBindings never reads it, so changing it
     * updates no view.
     */
    protected PlantViewModel model;

    /**
     * Null, so mapBindings treats no view as an included binding layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        // The slot given to each id must match the index that the constructor reads for that
        // field.
        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_layout1, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.parallel_icon, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.weather_icon, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon19, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider0, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_panel7, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon21, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_panel12, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.gen_panel, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.battery_panel, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.refresh_layout, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scroll_container, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_panel16, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_panel15, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon1, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon24, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon25, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon4, 18);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon3, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon29, 20);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon2, 21);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_panel5, 22);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_layout_compat2, 23);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_layout_compat1, 24);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_layout_compat4, 25);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.linear_layout_compat3, 26);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view32, 27);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view3, 28);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view31, 29);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view30, 30);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view61, 31);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view58, 32);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view60, 33);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view59, 34);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view55, 35);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view51, 36);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view53, 37);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view52, 38);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.flow_load_view1, 39);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.flow_load_view2, 40);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.constraint_panel14, 41);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view7, 42);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view8, 43);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon18, 44);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view10, 45);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.plant_icon17, 46);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view9, 47);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view6, 48);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.battery_soc_text, 49);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.battery_power_value, 50);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.battery_power_unit, 51);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.multi_battery_icon, 52);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view11, 53);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view13, 54);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view12, 55);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * 56 slots are the root at 0 plus slots 1 to 55. Adding a view would need the next slot, 56,
     * and a size of 57.
     */
    public FragmentPlantFlowBinding(DataBindingComponent bindingComponent, View root) {
        // 56 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, includes, viewsWithIds));
    }

    /**
     * Private, so the array always comes from mapBindings in the public constructor.
     */
    private FragmentPlantFlowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each view comes from the slot its id was given above.
        super(bindingComponent, root, 0);
        // If a view in the layout has a different type than the cast here, construction fails with
        // ClassCastException.
        this.linearLayout1 = (LinearLayout) bindings[1];
        this.parallelIcon = (ImageView) bindings[2];
        this.weatherIcon = (ImageView) bindings[3];
        this.plantIcon19 = (ImageView) bindings[4];
        this.divider0 = (TextView) bindings[5];
        this.constraintPanel7 = (LinearLayout) bindings[6];
        this.plantIcon21 = (ImageView) bindings[7];
        this.constraintPanel12 = (LinearLayout) bindings[8];
        this.genPanel = (LinearLayout) bindings[9];
        this.batteryPanel = (LinearLayout) bindings[10];
        this.refreshLayout = (SwipeRefreshLayout) bindings[11];
        this.scrollContainer = (LinearLayout) bindings[12];
        this.constraintPanel16 = (LinearLayout) bindings[13];
        this.constraintPanel15 = (LinearLayout) bindings[14];
        this.plantIcon1 = (ImageView) bindings[15];
        this.plantIcon24 = (ImageView) bindings[16];
        this.plantIcon25 = (ImageView) bindings[17];
        this.plantIcon4 = (ImageView) bindings[18];
        this.plantIcon3 = (ImageView) bindings[19];
        this.plantIcon29 = (ImageView) bindings[20];
        this.plantIcon2 = (ImageView) bindings[21];
        this.constraintPanel5 = (LinearLayout) bindings[22];
        this.linearLayoutCompat2 = (LinearLayout) bindings[23];
        this.linearLayoutCompat1 = (LinearLayout) bindings[24];
        this.linearLayoutCompat4 = (LinearLayout) bindings[25];
        this.linearLayoutCompat3 = (LinearLayout) bindings[26];
        this.textView32 = (TextView) bindings[27];
        this.textView3 = (TextView) bindings[28];
        this.textView31 = (TextView) bindings[29];
        this.textView30 = (TextView) bindings[30];
        this.textView61 = (TextView) bindings[31];
        this.textView58 = (TextView) bindings[32];
        this.textView60 = (TextView) bindings[33];
        this.textView59 = (TextView) bindings[34];
        this.textView55 = (TextView) bindings[35];
        this.textView51 = (TextView) bindings[36];
        this.textView53 = (TextView) bindings[37];
        this.textView52 = (TextView) bindings[38];
        this.flowLoadView1 = (LineFlowLoadView) bindings[39];
        this.flowLoadView2 = (LineFlowLoadView) bindings[40];
        this.constraintPanel14 = (LinearLayout) bindings[41];
        this.textView7 = (TextView) bindings[42];
        this.textView8 = (TextView) bindings[43];
        this.plantIcon18 = (ImageView) bindings[44];
        this.textView10 = (TextView) bindings[45];
        this.plantIcon17 = (ImageView) bindings[46];
        this.textView9 = (TextView) bindings[47];
        this.textView6 = (TextView) bindings[48];
        this.batterySocText = (TextView) bindings[49];
        this.batteryPowerValue = (TextView) bindings[50];
        this.batteryPowerUnit = (TextView) bindings[51];
        this.multiBatteryIcon = (ImageView) bindings[52];
        this.textView11 = (TextView) bindings[53];
        this.textView13 = (TextView) bindings[54];
        this.textView12 = (TextView) bindings[55];
        // The root is read last from slot 0, and its tag is cleared once all the other views have
        // been mapped.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidates last, so the first pass is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Asks for the rebind after the lock is released; executeBindings takes the same lock to
        // clear the flags.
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
        // This method and setModel are the only ways to store the model.
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // The cast throws ClassCastException when variable is not a PlantViewModel; null
            // passes and clears the stored model.
            setModel((PlantViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Not an override: ViewDataBinding declares no setModel, so only setVariable and direct
     * callers reach it. It requests no rebind.
     */
    public void setModel(PlantViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    /**
     * No local fields are registered (the count passed to super is 0), so this is never given a
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags because no views are bound, so repeated calls have no further
        // effect.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
