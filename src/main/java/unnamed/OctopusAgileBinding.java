/*
 * Binds the Octopus Agile scheduler screen's inflated view tree to the view fields of its
 * data-binding base class. viewIdMap gives each view id a slot from 1 to 67, and mapBindings fills
 * a 68-slot array from the tree. The private constructor casts each of those 67 slots into the
 * base constructor, then tags the root and invalidates. A single dirty flag records pending work,
 * but executeBindings only clears it and the model is only stored, so this class never writes view
 * values.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.OctopusAgileFragmentViewModel;
import com.valroto.foxcloud.widgets.MyRoundTextView;

public class OctopusAgileBinding extends ActivityModeSchedulerOctopusAgileBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Assigns each view id a fixed slot, 1 to 67, in the array mapBindings fills; slot 0 is
     * reserved for the root.
     */
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.top_bar, 1);
        sparseIntArray.put(R.id.iv_top_back, 2);
        sparseIntArray.put(R.id.tv_top_title, 3);
        sparseIntArray.put(R.id.tv_submit, 4);
        sparseIntArray.put(R.id.tv_today_scheduler, 5);
        sparseIntArray.put(R.id.cl_view_rates, 6);
        sparseIntArray.put(R.id.tv_east, 7);
        sparseIntArray.put(R.id.cl_change_area, 8);
        sparseIntArray.put(R.id.iv_area, 9);
        sparseIntArray.put(R.id.tv_change_area, 10);
        sparseIntArray.put(R.id.btn_view_rates, 11);
        sparseIntArray.put(R.id.cl_choose_mode, 12);
        sparseIntArray.put(R.id.tv_choose_mode, 13);
        sparseIntArray.put(R.id.cl_trigger_price_mode, 14);
        sparseIntArray.put(R.id.tv_trigger, 15);
        sparseIntArray.put(R.id.checkbox_octo, 16);
        sparseIntArray.put(R.id.tv_buying_price, 17);
        sparseIntArray.put(R.id.explanation_buying_price, 18);
        sparseIntArray.put(R.id.btn_right_price, 19);
        sparseIntArray.put(R.id.tv_price, 20);
        sparseIntArray.put(R.id.tv_price_unit, 21);
        sparseIntArray.put(R.id.view1, 22);
        sparseIntArray.put(R.id.tv_max_soc, 23);
        sparseIntArray.put(R.id.btn_right_soc, 24);
        sparseIntArray.put(R.id.tv_soc, 25);
        sparseIntArray.put(R.id.tv_soc_unit, 26);
        sparseIntArray.put(R.id.view2, 27);
        sparseIntArray.put(R.id.tv_enable_agile_export, 28);
        sparseIntArray.put(R.id.explanation_buying, 29);
        sparseIntArray.put(R.id.iv_switch, 30);
        sparseIntArray.put(R.id.cl_sel_min, 31);
        sparseIntArray.put(R.id.view3, 32);
        sparseIntArray.put(R.id.tv_selling_price, 33);
        sparseIntArray.put(R.id.btn_right_selling, 34);
        sparseIntArray.put(R.id.tv_price_selling, 35);
        sparseIntArray.put(R.id.tv_price_selling_unit, 36);
        sparseIntArray.put(R.id.view4, 37);
        sparseIntArray.put(R.id.tv_min_soc, 38);
        sparseIntArray.put(R.id.btn_right_min, 39);
        sparseIntArray.put(R.id.tv_min_soc_price, 40);
        sparseIntArray.put(R.id.tv_min_soc_price_unit, 41);
        sparseIntArray.put(R.id.cl_time_slot_mode, 42);
        sparseIntArray.put(R.id.tv_time_slot, 43);
        sparseIntArray.put(R.id.checkbox_octo_time_slot, 44);
        sparseIntArray.put(R.id.tv_number_periods, 45);
        sparseIntArray.put(R.id.explanation_number_of_periods, 46);
        sparseIntArray.put(R.id.btn_right_periods, 47);
        sparseIntArray.put(R.id.tv_periods, 48);
        sparseIntArray.put(R.id.view5, 49);
        sparseIntArray.put(R.id.tv_max_soc_time_slot, 50);
        sparseIntArray.put(R.id.btn_right_soc_time_slot, 51);
        sparseIntArray.put(R.id.tv_soc_time_slot, 52);
        sparseIntArray.put(R.id.tv_soc_time_slot_unit, 53);
        sparseIntArray.put(R.id.view6, 54);
        sparseIntArray.put(R.id.tv_enable_agile_export_time_slot, 55);
        sparseIntArray.put(R.id.explanation_number, 56);
        sparseIntArray.put(R.id.iv_switch_time_slot, 57);
        sparseIntArray.put(R.id.cl_sel_min_time_slot, 58);
        sparseIntArray.put(R.id.view7, 59);
        sparseIntArray.put(R.id.tv_selling_periods_time_slot, 60);
        sparseIntArray.put(R.id.btn_right_selling_time_slot, 61);
        sparseIntArray.put(R.id.tv_periods_selling_time_slot, 62);
        sparseIntArray.put(R.id.view9, 63);
        sparseIntArray.put(R.id.tv_min_soc_tiome_slot, 64);
        sparseIntArray.put(R.id.btn_right_min_time_slot, 65);
        sparseIntArray.put(R.id.tv_min_soc_price_time_slot, 66);
        sparseIntArray.put(R.id.tv_min_soc_price_time_slot_unit, 67);
    }

    public OctopusAgileBinding(DataBindingComponent bindingComponent, View view) {
        // Requests 68 slots so that indexes 0 to 67 all fit. A view id missing from the inflated
        // tree leaves its slot null, and that null reaches the base constructor unchanged.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 68, includes, viewIdMap));
    }

    private OctopusAgileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, which differs from slot order:
        // the first is slot 39 and the second slot 65. Adding or removing a view means changing
        // viewIdMap, the 68 above and this list in step. A slot whose view has another type throws
        // ClassCastException here. Unlike the heat pump binding, top_bar at slot 1 is cast
        // directly to ConstraintLayout rather than bound as an include.
        super(bindingComponent, view, 0,
                (AppCompatImageView) bindings[39],
                (AppCompatImageView) bindings[65],
                (AppCompatImageView) bindings[47],
                (AppCompatImageView) bindings[19],
                (AppCompatImageView) bindings[34],
                (AppCompatImageView) bindings[61],
                (AppCompatImageView) bindings[24],
                (AppCompatImageView) bindings[51],
                (MyRoundTextView) bindings[11],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[44],
                (ConstraintLayout) bindings[8],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[31],
                (ConstraintLayout) bindings[58],
                (ConstraintLayout) bindings[42],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[6],
                (AppCompatImageView) bindings[29],
                (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[56],
                (AppCompatImageView) bindings[46],
                (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[30],
                (AppCompatImageView) bindings[57],
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[13],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[55],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[50],
                (AppCompatTextView) bindings[38],
                (AppCompatTextView) bindings[40],
                (AppCompatTextView) bindings[66],
                (AppCompatTextView) bindings[67],
                (AppCompatTextView) bindings[41],
                (AppCompatTextView) bindings[64],
                (AppCompatTextView) bindings[45],
                (AppCompatTextView) bindings[48],
                (AppCompatTextView) bindings[62],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[35],
                (AppCompatTextView) bindings[36],
                (AppCompatTextView) bindings[21],
                (AppCompatTextView) bindings[60],
                (AppCompatTextView) bindings[33],
                (AppCompatTextView) bindings[25],
                (AppCompatTextView) bindings[52],
                (AppCompatTextView) bindings[53],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[43],
                (TextView) bindings[5],
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[15],
                (View) bindings[22],
                (View) bindings[27],
                (View) bindings[32],
                (View) bindings[37],
                (View) bindings[49],
                (View) bindings[54],
                (View) bindings[59],
                (View) bindings[63]);
        // All bits are set at construction; invalidateAll below replaces this with 2, so
        // hasPendingBindings stays true until the first executeBindings.
        this.dirtyFlags = -1L;
        // Slot 0 is the inflated root and must be a ConstraintLayout, or the cast throws.
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // The root's tag is cleared before setRootTag associates this binding with the passed
        // view. invalidateAll comes last, so the rebind it requests sees a fully built binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false means no change callback ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind only resets the flag to 0; no view is updated from the model.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock shared with executeBindings and hasPendingBindings.
            // requestRebind then asks the framework to schedule executeBindings and is called
            // outside that lock.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: 2 right after invalidateAll, 0 once executeBindings has run.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 1 is the only one handled; other ids return false and leave the model
        // unchanged.
        if (1 != variableId) {
            return false;
        }
        // A non-null value of another type throws ClassCastException; null passes the cast and
        // clears the stored model.
        setModel((OctopusAgileFragmentViewModel) variable);
        return true;
    }

    @Override
    public void setModel(OctopusAgileFragmentViewModel octopusAgileFragmentViewModel) {
        // Stores into the inherited field only; no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mModel = octopusAgileFragmentViewModel;
    }
}
