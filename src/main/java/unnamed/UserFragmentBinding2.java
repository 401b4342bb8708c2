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

/**
 * A binding with no expressions. All 24 non-root views are found by id and nothing is observed, so
 * the super call passes 0 observed slots.
 */
public class UserFragmentBinding2 extends UserFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRootLayout;


    static {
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
        // 25 slots: index 0 is the root and 1..24 come from sViewsWithIds. A null sIncludes means
        // there are no included layouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 25, sIncludes, sViewsWithIds));
    }

    private UserFragmentBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[7], (ConstraintLayout) objArr[13], (ConstraintLayout) objArr[1], (ImageView) objArr[15], (ImageView) objArr[6], (ImageView) objArr[23], (ImageView) objArr[21], (ImageView) objArr[12], (ImageView) objArr[19], (ImageView) objArr[2], (ImageFilterView) objArr[3], (ImageView) objArr[9], (LinearLayout) objArr[14], (LinearLayout) objArr[22], (LinearLayout) objArr[20], (LinearLayout) objArr[11], (LinearLayout) objArr[18], (LinearLayout) objArr[8], (TextView) objArr[5], (TextView) objArr[24], (TextView) objArr[4], (TextView) objArr[16], (View) objArr[10], (View) objArr[17]);
        // -1 marks everything dirty until invalidateAll below narrows it to 2.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.mRootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }



    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a pass only clears the flags.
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
            // Bit 2 is the only flag ever set. It only keeps hasPendingBindings true until the
            // next executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void setModel(UserViewModel userViewModel) {
        // Stores the model without marking anything dirty, since no view reads it.
        this.model = userViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        if (1 != variableId) {
            return false;
        }
        setModel((UserViewModel) object);
        return true;
    }
}
