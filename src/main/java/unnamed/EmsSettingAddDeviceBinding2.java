/*
 * Connects the add-device settings layout to its view model through Android data binding. The
 * public constructor maps the inflated view tree into a 12-slot array using the static id-to-slot
 * table, and the private constructor hands those slots to the superclass view fields. A single
 * dirty-flag field tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. No view takes a value from the
 * model here, so a binding pass only resets the flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.ems.EmsSettingAddDeviceViewModel;

public class EmsSettingAddDeviceBinding2 extends EmsSettingAddDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public EmsSettingAddDeviceBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 is the root ConstraintLayout and slots 1 to 11 come from sViewsWithIds, so the
        // array size of 12 has to grow if an id is added to that table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private EmsSettingAddDeviceBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view, @NonNull Object[] objArr) {
        // The argument order must match the superclass constructor. Slot 1 is an included top bar,
        // wrapped through IncludedTitleBarBinding only when present.
        super(bindingComponent, view, 0,
                (CheckBox) objArr[9],
                (CheckBox) objArr[10],
                (AppCompatEditText) objArr[6],
                (AppCompatEditText) objArr[3],
                (AppCompatImageView) objArr[2],
                (LinearLayoutCompat) objArr[7],
                (LinearLayoutCompat) objArr[4],
                objArr[1] != null ? IncludedTitleBarBinding.bind((View) objArr[1]) : null,
                (AppCompatTextView) objArr[5],
                (AppCompatTextView) objArr[11],
                (AppCompatTextView) objArr[8]);
        // All bits are set first, but invalidateAll at the end of this constructor replaces them
        // with the value 2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Queues the first binding pass, which only clears the dirty flags because executeBindings
        // writes no views.
        invalidateAll();
    }

    static {
        sIncludes = null;
        // Each view id gets its fixed slot in the array built by mapBindings. The top bar's slot 1
        // is the one wrapped through IncludedTitleBarBinding.bind.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_scan, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_sn, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_sterilization, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_addr, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.et_address, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_device_model, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_model, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cb_address_recognition, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cb_device_disable, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_confirm, 11);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier bits are replaced by 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from invalidateAll until the next executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 1 is accepted, and it is cast to the view model. An object of another
        // type throws ClassCastException. Other ids return false so the caller can tell nothing
        // was set.
        if (1 != variableId) {
            return false;
        }
        setModel((EmsSettingAddDeviceViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object objectChange, int propertyId) {
        // The superclass was given 0 local fields, so no observable is registered and no change
        // ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public void setModel(@Nullable EmsSettingAddDeviceViewModel emsSettingAddDeviceViewModel) {
        // The model is stored without setting a dirty bit or requesting a rebind, so replacing it
        // does not refresh any view.
        this.viewModel = emsSettingAddDeviceViewModel;
    }
}
