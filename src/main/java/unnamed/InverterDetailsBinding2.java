/*
 * Binds the inverter details screen layout to typed view fields and holds an
 * InverterDetailsViewModel. The static table gives each view id a slot in a 61-entry array,
 * mapBindings fills that array from the inflated view tree, and the private constructor casts each
 * slot into the parent constructor. No view is written from the model: executeBindings only clears
 * the dirty flags, so a rebind request ends with hasPendingBindings returning false. Outside the
 * constructor, the dirty flags are read and written only inside blocks synchronized on this
 * instance.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.InverterDetailsViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;

public class InverterDetailsBinding2 extends InverterDetailsBinding {

    /**
     * Null: no layouts are passed to mapBindings as includes. The title bar in slot 1 is bound on
     * its own in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids here take slots 1 to 60.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view, taken from slot 0.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Bits for pending changes; any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot of the title bar include. The private constructor binds it only when a view was
        // found for it.
        sparseIntArray.put(R.id.top_bar, 1);
        // Each panel takes a run of consecutive slots: container, title row, title text, arrow
        // icon, expandable body, then any column headers and the list. For example, the PV panel
        // uses slots 2 to 10. The micro storage panel stops at its icon (59).
        sViewsWithIds.put(R.id.cl_pv_information, 2);
        sViewsWithIds.put(R.id.ll_pv_title, 3);
        sViewsWithIds.put(R.id.tv_pv_title, 4);
        sViewsWithIds.put(R.id.iv_pv_detail, 5);
        sViewsWithIds.put(R.id.el_pv_detail, 6);
        sViewsWithIds.put(R.id.tv_pv_detail_voltage_title, 7);
        sViewsWithIds.put(R.id.tv_pv_detail_current_title, 8);
        sViewsWithIds.put(R.id.tv_pv_detail_power_title, 9);
        sViewsWithIds.put(R.id.rv_pv_detail, 10);
        sViewsWithIds.put(R.id.cl_ac_information, 11);
        sViewsWithIds.put(R.id.ll_ac_title, 12);
        sViewsWithIds.put(R.id.tv_ac_title, 13);
        sViewsWithIds.put(R.id.iv_ac_detail, 14);
        sViewsWithIds.put(R.id.el_ac_detail, 15);
        sViewsWithIds.put(R.id.tv_ac_detail_name_title, 16);
        sViewsWithIds.put(R.id.tv_ac_detail_voltage_title, 17);
        sViewsWithIds.put(R.id.tv_ac_detail_current_title, 18);
        sViewsWithIds.put(R.id.tv_ac_detail_power_title, 19);
        sViewsWithIds.put(R.id.tv_ac_detail_frequency_title, 20);
        sViewsWithIds.put(R.id.rv_ac_detail, 21);
        sViewsWithIds.put(R.id.cl_eps_information, 22);
        sViewsWithIds.put(R.id.ll_eps_title, 23);
        sViewsWithIds.put(R.id.tv_eps_title, 24);
        sViewsWithIds.put(R.id.iv_eps_detail, 25);
        sViewsWithIds.put(R.id.el_eps_detail, 26);
        sViewsWithIds.put(R.id.tv_eps_detail_voltage_title, 27);
        sViewsWithIds.put(R.id.tv_eps_detail_current_title, 28);
        sViewsWithIds.put(R.id.tv_eps_detail_power_title, 29);
        sViewsWithIds.put(R.id.tv_eps_detail_frequency_title, 30);
        sViewsWithIds.put(R.id.rv_eps_detail, 31);
        sViewsWithIds.put(R.id.cl_datalogger_information, 32);
        sViewsWithIds.put(R.id.ll_data_logger_title, 33);
        sViewsWithIds.put(R.id.tv_data_logger_title, 34);
        sViewsWithIds.put(R.id.iv_data_logger_detail, 35);
        sViewsWithIds.put(R.id.el_data_logger_detail, 36);
        sViewsWithIds.put(R.id.rv_data_logger_detail, 37);
        sViewsWithIds.put(R.id.cl_load_information, 38);
        sViewsWithIds.put(R.id.ll_load_title, 39);
        sViewsWithIds.put(R.id.tv_load_title, 40);
        sViewsWithIds.put(R.id.iv_load_detail, 41);
        sViewsWithIds.put(R.id.el_load_detail, 42);
        sViewsWithIds.put(R.id.rv_load_detail, 43);
        sViewsWithIds.put(R.id.cl_grid_information, 44);
        sViewsWithIds.put(R.id.ll_grid_title, 45);
        sViewsWithIds.put(R.id.tv_grid_title, 46);
        sViewsWithIds.put(R.id.iv_grid_detail, 47);
        sViewsWithIds.put(R.id.el_grid_detail, 48);
        sViewsWithIds.put(R.id.rv_grid_detail, 49);
        sViewsWithIds.put(R.id.cl_battery, 50);
        sViewsWithIds.put(R.id.ll_battery_title, 51);
        sViewsWithIds.put(R.id.tv_battery_title, 52);
        sViewsWithIds.put(R.id.iv_battery_detail, 53);
        sViewsWithIds.put(R.id.el_battery_detail, 54);
        sViewsWithIds.put(R.id.rv_battery_detail, 55);
        sViewsWithIds.put(R.id.cl_micro_storage, 56);
        sViewsWithIds.put(R.id.ll_micro_storage_title, 57);
        sViewsWithIds.put(R.id.tv_micro_storage_title, 58);
        sViewsWithIds.put(R.id.iv_micro_storage_detail, 59);
        // The highest slot is 60, so the array needs 61 entries, the count passed to mapBindings.
        sViewsWithIds.put(R.id.tv_update_time, 60);
    }

    public InverterDetailsBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        // Builds the slot array first, because it has to be passed along in the this(...) call.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 61, InverterDetailsBinding2.sIncludes, InverterDetailsBinding2.sViewsWithIds));
    }

    private InverterDetailsBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 0 is the count of observed fields, which matches onFieldChange never reacting. Each
        // slot is cast to the type the parent constructor expects, and a missing title bar view
        // gives null instead of a binding.
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[11], (ConstraintLayout)array[50], (ConstraintLayout)array[32], (ConstraintLayout)array[22], (ConstraintLayout)array[44], (ConstraintLayout)array[38], (ConstraintLayout)array[56], (ConstraintLayout)array[2], (ExpandableLayout)array[15], (ExpandableLayout)array[54], (ExpandableLayout)array[36], (ExpandableLayout)array[26], (ExpandableLayout)array[48], (ExpandableLayout)array[42], (ExpandableLayout)array[6], (ImageView)array[14], (ImageView)array[53], (ImageView)array[35], (ImageView)array[25], (ImageView)array[47], (ImageView)array[41], (ImageView)array[59], (ImageView)array[5], (LinearLayout)array[12], (LinearLayout)array[51], (LinearLayout)array[33], (LinearLayout)array[23], (LinearLayout)array[45], (LinearLayout)array[39], (LinearLayout)array[57], (LinearLayout)array[3], (RecyclerView)array[21], (RecyclerView)array[55], (RecyclerView)array[37], (RecyclerView)array[31], (RecyclerView)array[49], (RecyclerView)array[43], (RecyclerView)array[10], (array[1] != null) ? IncludedTitleBarBinding.bind((View)array[1]) : null, (TextView)array[18], (TextView)array[20], (TextView)array[16], (TextView)array[19], (TextView)array[17], (TextView)array[13], (TextView)array[52], (TextView)array[34], (TextView)array[28], (TextView)array[30], (TextView)array[29], (TextView)array[27], (TextView)array[24], (TextView)array[46], (TextView)array[40], (TextView)array[58], (TextView)array[8], (TextView)array[9], (TextView)array[7], (TextView)array[4], (TextView)array[60]);
        // Starts with every bit set; invalidateAll below replaces this with 2 and schedules the
        // first rebind.
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so running the pending bindings only means
            // marking them done.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean b;
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            b = (mDirtyFlags != 0L);
        }
        return b;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit this class sets. setModel leaves the flags untouched, so a new
            // model alone schedules no rebind.
            this.mDirtyFlags = 2L;
        }
        // requestRebind schedules executeBindings. Setting the flag first keeps hasPendingBindings
        // true until it runs.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    public void setModel(final InverterDetailsViewModel inverterDetailsViewModel) {
        this.model = inverterDetailsViewModel;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id returns false so the caller knows it was not
        // taken. A value that is not an InverterDetailsViewModel throws ClassCastException.
        if (1 == variableId) {
            this.setModel((InverterDetailsViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
