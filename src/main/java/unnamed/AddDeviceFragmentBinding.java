/*
 * Binds the add-device fragment layout to its views, with no expressions to evaluate. The public
 * constructor maps the inflated tree into a 15-slot array and hands the typed views to the
 * superclass. The dirty-flag word only records whether a rebind is pending, and executeBindings
 * just clears it. The model variable can be stored through setVariable or setModel, but nothing
 * here reads it or marks it dirty.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.AddDeviceViewModel;

public class AddDeviceFragmentBinding extends FragmentAddMicroBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, slots 1 to 14; slot 0 holds the root
     * scroll view, which is not looked up by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView scrollView;
    static {
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_map, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_ad_micro_pic, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_image, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_micro_vertical, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_micro_horizontal, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_row_remove, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_raw_num, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_row_add, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_column_remove, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_column_num, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_column_add, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sure, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_video_guide, 14);
    }
    public AddDeviceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The count 15 must be the highest slot index plus one, or slot 14 would not fit.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, a pass only marks the binding clean, so hasPendingBindings
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero observable local fields, so no change callback can arrive
        // with an id to handle.
        return false;
    }
    @Override
    public void setModel(AddDeviceViewModel Model) {
        // Only stores the model: no flag is set and no rebind is requested.
        this.model = Model;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 1 is the model variable's id; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (1 == variableId) {
            setModel((AddDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    private AddDeviceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the superclass constructor's parameter order, and each index must
        // match sViewsWithIds; a mismatch gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[12]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's lookup tag, then tags the root with this binding and schedules the
        // first pass.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
