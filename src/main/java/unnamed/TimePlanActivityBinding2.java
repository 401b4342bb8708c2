/*
 * Maps the time plan screen layout onto TimePlanActivityBinding for TimePlanActivityViewModel. The
 * constructor resolves twenty slots: nineteen views found by id and the root in slot 0. It passes
 * them, with the top bar wrapped as an included binding, to the base constructor, keeps the root
 * ConstraintLayout here, and requests one pass. executeBindings writes no values and only clears
 * the flags. The model from setModel or setVariable(1, …) is stored but not read here, and no
 * LiveData is observed, so onFieldChange always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.TimePlanActivityViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

import androidx.databinding.DataBindingComponent;
public class TimePlanActivityBinding2 extends TimePlanActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 19 are all found by id, so none of these views gets a value from the model.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.nsv_scroll, 2);
        sViewsWithIds.put(R.id.ll_all, 3);
        sViewsWithIds.put(R.id.tv_device_sn, 4);
        sViewsWithIds.put(R.id.tv_device_state, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.iv_name_edit, 7);
        sViewsWithIds.put(R.id.et_soc, 8);
        sViewsWithIds.put(R.id.iv_circuits_switch, 9);
        sViewsWithIds.put(R.id.lay_time, 10);
        sViewsWithIds.put(R.id.cycle_interval_title, 11);
        sViewsWithIds.put(R.id.et_period, 12);
        sViewsWithIds.put(R.id.day, 13);
        sViewsWithIds.put(R.id.iv_date, 14);
        sViewsWithIds.put(R.id.tv_start_time, 15);
        sViewsWithIds.put(R.id.iv_peak_add, 16);
        sViewsWithIds.put(R.id.view1, 17);
        sViewsWithIds.put(R.id.recyTime, 18);
        sViewsWithIds.put(R.id.btn_save, 19);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TimePlanActivityBinding2(DataBindingComponent bindingComponent, View root) {
        // 20 slots: the root in 0 plus the nineteen ids above. Adding an id to the map means
        // raising this count to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, INCLUDES, sViewsWithIds));
    }

    private TimePlanActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments are not in index order, so each cast must stay paired with its own
        // index when the layout changes. Slot 1 is the included top bar, bound with
        // IncludedTitleBarBinding, or null when that view is absent.
        super(bindingComponent, root, 0, (ShapeRoundTextView) bindings[19], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[8], (ImageView) bindings[9], (AppCompatImageView) bindings[14], (ImageView) bindings[7], (ImageView) bindings[16], (LinearLayout) bindings[10], (LinearLayoutCompat) bindings[3], (NestedScrollView) bindings[2], (RecyclerView) bindings[18], bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[15], (View) bindings[17]);
        // The root is not passed to the base constructor, so this class keeps it and clears its
        // tag after mapping.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the pending bit so hasPendingBindings reports true until the first pass runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, because none of the mapped views reads the model.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 2 is ever set. executeBindings treats any set bit the same way.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields were declared (the 0 passed to the base constructor), so no
        // change reaches a handler.
        return false;
    }

    @Override
    public void setModel(@Nullable TimePlanActivityViewModel model) {
        // Stored without a dirty bit or a rebind, since no view depends on the model.
        this.mModel = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Variable id 1 is the model. Any other id is ignored and returns false.
        if (1 == variableId) {
            this.setModel((TimePlanActivityViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
