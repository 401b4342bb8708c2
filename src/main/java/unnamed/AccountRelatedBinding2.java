/*
 * Binds an account details layout to its generated base class. A static table gives each child
 * view id an array slot, the public constructor has the Data Binding library fill a 35-slot array
 * from the view tree, and the private constructor passes those slots to the superclass as typed
 * views. A dirty mask guarded by the instance lock tracks pending work: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it, so a rebind writes nothing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.me.AccountRelatedViewModel;

public class AccountRelatedBinding2 extends AccountRelatedBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots. Slot 0 is the root and is not listed, so the top slot, 34, sets the
     * array length of 35 used below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_user_name_title, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.view_divider_1, 4);
        sViewsWithIds.put(R.id.tv_account_type_title, 5);
        sViewsWithIds.put(R.id.tv_account_type, 6);
        sViewsWithIds.put(R.id.group_agent, 7);
        sViewsWithIds.put(R.id.view_divider_2, 8);
        sViewsWithIds.put(R.id.tv_affiliated_organization_title, 9);
        sViewsWithIds.put(R.id.tv_affiliated_organization, 10);
        sViewsWithIds.put(R.id.tv_user_icon_title, 11);
        sViewsWithIds.put(R.id.iv_user_icon, 12);
        sViewsWithIds.put(R.id.iv_icon_edit, 13);
        sViewsWithIds.put(R.id.view_divider_3, 14);
        sViewsWithIds.put(R.id.tv_custom_name_title, 15);
        sViewsWithIds.put(R.id.tv_custom_name, 16);
        sViewsWithIds.put(R.id.view_divider_4, 17);
        sViewsWithIds.put(R.id.tv_phone_title, 18);
        sViewsWithIds.put(R.id.tv_phone, 19);
        sViewsWithIds.put(R.id.view_divider_5, 20);
        sViewsWithIds.put(R.id.tv_email_title, 21);
        sViewsWithIds.put(R.id.tv_email, 22);
        sViewsWithIds.put(R.id.view_divider_6, 23);
        sViewsWithIds.put(R.id.tv_country_region_title, 24);
        sViewsWithIds.put(R.id.tv_country_region, 25);
        sViewsWithIds.put(R.id.view_divider_7, 26);
        sViewsWithIds.put(R.id.tv_city_title, 27);
        sViewsWithIds.put(R.id.tv_city, 28);
        sViewsWithIds.put(R.id.view_divider_8, 29);
        sViewsWithIds.put(R.id.tv_address_title, 30);
        sViewsWithIds.put(R.id.tv_address, 31);
        sViewsWithIds.put(R.id.view_divider_9, 32);
        sViewsWithIds.put(R.id.tv_postcode_title, 33);
        sViewsWithIds.put(R.id.tv_postcode, 34);
    }
    // views
    private final ConstraintLayout mboundView0;

    public AccountRelatedBinding2(DataBindingComponent bindingComponent, View root) {
        // Slots whose id is not found under root stay null, which is why the top bar is
        // null-checked before binding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private AccountRelatedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass parameter order. The top bar is an included layout,
        // so it gets its own IncludedTitleBarBinding, or null when the view is absent.
        super(bindingComponent, root, 0
            , (Group) bindings[7]
            , (ImageView) bindings[13]
            , (ImageFilterView) bindings[12]
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[31]
            , (TextView) bindings[30]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[28]
            , (TextView) bindings[27]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[34]
            , (TextView) bindings[33]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (View) bindings[8]
            , (View) bindings[14]
            , (View) bindings[17]
            , (View) bindings[20]
            , (View) bindings[23]
            , (View) bindings[26]
            , (View) bindings[29]
            , (View) bindings[32]
            );
        // mapBindings puts the root view in slot 0, so the cast requires the layout root to be a
        // ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // The field initializer has already set every dirty bit. This call narrows the mask to 2
        // and schedules the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
        }
        // The rebind is scheduled rather than run here, so hasPendingBindings stays true until
        // executeBindings clears the mask.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 1 returns false, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 1 is the id of the model variable
        if (1 == variableId) {
            setModel((AccountRelatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setModel(AccountRelatedViewModel Model) {
        // Only stores the reference: the dirty mask is left unchanged and no rebind is requested.
        this.model = Model;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every field id falls to default, so a change notification returns false and causes no
        // rebind.
        switch (localFieldId) {
            default :
                return false;
        }
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
