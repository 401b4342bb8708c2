/*
 * Binds a role-selection layout: a ConstraintLayout root with an included title bar and two
 * panels, owner and installer. Each panel has a logo, a title, a content text and a right-hand
 * image. The constructor resolves 12 view slots, binds the title bar, tags the root and marks it
 * dirty. setVariable accepts the view model under id 1, and setModel only stores it. No
 * expressions are bound, so executeBindings just clears mDirtyFlags under this object's lock.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.register.RegisterSelectCharacterViewModel;

public class RegisterSelectCharacterBinding2 extends RegisterSelectCharacterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        // Slots 2 to 6 hold the owner panel and slots 7 to 11 the installer panel, in matching
        // order. Slot 0 is the root, so 12 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.top_bar, 1 );
        sViewsWithIds.put( R.id.cl_owner, 2 );
        sViewsWithIds.put( R.id.iv_logo, 3 );
        sViewsWithIds.put( R.id.tv_owner_title, 4 );
        sViewsWithIds.put( R.id.iv_owner_right, 5 );
        sViewsWithIds.put( R.id.tv_owner_content, 6 );
        sViewsWithIds.put( R.id.cl_installer, 7 );
        sViewsWithIds.put( R.id.iv_logo2, 8 );
        sViewsWithIds.put( R.id.tv_installer_title, 9 );
        sViewsWithIds.put( R.id.iv_installer_right, 10 );
        sViewsWithIds.put( R.id.tv_installer_content, 11 );
    }

    private long mDirtyFlags = -1;

    public RegisterSelectCharacterBinding2(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 12, sIncludes, sViewsWithIds ) );
    }

    private RegisterSelectCharacterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base constructor's order the installer panel comes before the owner panel. The
        // texts run installer content, installer title, owner content, owner title, from slots 11,
        // 9, 6 and 4. The title bar is null when slot 1 has no view.
        super( bindingComponent, root, 0
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[10]
                , (ImageView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[5]
                , bindings[1] != null ? IncludedTitleBarBinding.bind( (View) bindings[1] ) : null
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[4] );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag( null );
        setRootTag( root );
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setModel( (RegisterSelectCharacterViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(RegisterSelectCharacterViewModel Model) {
        this.model = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2. The constructor calls this method, so a new binding reports
            // pending bindings until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
