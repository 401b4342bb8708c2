/*
 * Binds the schedule setting screen, which has no binding expressions: mapBindings fills a 14-slot
 * array from VIEW_ID_MAP, and the constructor wraps the two included charging time pickers in
 * their own bindings before handing everything to the parent class. The dirty flags only mark a
 * pending pass, and executeBindings just clears them. setModel stores the ScheduleSettingViewModel
 * without scheduling a rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.charger.ScheduleSettingViewModel;

public class ScheduleSettingBinding2 extends ScheduleSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts fully dirty from this initializer, before invalidateAll in the constructor sets it to
     * 2.
     */
    private long mDirtyFlags = -1;

    @NonNull
    private final ConstraintLayout rootLayout;

    static  {
        // Slots 1 and 2 are the included time pickers; slot 0, the root, is found by its tag.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.include_time_picker_start, 1);
        VIEW_ID_MAP.put(R.id.include_time_picker_end, 2);
        VIEW_ID_MAP.put(R.id.top_bar, 3);
        VIEW_ID_MAP.put(R.id.iv_top_back, 4);
        VIEW_ID_MAP.put(R.id.tv_top_title, 5);
        VIEW_ID_MAP.put(R.id.tv_save, 6);
        VIEW_ID_MAP.put(R.id.textView4, 7);
        VIEW_ID_MAP.put(R.id.textView3, 8);
        VIEW_ID_MAP.put(R.id.view_divicer, 9);
        VIEW_ID_MAP.put(R.id.tv_time_middle, 10);
        VIEW_ID_MAP.put(R.id.cl_weeks, 11);
        VIEW_ID_MAP.put(R.id.textView5, 12);
        VIEW_ID_MAP.put(R.id.rv_weeks, 13);
    }

    public ScheduleSettingBinding2(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
    }

    private  ScheduleSettingBinding2(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each included picker is bound only if its view was found, otherwise null is passed; the
        // end picker (slot 2) comes before the start picker (slot 1) in the argument order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[11],
            (bindings[2] != null ? IncludeChargingTimePickerBinding.bind((View) bindings[2]) : null),
            (bindings[1] != null ? IncludeChargingTimePickerBinding.bind((View) bindings[1]) : null),
            (ImageView) bindings[4], (RecyclerView) bindings[13], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[12], (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[6], (TextView) bindings[10], (AppCompatTextView) bindings[5], (TextView) bindings[9]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the pending state.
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
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable ScheduleSettingViewModel scheduleSettingViewModel) {
        // Only stores the reference; no dirty bit or rebind follows, and executeBindings does not
        // read it.
        this.model = scheduleSettingViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object closingTimeModel) {
        // Only variable id 1 is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (1 != variableId) {
            return false;
        }
        setModel((ScheduleSettingViewModel) closingTimeModel);
        return true;
    }
}
