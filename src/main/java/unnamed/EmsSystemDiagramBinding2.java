/*
 * Concrete subclass of EmsSystemDiagramBinding whose root is a ConstraintLayout. The public
 * constructor has mapBindings collect 26 slots from the inflated tree using the id table. The
 * private constructor casts each slot and passes it to the superclass in parameter order, wrapping
 * the top bar with IncludedTitleBarBinding.bind. A single dirty-flag word links invalidateAll,
 * executeBindings and hasPendingBindings. No view is written from the model, which setVariable or
 * setModel only stores.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSystemDiagramViewModel;

public class EmsSystemDiagramBinding2 extends EmsSystemDiagramBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot. The 25 ids take slots 1 to 25, and with the root in slot 0
        // that accounts for the 26 slots requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_bingji_bg, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_house, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_grid, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_grid_status, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_grid_status, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_bingji, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_ems_img, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_load_power, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_grid_power, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_tip, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_device, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_arrow, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_arrow, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_bottom_unclick, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_pv_capacity, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_inverter_capacity, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_bottom_hide_show, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_grid_total_export_enrgy, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_grid_total_import_enrgy, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_load_consumption, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_num, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_online_num, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_offline_num, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_fault_num, 25);
    }

    /**
     * Starts with every bit set, so the binding counts as pending from construction.
     * executeBindings resets it to 0 and invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    public EmsSystemDiagramBinding2(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once; a mapped id that the tree lacks leaves its
        // slot null.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on the model, so a rebind consists only of clearing the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void setModel(EmsSystemDiagramViewModel variable) {
        // Stores the reference only. It sets no flag and requests no rebind, so views are not
        // refreshed by this call.
        this.model = variable;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is handled. Any other id leaves the binding unchanged and returns false, and a
        // value of another type for id 1 fails the cast.
        boolean variableSet = true;
        // variable id 1 is the model
        if (1 == variableId) {
            setModel((EmsSystemDiagramViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private EmsSystemDiagramBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observable fields. Argument order must match the superclass constructor, and each
        // slot number must match the table above. The top bar slot holds an included view, which
        // is wrapped by IncludedTitleBarBinding.bind, or null when that slot is empty.
        super(bindingComponent, view, 0
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[3]
                , (LinearLayoutCompat) bindings[13]
                , (LinearLayoutCompat) bindings[18]
                , (LinearLayoutCompat) bindings[15]
                , (LinearLayoutCompat) bindings[11]
                , (RecyclerView) bindings[12]
                , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[10]
                , (TextView) bindings[6]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[21]
                , (AppCompatTextView) bindings[22]
        );
        // Example of the slot rule: iv_arrow is registered as 14, so bindings[14] is the first
        // image view handed to the superclass. Slot 0 is the root ConstraintLayout read here.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag((Object) null);
        setRootTag(view);
        // Runs last, after the root is tagged, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }
}
