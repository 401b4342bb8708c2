/*
 * Binds a password-strength layout: a LinearLayout root with one text and three indicator views,
 * all passed to the base class. The layout has no variables, so invalidateAll marks only bit 0x1
 * and executeBindings only clears the flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;

public class PasswordStrengthBinding extends IncludePasswordStrengthBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.tv_password_strength, 1 );
        sViewsWithIds.put( R.id.view_password_strength_1, 2 );
        sViewsWithIds.put( R.id.view_password_strength_2, 3 );
        sViewsWithIds.put( R.id.view_password_strength_3, 4 );
    }

    // data binding
    private long mDirtyFlags = -1;

    public PasswordStrengthBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, sIncludes, sViewsWithIds ) );
    }

    private PasswordStrengthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 follow sViewsWithIds: the text first, then the three indicator views in
        // order.
        super( bindingComponent, root, 0
                , (TextView) bindings[1]
                , (View) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4] );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag( null );
        setRootTag( root );
        // Marks the binding dirty at creation, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value; nothing is stored.
        return true;
    }
}
