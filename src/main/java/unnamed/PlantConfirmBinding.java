/*
 * Concrete binding for a plant confirmation popup with no bound variables. The constructor finds
 * the views by id and hands them to ConfirmPlantedPopupBinding. The dirty-flag methods only track
 * whether a rebind is pending, because executeBindings writes nothing to the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public class PlantConfirmBinding extends ConfirmPlantedPopupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the layout root
     * and slots 1 to 8 follow, nine in all.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout clRoot;
    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public PlantConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind, and requestRebind then schedules
            // executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    private PlantConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots follow sViewsWithIds, not the parameter order: bindings[8] is iv_close and
        // bindings[2] is iv_plant_bg.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[8], (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7]);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag((Object) null);
        // Registers this binding on the root so it can be found again from that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_container, 1);
        sViewsWithIds.put(R.id.iv_plant_bg, 2);
        sViewsWithIds.put(R.id.iv_plant, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.tv_cost_carbon, 5);
        sViewsWithIds.put(R.id.tv_confirm_for_planted, 6);
        sViewsWithIds.put(R.id.tv_plant_name, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }
}
