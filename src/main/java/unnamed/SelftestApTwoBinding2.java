/*
 * Binds a self-test layout: a LinearLayoutCompat root with an included title bar, three images, a
 * check-info text and three AppCompatTextViews with ids tv_sn, tv_confirm and tv_report. The
 * constructor resolves 9 view slots, tags the root and calls invalidateAll, which sets mDirtyFlags
 * to 0x2 and requests a rebind. Nothing is bound from the view model, so executeBindings only
 * resets the flags to 0 and setModel only stores the model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestApTwoViewModel;

public class SelftestApTwoBinding2 extends SelftestApTwoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayoutCompat mboundView0;

    static {
        // Slots 2 to 4 are the three images, in the order one, two, three. Slot 0 is the root, so
        // 9 slots are requested.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.top_bar, 1 );
        sViewsWithIds.put( R.id.iv_img_one, 2 );
        sViewsWithIds.put( R.id.iv_img_two, 3 );
        sViewsWithIds.put( R.id.iv_img_three, 4 );
        sViewsWithIds.put( R.id.tv_sn, 5 );
        sViewsWithIds.put( R.id.tv_confirm, 6 );
        sViewsWithIds.put( R.id.tv_report, 7 );
        sViewsWithIds.put( R.id.tv_check_info, 8 );
    }

    /**
     * Shared by the rebind methods, and read or written only inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    public SelftestApTwoBinding2(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 9, sIncludes, sViewsWithIds ) );
    }

    private SelftestApTwoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are ordered by the base constructor's parameters, not by slot, so the step texts
        // come from slots 6, 7 and 5. The title bar is bound only when its view exists; otherwise
        // null is passed.
        super( bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , bindings[1] != null ? IncludedTitleBarBinding.bind( (View) bindings[1] ) : null
                , (TextView) bindings[8]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[5] );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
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
        // Id 1 is the only variable, and its value is cast to SelftestApTwoViewModel, so a value
        // of another type throws ClassCastException. Any other id returns false without storing
        // anything.
        if (1 == variableId) {
            setModel( (SelftestApTwoViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(SelftestApTwoViewModel Model) {
        this.model = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this reports that nothing became dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
