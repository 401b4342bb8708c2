/*
 * Binds the micro information details layout by mapping 35 child views into the base class's view
 * fields and storing the model. Executing bindings only clears the dirty flag and pushes no model
 * data into views. The flag drives the data binding rebind cycle: invalidateAll sets it and
 * schedules a rebind, executeBindings resets it, and hasPendingBindings reports it.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.MicroInformationDetailsViewModel;

public class MicroInformationDetailsBinding2 extends MicroInformationDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root and slots 1
     * to 35 are the children below.
     */
    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means bindings are pending; it starts at -1 so a fresh binding reports pending work,
     * and only a nonzero versus zero check is made.
     */
    private long dirtyFlags =-1L;

    static {
        includes=null;
        viewIdMap=new SparseIntArray();
        viewIdMap.put(R.id.top_bar,1);
        viewIdMap.put(R.id.cl_micro_pv,2);
        viewIdMap.put(R.id.tv_pv_title,3);
        viewIdMap.put(R.id.view_pv_divider,4);
        viewIdMap.put(R.id.ll_pv_title,5);
        viewIdMap.put(R.id.tv_pv_detail_voltage_title,6);
        viewIdMap.put(R.id.tv_pv_detail_current_title,7);
        viewIdMap.put(R.id.tv_pv_detail_power_title,8);
        viewIdMap.put(R.id.view_pv_divider_2,9);
        viewIdMap.put(R.id.rv_pv_detail,10);
        viewIdMap.put(R.id.cl_micro_ac,11);
        viewIdMap.put(R.id.tv_ac_title,12);
        viewIdMap.put(R.id.view_ac_divider,13);
        viewIdMap.put(R.id.ll_ac_title,14);
        viewIdMap.put(R.id.tv_ac_detail_name_title,15);
        viewIdMap.put(R.id.tv_ac_detail_voltage_title,16);
        viewIdMap.put(R.id.tv_ac_detail_current_title,17);
        viewIdMap.put(R.id.tv_ac_detail_power_title,18);
        viewIdMap.put(R.id.tv_ac_detail_frequency_title,19);
        viewIdMap.put(R.id.view_ac_divider_2,20);
        viewIdMap.put(R.id.rv_ac_detail,21);
        viewIdMap.put(R.id.cl_micro_load,22);
        viewIdMap.put(R.id.tv_load_title,23);
        viewIdMap.put(R.id.view_load_divider,24);
        viewIdMap.put(R.id.rv_load_detail,25);
        viewIdMap.put(R.id.cl_micro_grid,26);
        viewIdMap.put(R.id.tv_grid_title,27);
        viewIdMap.put(R.id.view_grid_divider,28);
        viewIdMap.put(R.id.rv_grid_detail,29);
        viewIdMap.put(R.id.cl_micro_nominal,30);
        viewIdMap.put(R.id.tv_nominal_information_title,31);
        viewIdMap.put(R.id.view_nominal_information_divider,32);
        viewIdMap.put(R.id.tv_battery_soc_title,33);
        viewIdMap.put(R.id.tv_micro_inv_temperature,34);
        viewIdMap.put(R.id.tv_update_time,35);
    }

    public MicroInformationDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // Size 36 covers slot 0 for the root plus slots 1 to 35, so adding a view id needs both a
        // new map entry and a larger size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,36,includes,viewIdMap));
    }
    private MicroInformationDetailsBinding2(DataBindingComponent bindingComponent,View root  ,Object[] bindings) {
        // The 0 is the count of observed local fields, in line with onFieldChange ignoring
        // changes; the casts must follow the base constructor's parameter order, and slot 1, the
        // top bar, is bound as its own IncludedTitleBarBinding or null when absent.
        super(bindingComponent,root,0
            ,(ConstraintLayout) bindings[11],(ConstraintLayout) bindings[26],(ConstraintLayout) bindings[22],(ConstraintLayout) bindings[30],(ConstraintLayout) bindings[2],(LinearLayout) bindings[14],(LinearLayout) bindings[5],(RecyclerView) bindings[21],(RecyclerView) bindings[29],(RecyclerView) bindings[25],(RecyclerView) bindings[10],bindings[1] !=null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null,(TextView) bindings[17],(TextView) bindings[19],(TextView) bindings[15],(TextView) bindings[18],(TextView) bindings[16],(TextView) bindings[12],(TextView) bindings[33],(TextView) bindings[27],(TextView) bindings[23],(TextView) bindings[34],(TextView) bindings[31],(TextView) bindings[7],(TextView) bindings[8],(TextView) bindings[6],(TextView) bindings[3],(TextView) bindings[35],(View) bindings[13],(View) bindings[20],(View) bindings[28],(View) bindings[24],(View) bindings[32],(View) bindings[4],(View) bindings[9]
        );
        this.rootLayout=(ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        // Ties this binding to the root view so it can be found from that view; invalidateAll then
        // schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        boolean variableSet=true;
        // A non-matching object type throws ClassCastException here; any other id returns false,
        // so the caller knows the variable was not taken.
        if(1==variableId){
            setModel((MicroInformationDetailsViewModel)variable);
        }
        else {
            variableSet=false;
        }
        return variableSet;
    }

    @Override
    public void setModel( MicroInformationDetailsViewModel Model) {
        // Only stores the reference; no flag is set and no rebind is requested.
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
        // Requested after the lock is released, so the lock only guards the flag write.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }

}
