/*
 * Binds the local network screen's layout by finding the serial-number row, its input, the scan
 * icon and the connect text by id and passing them to the ViewModelBinding base. No fields are
 * observed and executeBindings writes to no view, so the binding holds the views and the model
 * reference. Neither setModel nor invalidateAll changes what is shown.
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
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalNetworkViewModel;

public class LocalNetworkBinding2 extends ViewModelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 are found by resource id; slot 0 is the tagged root kept in clRoot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sn, 1);
        sViewsWithIds.put(R.id.et_sn, 2);
        sViewsWithIds.put(R.id.iv_scan_sn, 3);
        sViewsWithIds.put(R.id.tv_connect_input, 4);
    }

    private final ConstraintLayout clRoot;

    private  long mDirtyFlags = 0xffffffffffffffffL;

    public LocalNetworkBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only clears the flags, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value here makes hasPendingBindings return true until the scheduled
            // pass runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    private LocalNetworkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (AppCompatTextView) bindings[4]
            );
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(LocalNetworkViewModel Model) {
        // Only stores the model; no flag is set and no rebind is requested.
        this.mModel = Model;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setModel((LocalNetworkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
