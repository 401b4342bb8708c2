/*
 * Data binding for a settings screen that finds 38 views plus the root in an inflated layout and
 * hands them to the parent binding's constructor. A static table maps each view id to a slot in
 * the array filled by mapBindings, and the constructor casts each slot to its view type. Dirty
 * flags only record that a rebind is pending: executeBindings just clears them because the layout
 * binds no expressions. The model variable is stored but never read here.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;

public class OctopusSettingsBinding extends OctopusAgileBinding2  {

    /**
     * No included layouts are declared, so mapBindings has no include slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index; the values run from 1 to 38, and slot 0 is left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static  {
        sViewsWithIds.put(R.id.octopus_title, 1);
        sViewsWithIds.put(R.id.title_name, 2);
        sViewsWithIds.put(R.id.octopus_back, 3);
        sViewsWithIds.put(R.id.tv_number, 4);
        sViewsWithIds.put(R.id.ic_number_warn, 5);
        sViewsWithIds.put(R.id.ed_number, 6);
        sViewsWithIds.put(R.id.tv_api_key, 7);
        sViewsWithIds.put(R.id.ic_api_warn, 8);
        sViewsWithIds.put(R.id.ed_api_key, 9);
        sViewsWithIds.put(R.id.cl_check, 10);
        sViewsWithIds.put(R.id.cl_tip, 11);
        sViewsWithIds.put(R.id.tv_package, 12);
        sViewsWithIds.put(R.id.tv_tip_title, 13);
        sViewsWithIds.put(R.id.tv_tip, 14);
        sViewsWithIds.put(R.id.cl_change, 15);
        sViewsWithIds.put(R.id.tv_change, 16);
        sViewsWithIds.put(R.id.ic_change, 17);
        sViewsWithIds.put(R.id.cl_tip_1, 18);
        sViewsWithIds.put(R.id.tv_brand, 19);
        sViewsWithIds.put(R.id.tv_brand_tip, 20);
        sViewsWithIds.put(R.id.tv_code, 21);
        sViewsWithIds.put(R.id.tv_code_tip, 22);
        sViewsWithIds.put(R.id.view1, 23);
        sViewsWithIds.put(R.id.tv_green, 24);
        sViewsWithIds.put(R.id.ic_green, 25);
        sViewsWithIds.put(R.id.tv_variabe, 26);
        sViewsWithIds.put(R.id.ic_variabe, 27);
        sViewsWithIds.put(R.id.tv_tracker, 28);
        sViewsWithIds.put(R.id.ic_tracker, 29);
        sViewsWithIds.put(R.id.tv_prepay, 30);
        sViewsWithIds.put(R.id.ic_prepay, 31);
        sViewsWithIds.put(R.id.tv_business, 32);
        sViewsWithIds.put(R.id.ic_business, 33);
        sViewsWithIds.put(R.id.tv_restricted, 34);
        sViewsWithIds.put(R.id.ic_restricted, 35);
        sViewsWithIds.put(R.id.tip, 36);
        sViewsWithIds.put(R.id.btn_check, 37);
        sViewsWithIds.put(R.id.btn_save, 38);
    }
    private final ConstraintLayout mRoot;

    /**
     * Starts with every bit set, so a binding counts as pending until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;
    public OctopusSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The 39 slots cover index 0 for the root and indices 1 to 38 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private OctopusSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: slots 37 and 38
        // (btn_check, btn_save) come first. The 0 means no observable fields, which agrees with
        // onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (ShapeRoundTextView) bindings[37]
            , (ShapeRoundTextView) bindings[38]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[18]
            , (AppCompatEditText) bindings[9]
            , (AppCompatEditText) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[33]
            , (AppCompatImageView) bindings[17]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[29]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (AppCompatTextView) bindings[36]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[4]
            , (ShapeRoundTextView) bindings[12]
            , (AppCompatTextView) bindings[30]
            , (AppCompatTextView) bindings[34]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[26]
            , (View) bindings[23]
            );
        // Slot 0 holds the root ConstraintLayout.
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag that was used while mapping, leaving the view's tag free.
        this.mRoot.setTag(null);
        // Stores this binding on the root view so it can be looked up later from that view.
        setRootTag(root);
        // Marks everything dirty and requests a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the single invalidate-all bit. Any nonzero value makes hasPendingBindings
                // return true until executeBindings resets it.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Variable id 1 is the only one accepted; any other id returns false and the value is
            // ignored.
            if (1 == variableId) {
                setModel((MyBaseViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(MyBaseViewModel Model) {
        // Only stores the model. No dirty bit is set and no rebind is requested, since nothing in
        // this layout reads it.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass; there are no views to update from expressions.
            mDirtyFlags = 0;
        }
    }
}
