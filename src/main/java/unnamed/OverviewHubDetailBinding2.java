/*
 * Binds a device-detail layout whose ConstraintLayout root holds an included top bar and a
 * swipe-refresh layout around a nested scroll view. The scroll view contains labelled texts and
 * images for status, name, serial number, update time, today's generation, model and power. The
 * constructor resolves 25 view slots, binds the included top bar, tags the root and marks
 * everything dirty. mDirtyFlags, guarded by this object's lock, is the only state the rebind
 * methods share. No expressions are bound, so executeBindings only clears the flags and setModel
 * only stores the view model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewHubDetailViewModel;

public class OverviewHubDetailBinding2 extends OverviewHubDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final ConstraintLayout mboundView0;

    static {
        // Assigns slots 1 to 24 by view id. Slot 0 is the root, so mapBindings is asked for 25
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.top_bar, 1 );
        sViewsWithIds.put( R.id.swipeLayout, 2 );
        sViewsWithIds.put( R.id.nsv_container, 3 );
        sViewsWithIds.put( R.id.tv_device_status, 4 );
        sViewsWithIds.put( R.id.iv_device_image, 5 );
        sViewsWithIds.put( R.id.iv_device_image_integer, 6 );
        sViewsWithIds.put( R.id.cl_name_sn, 7 );
        sViewsWithIds.put( R.id.tv_device_name, 8 );
        sViewsWithIds.put( R.id.tv_sn, 9 );
        sViewsWithIds.put( R.id.iv_copy_sn, 10 );
        sViewsWithIds.put( R.id.tv_update_time, 11 );
        sViewsWithIds.put( R.id.cl_rail_power, 12 );
        sViewsWithIds.put( R.id.cl_power_generation_today, 13 );
        sViewsWithIds.put( R.id.tv_power_generation_today_title, 14 );
        sViewsWithIds.put( R.id.tv_power_generation_today, 15 );
        sViewsWithIds.put( R.id.tv_power_generation_today_unit, 16 );
        sViewsWithIds.put( R.id.cl_model, 17 );
        sViewsWithIds.put( R.id.tv_model_title, 18 );
        sViewsWithIds.put( R.id.tv_model, 19 );
        sViewsWithIds.put( R.id.cl_power, 20 );
        sViewsWithIds.put( R.id.tv_power_title, 21 );
        sViewsWithIds.put( R.id.tv_power, 22 );
        sViewsWithIds.put( R.id.tv_power_unit, 23 );
        sViewsWithIds.put( R.id.tv_settings, 24 );
    }

    private long mDirtyFlags = -1;

    public OverviewHubDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 25, sIncludes, sViewsWithIds ) );
    }

    private OverviewHubDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the base constructor's parameter order, not slot order. The first
        // is cl_model from slot 17, and the last is tv_update_time from slot 11. The included top
        // bar is wrapped with IncludeBinding.bind only when slot 1 holds a view; otherwise null is
        // passed, so code that uses it must handle null.
        super( bindingComponent, root, 0
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[10]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (NestedScrollView) bindings[3]
                , (SwipeRefreshLayout) bindings[2]
                , bindings[1] != null ? IncludeBinding.bind( (View) bindings[1] ) : null
                , (TextView) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (TextView) bindings[18]
                , (TextView) bindings[22]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[21]
                , (TextView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[9]
                , (TextView) bindings[11] );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag. setRootTag then stores this binding on the root so it can be
        // looked up from the view.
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
        // Only variable id 1 is taken, and it is cast to OverviewHubDetailViewModel. A value of
        // another type fails with ClassCastException, and any other id returns false.
        if (1 == variableId) {
            setModel( (OverviewHubDetailViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(OverviewHubDetailViewModel Model) {
        this.model = Model;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 as the single pending flag. hasPendingBindings then stays true until
            // the scheduled executeBindings resets the flags to 0.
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
