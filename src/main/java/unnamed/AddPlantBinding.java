/*
 * Binds the add-plant screen's layout to the view fields of its base class and holds an
 * AddPlantViewModel, but writes no model values into any view. The public constructor has
 * mapBindings walk the root and fill a 33-slot array, using sViewsWithIds to place each id-tagged
 * view. The private constructor casts each slot to the view type the superclass expects.
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings only clears that bit, so
 * hasPendingBindings is true only between an invalidation and the next execution.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.AddPlantViewModel;

public class AddPlantBinding extends ActivityAddPlantBinding  {

    /**
     * Null because no layout is attached through the include table; the top bar in slot 1 is
     * wrapped with IncludedTitleBarBinding.bind instead.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 to
        // 32 are listed here, which is why mapBindings is asked for 33 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_add_device, 2);
        sViewsWithIds.put(R.id.iv_add_device, 3);
        sViewsWithIds.put(R.id.ll_add_device, 4);
        sViewsWithIds.put(R.id.rv_device, 5);
        sViewsWithIds.put(R.id.iv_location, 6);
        sViewsWithIds.put(R.id.tv_choose_picture, 7);
        sViewsWithIds.put(R.id.iv_plant_image, 8);
        sViewsWithIds.put(R.id.tv_plant_name, 9);
        sViewsWithIds.put(R.id.et_plant_name, 10);
        sViewsWithIds.put(R.id.ll_country_code, 11);
        sViewsWithIds.put(R.id.tv_country_code_title, 12);
        sViewsWithIds.put(R.id.tv_country_code, 13);
        sViewsWithIds.put(R.id.tv_city, 14);
        sViewsWithIds.put(R.id.et_city, 15);
        sViewsWithIds.put(R.id.tv_address, 16);
        sViewsWithIds.put(R.id.et_address, 17);
        sViewsWithIds.put(R.id.tv_post_code, 18);
        sViewsWithIds.put(R.id.et_post_code, 19);
        sViewsWithIds.put(R.id.ll_time_zone, 20);
        sViewsWithIds.put(R.id.tv_time_zone_title, 21);
        sViewsWithIds.put(R.id.tv_time_zone, 22);
        sViewsWithIds.put(R.id.view_divider_agent, 23);
        sViewsWithIds.put(R.id.ll_agent, 24);
        sViewsWithIds.put(R.id.tv_agent_title, 25);
        sViewsWithIds.put(R.id.tv_agent, 26);
        sViewsWithIds.put(R.id.tv_pv_capacity, 27);
        sViewsWithIds.put(R.id.et_pv_capacity, 28);
        sViewsWithIds.put(R.id.ll_currency, 29);
        sViewsWithIds.put(R.id.tv_currency, 30);
        sViewsWithIds.put(R.id.et_price, 31);
        sViewsWithIds.put(R.id.tv_sure, 32);
    }
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public AddPlantBinding(DataBindingComponent bindingComponent, View root) {
        // 33 is the root slot 0 plus the 32 ids in sViewsWithIds; any smaller count would leave
        // the higher slots unfilled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private AddPlantBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order exactly. The 0 means no
        // observable fields are registered, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (EditText) bindings[17]
            , (EditText) bindings[15]
            , (EditText) bindings[10]
            , (EditText) bindings[19]
            , (EditText) bindings[31]
            , (EditText) bindings[28]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[20]
            , (RecyclerView) bindings[5]
            , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[30]
            , (TextView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[27]
            , (TextView) bindings[32]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (View) bindings[23]
            );
        // Slot 0 holds the layout root. Its tag is cleared because mapBindings has already used
        // the tags to find views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Schedules the first bind pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the only bit this class uses. setModel never sets a bit, so only invalidation
            // makes the binding pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model. Any other id returns false so the caller knows the variable
        // was not taken.
        if (1 == variableId) {
            setModel((AddPlantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(AddPlantViewModel Model) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.model = Model;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind pass; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
