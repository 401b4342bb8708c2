/*
 * Binds a layout rooted at a ConstraintLayout to view fields and a UserDefinedTemplateViewModel.
 * mapBindings fills a 17-slot array, with the root at slot 0 and the 16 ids in sViewsWithIds at
 * slots 1 to 16. The private constructor casts those slots into the superclass fields. A
 * dirty-flag word tracks pending work: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings tests it.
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
import com.valroto.foxcloud.ui.viewModel.main.service.UserDefinedTemplateViewModel;

public class UserDefinedTemplateBinding extends UserDefinedTemplateBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must stay below the 17 given to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.top_bar, 1);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.ll_name, 2);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.tv_name_title, 3);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.et_name, 4);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.ll_device_type, 5);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.tv_device_type_title, 6);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.tv_device_type, 7);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.tv_select_title, 8);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.ll_points, 9);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.rv_points, 10);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.ll_user_define_left_right, 11);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.iv_user_define_right, 12);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.iv_user_define_left, 13);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.ll_target, 14);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.rv_target, 15);
        UserDefinedTemplateBinding.sViewsWithIds.put(R.id.tv_sure, 16);
    }

    public UserDefinedTemplateBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private UserDefinedTemplateBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slots go in the superclass order, not slot order: array[4], et_name, comes first and
        // array[16], tv_sure, last. The 0 observed fields is why onFieldChange returns false. A
        // missing slot 1 yields a null top bar.
        super(bindingComponent, view, 0, (EditText) array[4], (ImageView) array[13], (ImageView) array[12], (LinearLayout) array[5], (LinearLayout) array[2], (LinearLayout) array[9], (LinearLayout) array[14],
                (LinearLayout) array[11], (RecyclerView) array[10], (RecyclerView) array[15],
                (array[1] != null) ? IncludeBinding.bind((View) array[1]) : null, (TextView) array[7], (TextView) array[6], (TextView) array[3], (TextView) array[8], (TextView) array[16]);
        // -1 marks all bits dirty; invalidateAll below then sets the word to 2.
        this.mDirtyFlags = -1L;
        (this.mRoot = (ConstraintLayout) array[0]).setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears flags only; nothing is read from the model.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving the value 2.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int binderIndex, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setModel(final UserDefinedTemplateViewModel model) {
        // Stores the model with no dirty bit and no rebind request.
        this.model = model;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable taken. The cast fails for another type, and any other id makes
        // this return false.
        if (1 == variableId) {
            this.setModel((UserDefinedTemplateViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
