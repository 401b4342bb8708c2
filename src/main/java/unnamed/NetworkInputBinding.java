/*
 * Binds the network input layout: five child views, including a text field, a scan icon and the
 * included top bar, are mapped into the base class's fields, and the model is stored.
 * executeBindings only clears the dirty flag, and invalidateAll sets it and schedules a rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.NetworkInputViewModel;

public class NetworkInputBinding extends NetworkInputBindingBase {
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Slot 0 is the root; slots 1 to 5 are the children listed below, which is why mapBindings
     * gets size 6.
     */
    private static final SparseIntArray viewIdMap;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags =-1L;

    static {
        includes=null;
        viewIdMap=new SparseIntArray();
        viewIdMap.put(R.id.top_bar,1);
        viewIdMap.put(R.id.ll_sn,2);
        viewIdMap.put(R.id.et_sn,3);
        viewIdMap.put(R.id.iv_scan_sn,4);
        viewIdMap.put(R.id.tv_connect_input,5);
    }

    public NetworkInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent,root,6,includes,viewIdMap));
    }
    private NetworkInputBinding(DataBindingComponent bindingComponent,View root  ,Object[] bindings) {
        // Zero observed fields; the casts follow the base constructor's order, and the top bar in
        // slot 1 becomes an IncludedTitleBarBinding or null if missing.
        super(bindingComponent,root,0
            ,(EditText) bindings[3],(ImageView) bindings[4],(LinearLayout) bindings[2],bindings[1] !=null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null,(AppCompatTextView) bindings[5]
        );
        this.rootLayout=(ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,Object variable) {
        boolean variableSet=true;
        // Only id 1 sets the model; other ids report false.
        if(1==variableId){
            setModel((NetworkInputViewModel)variable);
        }
        else {
            variableSet=false;
        }
        return variableSet;
    }

    @Override
    public void setModel( NetworkInputViewModel Model) {
        // Stores the reference without marking anything dirty.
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
        // Called outside the lock, which guards only the flag.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,Object object,int fieldId) {
        return false;
    }

}
