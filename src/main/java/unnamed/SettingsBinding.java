/*
 * Concrete data binding for the settings layout. The static table maps fifteen view ids to slots 1
 * to 15 of the array that mapBindings fills, with slot 0 as the root ConstraintLayout. The private
 * constructor casts each slot into the base class fields. The only variable is a PumpDataViewModel
 * under id 1, and no expressions are bound, so executeBindings only clears mDirtyFlags, which
 * hasPendingBindings reads.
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

public class SettingsBinding extends SettingsBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.settings_title, 1);
        sViewsWithIds.put(R.id.title_name, 2);
        sViewsWithIds.put(R.id.settings_back, 3);
        sViewsWithIds.put(R.id.cl_general, 4);
        sViewsWithIds.put(R.id.tv_zone1_curve, 5);
        sViewsWithIds.put(R.id.btn_zone1_swtich, 6);
        sViewsWithIds.put(R.id.btn_zone1_curve, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.tv_zone2_curve, 9);
        sViewsWithIds.put(R.id.btn_zone2_curve, 10);
        sViewsWithIds.put(R.id.btn_zone2_swtich, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.tv_zone3_curve, 13);
        sViewsWithIds.put(R.id.btn_zone3_curve, 14);
        sViewsWithIds.put(R.id.btn_zone3_swtich, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending from construction; invalidateAll then sets it
     * to 2.
     */
    private long mDirtyFlags = -1;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 16 is the slot count: the root plus the fifteen ids in sViewsWithIds, so it must grow if
        // ids are added.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View wrapped, Object[] objects) {
        // Argument order follows the base constructor, not the slot numbers: slot 7
        // (btn_zone1_curve) comes before slot 6 (btn_zone1_swtich).
        super(bindingComponent, wrapped, 0
                , ((AppCompatImageView) objects[7])
                , ((AppCompatImageView) objects[6])
                , ((AppCompatImageView) objects[10])
                , ((AppCompatImageView) objects[11])
                , ((AppCompatImageView) objects[14])
                , ((AppCompatImageView) objects[15])
                , ((ConstraintLayout) objects[4])
                , ((AppCompatImageView) objects[3])
                , ((ConstraintLayout) objects[1])
                , ((AppCompatTextView) objects[2])
                , ((AppCompatTextView) objects[5])
                , ((AppCompatTextView) objects[9])
                , ((AppCompatTextView) objects[13])
                , ((View) objects[8])
                , ((View) objects[12])

        );
        rootLayout = ((ConstraintLayout) objects[0]);
        // Clears the root's tag before setRootTag attaches this binding to the wrapped view.
        this.rootLayout.setTag(null);

        setRootTag(wrapped);
        invalidateAll();
    }

    public void setModel(@Nullable PumpDataViewModel Model) {
        // Only stores the model; no flag is set and no rebind is requested, since no view reads
        // it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not set.
        if (1 == variableId) {
            setModel((PumpDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Synchronized because invalidateAll and hasPendingBindings read and write the same flag
        // under this lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
