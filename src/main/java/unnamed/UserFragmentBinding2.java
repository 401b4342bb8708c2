/*
 * Data-binding class for a user screen layout that only maps views: it finds 25 slots, keeps the
 * root and casts the rest into superclass fields, and it observes no LiveData or expression.
 * executeBindings writes nothing to the views and only clears the dirty bits, while setModel
 * stores the UserViewModel without requesting a rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.fragment.UserViewModel;

public class UserFragmentBinding2 extends UserFragmentBinding {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;


    static {
        // Id-only views mapped to slots 1 to 24; slot 0 is the root.
        sViewsWithIds.put(R.id.cl_container_head, 1);
        sViewsWithIds.put(R.id.iv_user_bg, 2);
        sViewsWithIds.put(R.id.iv_user_icon, 3);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_group, 5);
        sViewsWithIds.put(R.id.iv_edit, 6);
        sViewsWithIds.put(R.id.cl_container_1, 7);
        sViewsWithIds.put(R.id.ll_wifi_configuration, 8);
        sViewsWithIds.put(R.id.iv_wifi_configuration, 9);
        sViewsWithIds.put(R.id.view_divider_1, 10);
        sViewsWithIds.put(R.id.ll_local_access, 11);
        sViewsWithIds.put(R.id.iv_local_access, 12);
        sViewsWithIds.put(R.id.cl_container_2, 13);
        sViewsWithIds.put(R.id.ll_about, 14);
        sViewsWithIds.put(R.id.iv_about, 15);
        sViewsWithIds.put(R.id.tv_version, 16);
        sViewsWithIds.put(R.id.view_divider_2, 17);
        sViewsWithIds.put(R.id.ll_system_settings, 18);
        sViewsWithIds.put(R.id.iv_system_settings, 19);
        sViewsWithIds.put(R.id.ll_join, 20);
        sViewsWithIds.put(R.id.iv_join, 21);
        sViewsWithIds.put(R.id.ll_invite, 22);
        sViewsWithIds.put(R.id.iv_invite, 23);
        sViewsWithIds.put(R.id.tv_log_out, 24);
    }

    public UserFragmentBinding2(DataBindingComponent dataBindingComponent, View view) {
        // 25 slots: the root at 0 plus the 24 id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    private UserFragmentBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 0 is the count of local observable fields, which matches onFieldChange always
        // returning false.
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[1], (ImageView) bindings[15], (ImageView) bindings[6], (ImageView) bindings[23], (ImageView) bindings[21], (ImageView) bindings[12], (ImageView) bindings[19], (ImageView) bindings[2], (ImageFilterView) bindings[3], (ImageView) bindings[9], (LinearLayout) bindings[14], (LinearLayout) bindings[22], (LinearLayout) bindings[20], (LinearLayout) bindings[11], (LinearLayout) bindings[18], (LinearLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[24], (TextView) bindings[4], (TextView) bindings[16], (View) bindings[10], (View) bindings[17]);
        // invalidateAll replaces this value with 2 right away.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout = constraintLayout;
        // Clears the root's binding tag; setRootTag then links the root view back to this binding.
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        // There are no bindings to apply, so clearing the bits is enough to end the pending state.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit ever set, and the rebind it requests just clears it again.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(UserViewModel userViewModel) {
        // Stored without a dirty bit or a rebind, since no view reads the model.
        this.model = userViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 1, the model, is accepted; any other id returns false.
        if (1 != variableId) {
            return false;
        }
        setModel((UserViewModel) variable);
        return true;
    }
}
