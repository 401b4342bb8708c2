/*
 * Data-binding class for a settings screen layout that maps 57 tagged views plus the root into one
 * array. It casts each array slot to its widget type and passes them to the NemSetBindingBase
 * constructor. A static SparseIntArray ties each R.id to a fixed slot, and the private constructor
 * reads those same slots, so the two must change together. A dirty-flag field, guarded by
 * synchronizing on this, records whether a rebind is pending. executeBindings only clears that
 * flag and writes no view values, and the stored view model is not read by any binding here.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.NemSetActivityViewModel;

public class NemSetActivityBinding extends NemSetBindingBase {

    /**
     * No included layouts are declared for mapBindings, and the title bar in slot 1 is instead
     * bound by hand in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array, which mapBindings fills and the
     * constructor's casts read. For example, R.id.iv_charge_switch goes to slot 20, which the
     * constructor casts to AppCompatImageView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 1 because slot 0 holds the root ConstraintLayout that is stored in
        // mboundView0.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_nem_note, 2);
        sViewsWithIds.put(R.id.effective_data_title, 3);
        sViewsWithIds.put(R.id.cl_effective_data, 4);
        sViewsWithIds.put(R.id.effective_data_start, 5);
        sViewsWithIds.put(R.id.ll_effective_year, 6);
        sViewsWithIds.put(R.id.tv_effective_year, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.effective_data_period, 9);
        sViewsWithIds.put(R.id.tv_effective_period, 10);
        sViewsWithIds.put(R.id.tv_effective_data_period_years, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.effective_data_span, 13);
        sViewsWithIds.put(R.id.tv_effective_data_span, 14);
        sViewsWithIds.put(R.id.tv_span_start, 15);
        sViewsWithIds.put(R.id.tv_span_end, 16);
        sViewsWithIds.put(R.id.forced_charge_title, 17);
        sViewsWithIds.put(R.id.cl_forced_charge, 18);
        sViewsWithIds.put(R.id.forced_charge_enable, 19);
        sViewsWithIds.put(R.id.iv_charge_switch, 20);
        sViewsWithIds.put(R.id.view3, 21);
        sViewsWithIds.put(R.id.forced_charge_start, 22);
        sViewsWithIds.put(R.id.tv_charge_start_meridiem, 23);
        sViewsWithIds.put(R.id.tv_charge_start, 24);
        sViewsWithIds.put(R.id.view4, 25);
        sViewsWithIds.put(R.id.forced_charge_end, 26);
        sViewsWithIds.put(R.id.tv_charge_end_meridiem, 27);
        sViewsWithIds.put(R.id.tv_charge_end, 28);
        sViewsWithIds.put(R.id.view5, 29);
        sViewsWithIds.put(R.id.forced_charge_power, 30);
        sViewsWithIds.put(R.id.tv_forced_charge_power_unit, 31);
        sViewsWithIds.put(R.id.tv_charge_power, 32);
        sViewsWithIds.put(R.id.view6, 33);
        sViewsWithIds.put(R.id.forced_charge_soc, 34);
        sViewsWithIds.put(R.id.tv_forced_charge_soc_unit, 35);
        sViewsWithIds.put(R.id.tv_charge_soc, 36);
        sViewsWithIds.put(R.id.forced_disCharge_title, 37);
        sViewsWithIds.put(R.id.cl_forced_disCharge, 38);
        sViewsWithIds.put(R.id.forced_disCharge_enable, 39);
        sViewsWithIds.put(R.id.iv_discharge_switch, 40);
        sViewsWithIds.put(R.id.view7, 41);
        sViewsWithIds.put(R.id.forced_disCharge_start, 42);
        sViewsWithIds.put(R.id.tv_disCharge_start_meridiem, 43);
        sViewsWithIds.put(R.id.tv_disCharge_start, 44);
        sViewsWithIds.put(R.id.view8, 45);
        sViewsWithIds.put(R.id.forced_disCharge_end, 46);
        sViewsWithIds.put(R.id.tv_disCharge_end_meridiem, 47);
        sViewsWithIds.put(R.id.tv_disCharge_end, 48);
        sViewsWithIds.put(R.id.view9, 49);
        sViewsWithIds.put(R.id.forced_disCharge_power, 50);
        sViewsWithIds.put(R.id.tv_forced_disCharge_power_unit, 51);
        sViewsWithIds.put(R.id.tv_discharge_power, 52);
        sViewsWithIds.put(R.id.view10, 53);
        sViewsWithIds.put(R.id.forced_disCharge_soc, 54);
        sViewsWithIds.put(R.id.tv_forced_disCharge_soc_unit, 55);
        sViewsWithIds.put(R.id.tv_disCharge_soc, 56);
        sViewsWithIds.put(R.id.tv_sure, 57);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1L, with every bit set, so a fresh binding reports pending work. invalidateAll
     * then replaces it with 2L, and executeBindings resets it to 0L.
     */
    private long mDirtyFlags = -1L;

    public NemSetActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 58 is the array length: slot 0 for the root plus slots 1 through 57 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }

    private NemSetActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the count of observable local fields, which matches onFieldChange never
        // reporting a change. The top bar slot is wrapped with IncludedTitleBarBinding.bind only
        // when a view was found there; otherwise null is passed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[38]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[26]
                , (AppCompatTextView) bindings[30]
                , (AppCompatTextView) bindings[34]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[39]
                , (AppCompatTextView) bindings[46]
                , (AppCompatTextView) bindings[50]
                , (AppCompatTextView) bindings[54]
                , (AppCompatTextView) bindings[42]
                , (AppCompatTextView) bindings[37]
                , (AppCompatImageView) bindings[20]
                , (AppCompatImageView) bindings[40]
                , (LinearLayout) bindings[6]
                , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[32]
                , (AppCompatTextView) bindings[36]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[48]
                , (AppCompatTextView) bindings[47]
                , (AppCompatTextView) bindings[56]
                , (AppCompatTextView) bindings[44]
                , (AppCompatTextView) bindings[43]
                , (AppCompatTextView) bindings[52]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[14]
                , (AppCompatEditText) bindings[10]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[31]
                , (AppCompatTextView) bindings[35]
                , (AppCompatTextView) bindings[51]
                , (AppCompatTextView) bindings[55]
                , (AppCompatTextView) bindings[2]
                , (AppCompatEditText) bindings[16]
                , (AppCompatEditText) bindings[15]
                , (AppCompatTextView) bindings[57]
                , (View) bindings[8]
                , (View) bindings[53]
                , (View) bindings[12]
                , (View) bindings[21]
                , (View) bindings[25]
                , (View) bindings[29]
                , (View) bindings[33]
                , (View) bindings[41]
                , (View) bindings[45]
                , (View) bindings[49]
        );
        // The layout tag is cleared from the root before setRootTag attaches this binding to the
        // root view.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Only the flag reset happens here, and no view receives a value from the model.
        synchronized (this) {
            this.mDirtyFlags = 0L;

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the initial -1L.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than OR-ing into them, so any earlier bits are dropped.
            // requestRebind is then called outside the lock.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setModel(@Nullable NemSetActivityViewModel Model) {
        // Stores the model without setting a dirty flag or requesting a rebind.
        this.mModel = Model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the only id accepted, and its value is cast to NemSetActivityViewModel,
        // so a non-null value of another type throws ClassCastException. Any other id returns
        // false to tell the caller the variable was not set.
        if (1 == variableId) {
            setModel((NemSetActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
