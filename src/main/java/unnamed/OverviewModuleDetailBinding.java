/*
 * Binds the module detail overview layout, mapping 36 child views, among them a swipe refresh
 * layout, a nested scroll view and the included top bar, into the base class's fields, and stores
 * the model. No model values are written to views: executeBindings only resets the dirty flag.
 * invalidateAll sets that flag and schedules a rebind, and hasPendingBindings reports whether it
 * is nonzero.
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
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewModuleDetailViewModel;

public class OverviewModuleDetailBinding extends OverviewModuleDetailBindingBase {
    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so a new binding reports pending bindings until executeBindings sets it to 0;
     * invalidateAll sets 2, and only zero versus nonzero matters.
     */
    private long dirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slot 0 is the root; ids map to slots 1 to 36.
     */
    private static final SparseIntArray viewIdMap;

    static {
        includes=null;
        viewIdMap=new SparseIntArray();
        viewIdMap.put(R.id.top_bar,1);
        viewIdMap.put(R.id.swipeLayout,2);
        viewIdMap.put(R.id.nsv_container,3);
        viewIdMap.put(R.id.tv_device_status,4);
        viewIdMap.put(R.id.iv_device_image,5);
        viewIdMap.put(R.id.iv_device_image_integer,6);
        viewIdMap.put(R.id.cl_name_sn,7);
        viewIdMap.put(R.id.tv_device_name,8);
        viewIdMap.put(R.id.tv_sn,9);
        viewIdMap.put(R.id.iv_copy_sn,10);
        viewIdMap.put(R.id.tv_update_time,11);
        viewIdMap.put(R.id.cl_normal,12);
        viewIdMap.put(R.id.tv_device_model_title,13);
        viewIdMap.put(R.id.tv_device_model,14);
        viewIdMap.put(R.id.tv_associate_inverter_title,15);
        viewIdMap.put(R.id.tv_associate_inverter,16);
        viewIdMap.put(R.id.cl_version_sign,17);
        viewIdMap.put(R.id.tv_soft_version,18);
        viewIdMap.put(R.id.view_divider,19);
        viewIdMap.put(R.id.iv_signal_strength,20);
        viewIdMap.put(R.id.tv_signal_strength,21);
        viewIdMap.put(R.id.cl_rail,22);
        viewIdMap.put(R.id.cl_rail_power,23);
        viewIdMap.put(R.id.cl_power,24);
        viewIdMap.put(R.id.tv_device_power_title,25);
        viewIdMap.put(R.id.tv_device_power,26);
        viewIdMap.put(R.id.tv_device_power_unit,27);
        viewIdMap.put(R.id.cl_signal,28);
        viewIdMap.put(R.id.tv_signal_strength_title,29);
        viewIdMap.put(R.id.iv_rail_signal_strength,30);
        viewIdMap.put(R.id.cl_limit_power,31);
        viewIdMap.put(R.id.tv_limit_power_title,32);
        viewIdMap.put(R.id.tv_limit_power,33);
        viewIdMap.put(R.id.tv_limit_power_unit,34);
        viewIdMap.put(R.id.cl_settings,35);
        viewIdMap.put(R.id.tv_settings,36);
    }

    public OverviewModuleDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Size 37 is one slot for the root plus the 36 mapped ids; a new view id needs a new map
        // entry and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,37,includes,viewIdMap));
    }
    private OverviewModuleDetailBinding(DataBindingComponent bindingComponent,View root  ,Object[] bindings) {
        // Passes zero observed local fields, then each slot cast in the order the base constructor
        // declares; a cast that does not match the inflated widget throws ClassCastException, and
        // slot 1 becomes an IncludedTitleBarBinding or null when the top bar is absent.
        super(bindingComponent,root,0
            ,(ConstraintLayout) bindings[31],(ConstraintLayout) bindings[7],(ConstraintLayout) bindings[12],(ConstraintLayout) bindings[24],(ConstraintLayout) bindings[22],(ConstraintLayout) bindings[23],(ConstraintLayout) bindings[35],(ConstraintLayout) bindings[28],(ConstraintLayout) bindings[17],(ImageView) bindings[10],(ImageView) bindings[5],(ImageView) bindings[6],(ImageView) bindings[30],(ImageView) bindings[20],(NestedScrollView) bindings[3],(SwipeRefreshLayout) bindings[2],bindings[1] !=null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null,(TextView) bindings[16],(TextView) bindings[15],(TextView) bindings[14],(TextView) bindings[13],(TextView) bindings[8],(TextView) bindings[26],(TextView) bindings[25],(TextView) bindings[27],(TextView) bindings[4],(TextView) bindings[33],(TextView) bindings[32],(TextView) bindings[34],(TextView) bindings[36],(TextView) bindings[21],(TextView) bindings[29],(TextView) bindings[9],(TextView) bindings[18],(TextView) bindings[11],(View) bindings[19]
        );
        // The root ConstraintLayout sits in slot 0 and has its tag cleared once mapping is done.
        this.rootLayout=(ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        // Registers this binding on the root so it can be looked up from it, then invalidateAll
        // schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        boolean variableSet=true;
        // Only variable id 1 sets the model; any other id leaves the binding unchanged and returns
        // false.
        if(1==variableId){
            setModel((OverviewModuleDetailViewModel)variable);
        }
        else {
            variableSet=false;
        }
        return variableSet;
    }

    @Override
    public void setModel( OverviewModuleDetailViewModel Model) {
        // Stores the model only; no dirty flag or rebind request follows.
        this.model=Model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags=(long)0;
            return ;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags!=0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags=(long)2;
        }
        // The rebind is scheduled after the lock is released.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        // Returns false for every field, so nothing observed triggers a rebind.
        return false;
    }

}
