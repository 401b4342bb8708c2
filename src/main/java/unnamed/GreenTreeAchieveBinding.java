/*
 * Data-binding class that fills its superclass's view fields from fourteen views found by id, plus
 * the root ConstraintLayout, and holds a GreenTreeAchieveViewModel. The public constructor builds
 * the view array with mapBindings, and the private one casts each slot into place. It then marks
 * the binding dirty through invalidateAll, which requests a rebind. executeBindings answers that
 * rebind by clearing the flags without writing to any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.GreenTreeAchieveViewModel;

public class GreenTreeAchieveBinding extends ActivityGreenTreeAchieveBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view's resource id to its slot in the array from mapBindings; ids fill slots 1 to
     * 14, and slot 0 is read as the root layout in the private constructor.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_top, 1);
        viewsWithIds.put(R.id.iv_top_back, 2);
        viewsWithIds.put(R.id.tv_top_title, 3);
        viewsWithIds.put(R.id.iv_user_icon, 4);
        viewsWithIds.put(R.id.tv_user_name, 5);
        viewsWithIds.put(R.id.tv_days_of_power_generation, 6);
        viewsWithIds.put(R.id.tv_planted_count_value, 7);
        viewsWithIds.put(R.id.tv_planted_count_unit, 8);
        viewsWithIds.put(R.id.view_divider, 9);
        viewsWithIds.put(R.id.tv_planted, 10);
        viewsWithIds.put(R.id.tv_prompt, 11);
        viewsWithIds.put(R.id.ll_carbon, 12);
        viewsWithIds.put(R.id.tv_carbon_unit, 13);
        viewsWithIds.put(R.id.rv_tree, 14);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Non-zero means a rebind is pending; after construction every read and write of it here
     * happens under this object's lock.
     */
    private long dirtyFlags = -1;
    @Override
    public void setModel(GreenTreeAchieveViewModel model) {
        // Only stores the model; it neither marks bindings dirty nor requests a rebind.
        this.model = model;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and its value is cast to the view model, so a value of another
        // type throws ClassCastException; any other id returns false and changes nothing.
        if (1 == variableId) {
            setModel((GreenTreeAchieveViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public GreenTreeAchieveBinding(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: slot 0 for the root plus the 14 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private GreenTreeAchieveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed fields, which matches onFieldChange never reporting one.
        // Arguments follow the superclass parameter order, not slot order, and each cast must
        // match the layout's view type or it throws.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageFilterView) bindings[4]
            , (LinearLayout) bindings[12]
            , (RecyclerView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[5]
            , (View) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // initialize root element
        setRootTag(root);
        // initialize dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Any non-zero value keeps hasPendingBindings true until executeBindings
                    // resets it.
                    dirtyFlags = 0x2L;
        }
        // Runs outside the lock and schedules the pass that calls executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so after each pass hasPendingBindings returns false
            // until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
