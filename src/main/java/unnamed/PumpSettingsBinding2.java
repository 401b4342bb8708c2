/*
 * Binds the pump settings screen, which has no binding expressions: the constructor maps 44 views
 * by id into a 45-slot array, with the root in slot 0, and passes them to the parent class. The
 * dirty flags only show whether a pass is pending, since executeBindings applies nothing to the
 * views and just clears them. setModel and setVariable store the PumpDataViewModel without
 * scheduling a rebind, and no observable fields are registered.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

public class PumpSettingsBinding2 extends PumpSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // No included layouts, so mapBindings gets null here and relies on tags and VIEW_ID_MAP
        // alone.
        INCLUDES = null;

        // Every view but the root reaches its slot through this id map; the root in slot 0 is
        // found by its tag.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.settings_title, 1);
        VIEW_ID_MAP.put(R.id.title_name, 2);
        VIEW_ID_MAP.put(R.id.settings_back, 3);
        VIEW_ID_MAP.put(R.id.tv_general_set, 4);
        VIEW_ID_MAP.put(R.id.cl_general, 5);
        VIEW_ID_MAP.put(R.id.cl_holiday_mode, 6);
        VIEW_ID_MAP.put(R.id.tv_holiday_mode, 7);
        VIEW_ID_MAP.put(R.id.btn_holiday_mode, 8);
        VIEW_ID_MAP.put(R.id.view1, 9);
        VIEW_ID_MAP.put(R.id.cl_sterilization, 10);
        VIEW_ID_MAP.put(R.id.tv_sterilization, 11);
        VIEW_ID_MAP.put(R.id.btn_sterilization, 12);
        VIEW_ID_MAP.put(R.id.tv_sterilization_num, 13);
        VIEW_ID_MAP.put(R.id.view2, 14);
        VIEW_ID_MAP.put(R.id.cl_weather_curve, 15);
        VIEW_ID_MAP.put(R.id.tv_weather_curve, 16);
        VIEW_ID_MAP.put(R.id.btn_weather_curve, 17);
        VIEW_ID_MAP.put(R.id.view3, 18);
        VIEW_ID_MAP.put(R.id.cl_change_terminal_name, 19);
        VIEW_ID_MAP.put(R.id.tv_change_terminal_name, 20);
        VIEW_ID_MAP.put(R.id.btn_change_terminal_name, 21);
        VIEW_ID_MAP.put(R.id.tv_change_terminal_name_num, 22);
        VIEW_ID_MAP.put(R.id.tv_other_set, 23);
        VIEW_ID_MAP.put(R.id.cl_other_set, 24);
        VIEW_ID_MAP.put(R.id.tv_linkage_swtich, 25);
        VIEW_ID_MAP.put(R.id.btn_linkage_swtich, 26);
        VIEW_ID_MAP.put(R.id.view4, 27);
        VIEW_ID_MAP.put(R.id.tv_interlock_switch, 28);
        VIEW_ID_MAP.put(R.id.btn_interlock_switch, 29);
        VIEW_ID_MAP.put(R.id.view5, 30);
        VIEW_ID_MAP.put(R.id.tv_power_off_memory, 31);
        VIEW_ID_MAP.put(R.id.btn_power_off_memory, 32);
        VIEW_ID_MAP.put(R.id.view6, 33);
        VIEW_ID_MAP.put(R.id.tv_solar_heating, 34);
        VIEW_ID_MAP.put(R.id.btn_solar_heating, 35);
        VIEW_ID_MAP.put(R.id.cl_solar_heating, 36);
        VIEW_ID_MAP.put(R.id.view7, 37);
        VIEW_ID_MAP.put(R.id.tv_solar_heating_left, 38);
        VIEW_ID_MAP.put(R.id.tv_solar_heating_num, 39);
        VIEW_ID_MAP.put(R.id.tv_solar_heat_range, 40);
        VIEW_ID_MAP.put(R.id.tv_solar_heat_num, 41);
        VIEW_ID_MAP.put(R.id.cl_advanced, 42);
        VIEW_ID_MAP.put(R.id.tv_advanced, 43);
        VIEW_ID_MAP.put(R.id.btn_advanced, 44);
    }

    /**
     * Only zero versus non-zero matters here; no individual bit selects any work.
     */
    private long mDirtyFlags;

    public PumpSettingsBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        // 45 slots: index 0 for the root plus indices 1 to 44 from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, INCLUDES, VIEW_ID_MAP));
    }

    private PumpSettingsBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the parent there are no observable local fields, matching onFieldChange, which
        // returns false for everything.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[44], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[29], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[32], (AppCompatImageView) bindings[35], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[17], (ConstraintLayout) bindings[42], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[36], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[15], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[43], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[28], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[31], (AppCompatTextView) bindings[41], (AppCompatTextView) bindings[40], (AppCompatTextView) bindings[34], (AppCompatTextView) bindings[38], (AppCompatTextView) bindings[39], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[16], (View) bindings[9], (View) bindings[14], (View) bindings[18], (View) bindings[27], (View) bindings[30], (View) bindings[33], (View) bindings[37]);
        // Starts fully dirty; invalidateAll below replaces this with 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the tag by which mapBindings found the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the pending state that hasPendingBindings
        // reports.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until the next executeBindings runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pass as pending; after construction 2 is the only value
            // ever stored.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable PumpDataViewModel pumpDataViewModel) {
        // Only stores the reference: no dirty bit, notification or rebind follows, and
        // executeBindings does not read it.
        this.model = pumpDataViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object closingTimeModel) {
        // Only variable id 1 is accepted and other ids return false; a value of another type fails
        // the cast with ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setModel((PumpDataViewModel) closingTimeModel);
        return true;
    }
}
