/*
 * Data binding for a user-defined template screen that finds eleven views plus the root and hands
 * them to the parent binding, including an included title bar and a RecyclerView. A static table
 * gives each view id its slot in the array filled by mapBindings. With no binding expressions, the
 * dirty flags only record a pending rebind, and executeBindings clears them. The model variable is
 * stored without triggering any update.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.service.UserDefinedTemplateViewModel;

public class UserTemplateBinding extends BaseUserTemplateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives slots 1 to 11 to the listed ids; slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds= new SparseIntArray();
    static  {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.ll_name, 2);
        sViewsWithIds.put(R.id.tv_name_title, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.ll_device_type, 5);
        sViewsWithIds.put(R.id.tv_device_type_title, 6);
        sViewsWithIds.put(R.id.tv_device_type, 7);
        sViewsWithIds.put(R.id.tv_select_title, 8);
        sViewsWithIds.put(R.id.ll_points, 9);
        sViewsWithIds.put(R.id.rv_points, 10);
        sViewsWithIds.put(R.id.tv_sure, 11);
    }
    private final ConstraintLayout mRoot;

    /**
     * All bits start set, so a rebind is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public UserTemplateBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: index 0 for the root plus eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private UserTemplateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. The 0 observed fields
        // match onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[10]
            , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            );
        // Slot 0 holds the root ConstraintLayout.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only flag this binding sets, standing for invalidate-all.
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
            // Variable id 1 is the only one handled; any other id returns false and is ignored.
            if (1 == variableId) {
                setModel((UserDefinedTemplateViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setModel(UserDefinedTemplateViewModel Model) {
        // Only stores the model, without a dirty bit or a rebind request, since the layout binds
        // nothing from it.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a pass does here; no view is updated from data.
            mDirtyFlags = 0;
        }
    }
}
