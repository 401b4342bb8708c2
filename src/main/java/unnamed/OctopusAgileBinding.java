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

/**
 * Binding for the Octopus Agile scheduler layout. It holds view references and applies no
 * expressions, so a rebind only clears the dirty flags.
 */
public class OctopusAgileBinding extends ActivityModeSchedulerOctopusAgileBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the views take slots 1 to 67, and each slot must be unique. The count passed to
        // mapBindings must stay one above the highest slot.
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
        // 68 is the slot count: the root at 0 plus 67 mapped views. With a smaller count, storing
        // slot 67 would fall outside the array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 68, includes, viewIdMap));
    }

    private OctopusAgileBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Each cast reads the slot that viewIdMap gave that id, and the argument order must follow
        // the parent constructor's parameters. A swapped index passes the wrong view or throws
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, view, 0,
                (AppCompatImageView) objArr[39],
                (AppCompatImageView) objArr[65],
                (AppCompatImageView) objArr[47],
                (AppCompatImageView) objArr[19],
                (AppCompatImageView) objArr[34],
                (AppCompatImageView) objArr[61],
                (AppCompatImageView) objArr[24],
                (AppCompatImageView) objArr[51],
                (MyRoundTextView) objArr[11],
                (AppCompatImageView) objArr[16],
                (AppCompatImageView) objArr[44],
                (ConstraintLayout) objArr[8],
                (ConstraintLayout) objArr[12],
                (ConstraintLayout) objArr[31],
                (ConstraintLayout) objArr[58],
                (ConstraintLayout) objArr[42],
                (ConstraintLayout) objArr[14],
                (ConstraintLayout) objArr[6],
                (AppCompatImageView) objArr[29],
                (AppCompatImageView) objArr[18],
                (AppCompatImageView) objArr[56],
                (AppCompatImageView) objArr[46],
                (AppCompatImageView) objArr[9],
                (AppCompatImageView) objArr[30],
                (AppCompatImageView) objArr[57],
                (ImageView) objArr[2],
                (ConstraintLayout) objArr[1],
                (AppCompatTextView) objArr[17],
                (AppCompatTextView) objArr[10],
                (AppCompatTextView) objArr[13],
                (AppCompatTextView) objArr[7],
                (AppCompatTextView) objArr[28],
                (AppCompatTextView) objArr[55],
                (AppCompatTextView) objArr[23],
                (AppCompatTextView) objArr[50],
                (AppCompatTextView) objArr[38],
                (AppCompatTextView) objArr[40],
                (AppCompatTextView) objArr[66],
                (AppCompatTextView) objArr[67],
                (AppCompatTextView) objArr[41],
                (AppCompatTextView) objArr[64],
                (AppCompatTextView) objArr[45],
                (AppCompatTextView) objArr[48],
                (AppCompatTextView) objArr[62],
                (AppCompatTextView) objArr[20],
                (AppCompatTextView) objArr[35],
                (AppCompatTextView) objArr[36],
                (AppCompatTextView) objArr[21],
                (AppCompatTextView) objArr[60],
                (AppCompatTextView) objArr[33],
                (AppCompatTextView) objArr[25],
                (AppCompatTextView) objArr[52],
                (AppCompatTextView) objArr[53],
                (AppCompatTextView) objArr[26],
                (AppCompatTextView) objArr[4],
                (AppCompatTextView) objArr[43],
                (TextView) objArr[5],
                (AppCompatTextView) objArr[3],
                (AppCompatTextView) objArr[15],
                (View) objArr[22],
                (View) objArr[27],
                (View) objArr[32],
                (View) objArr[37],
                (View) objArr[49],
                (View) objArr[54],
                (View) objArr[59],
                (View) objArr[63]);
        // All bits stay set until invalidateAll below narrows them to 2, so hasPendingBindings
        // reports true throughout construction.
        this.dirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // Clears the tag the inflated root carries. setRootTag then ties this binding to the view
        // so it can be retrieved from it later.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * No observable fields are registered, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply. Resetting the flags is what makes hasPendingBindings turn
        // false after a rebind.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag written. Any nonzero value counts as pending.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only variable id 1, the model, is accepted. Other ids return false so the caller knows
        // the variable is not handled here. A value of another type throws ClassCastException.
        if (1 != i) {
            return false;
        }
        setModel((OctopusAgileFragmentViewModel) obj);
        return true;
    }

    @Override
    public void setModel(OctopusAgileFragmentViewModel octopusAgileFragmentViewModel) {
        // Only stores the model. It sets no dirty flag and requests no rebind.
        this.mModel = octopusAgileFragmentViewModel;
    }
}
