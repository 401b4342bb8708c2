/*
 * Binds the login layout, whose root is a DrawerLayout, to typed view fields and holds a
 * LoginViewModel. The 26 ids below take slots 1 to 26 of a 27-entry array filled by mapBindings,
 * and the private constructor casts each slot into the parent constructor, with slot 0 as the
 * drawer. executeBindings writes nothing to the views and only clears the dirty flags, so setting
 * the model changes nothing on screen by itself.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.login.LoginViewModel;

public class LoginBinding2 extends LoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        // No included layouts are passed to mapBindings.
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_head, 1);
        sViewsWithIds.put(R.id.tv_region, 2);
        sViewsWithIds.put(R.id.icon_login_more, 3);
        sViewsWithIds.put(R.id.iv_login_bg, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.ll_account, 6);
        sViewsWithIds.put(R.id.user_email_phone_account, 7);
        sViewsWithIds.put(R.id.ll_password, 8);
        sViewsWithIds.put(R.id.user_email_phone_password, 9);
        sViewsWithIds.put(R.id.iv_password, 10);
        sViewsWithIds.put(R.id.cb_remember_password, 11);
        sViewsWithIds.put(R.id.tv_remember_password, 12);
        sViewsWithIds.put(R.id.cb_privacy_policy, 13);
        sViewsWithIds.put(R.id.tv_privacy_policy, 14);
        sViewsWithIds.put(R.id.tv_register, 15);
        sViewsWithIds.put(R.id.tv_forget_password, 16);
        sViewsWithIds.put(R.id.tv_login, 17);
        sViewsWithIds.put(R.id.tv_demo, 18);
        sViewsWithIds.put(R.id.tv_version, 19);
        sViewsWithIds.put(R.id.ll_third_login, 20);
        sViewsWithIds.put(R.id.tv_third_title, 21);
        sViewsWithIds.put(R.id.iv_facebook, 22);
        sViewsWithIds.put(R.id.ll_language_server, 23);
        sViewsWithIds.put(R.id.rv_region, 24);
        sViewsWithIds.put(R.id.rv_language, 25);
        // The highest slot is 26, which gives the array size of 27 in the public constructor.
        sViewsWithIds.put(R.id.tv_save, 26);
    }

    public LoginBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 27, LoginBinding2.sIncludes, LoginBinding2.sViewsWithIds));
    }

    private LoginBinding2(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Passes zero observed fields. Slots 5 and 20 are cast to ConstraintLayout, so the views
        // with those ids must be ConstraintLayouts or the cast throws.
        super(dataBindingComponent, view, 0, (CheckBox)array[13], (CheckBox)array[11], (ConstraintLayout)array[1], (DrawerLayout)array[0], (ImageView)array[3], (ImageView)array[22], (ImageView)array[4], (ImageView)array[10], (ConstraintLayout)array[5], (LinearLayout)array[6], (LinearLayout)array[23], (LinearLayout)array[8], (ConstraintLayout)array[20], (RecyclerView)array[25], (RecyclerView)array[24], (TextView)array[18], (TextView)array[16], (TextView)array[17], (TextView)array[14], (TextView)array[2], (TextView)array[15], (TextView)array[12], (TextView)array[26], (TextView)array[21], (TextView)array[19], (EditText)array[7], (EditText)array[9]);
        this.mDirtyFlags = -1L;
        // drawerLayout is the parent's field, set from slot 0 by the call above. Its plain tag is
        // cleared before setRootTag stores this binding on the root.
        this.drawerLayout.setTag((Object)null);
        this.setRootTag(view);
        // Replaces the all-ones start value with 2 and requests the first rebind.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so this only marks the pending work done.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean b;
        synchronized (this) {
            b = (mDirtyFlags != 0L);
        }
        return b;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so changes are never handled.
        return false;
    }

    @Override
    public void setModel(final LoginViewModel loginViewModel) {
        this.model = loginViewModel;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only id 1, the model, is accepted; any other id returns false.
        if (1 == variableId) {
            this.setModel((LoginViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
