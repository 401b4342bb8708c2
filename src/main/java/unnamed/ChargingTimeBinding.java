/*
 * Binds the charging-time screen's views to ActivityChargingTimeBinding. mapBindings fills seven
 * slots from the id table; the constructor casts six of them into the superclass and keeps slot 0
 * as the root layout. The flag methods track a pending rebind, which executeBindings clears
 * without touching any view. A model set through setVariable is stored but never read here.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.quicksetting.ChargingTimeViewModel;

public class ChargingTimeBinding extends ActivityChargingTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tv_top_title, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
        sViewsWithIds.put(R.id.rv_charging_time, 5);
        sViewsWithIds.put(R.id.tv_note, 6);
    }

    private final ConstraintLayout mRootLayout;

    private long mDirtyFlags;

    public ChargingTimeBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 slots hold the root in slot 0 and the six ids in slots 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ChargingTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments go in the superclass's order, not slot order: the back icon (slot 2) comes
        // first and the title (slot 3) comes last.
        super(bindingComponent, root, 0,
                (ImageView) bindings[2],
                (RecyclerView) bindings[5],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 is the root; its tag is cleared after mapping, and setRootTag then attaches this
        // binding to it.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 2 marks the binding dirty, and requestRebind then schedules
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 sets the model; a wrong value type throws ClassCastException, and any other id
        // returns false.
        if (1 == variableId) {
            setModel((ChargingTimeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(ChargingTimeViewModel Model) {
        // Stored without setting a dirty flag or requesting a rebind.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the pending state only; no view is written.
            this.mDirtyFlags = 0L;
        }
    }
}
