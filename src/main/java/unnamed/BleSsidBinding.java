/*
 * Binds the BLE network-entry layout to its view model without evaluating any expressions. The
 * public constructor has the data binding library collect the root and seven id-tagged views into
 * an array. The private constructor casts them and hands them to the base class. executeBindings
 * only clears the dirty mask, and setVariable accepts only variable id 1.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.BaechBleSsidViewModel;

public class BleSsidBinding extends BleSsidBindingBase {
    // views
    private final ConstraintLayout         rootLayout;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true until the first executeBindings
     * call zeroes it.
     */
    private long dirtyFlags = -1L;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding dirty. requestRebind schedules executeBindings,
            // which clears the mask.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 1 is handled. Other ids return false so the caller can try elsewhere.
        if (1 == variableId) {
            setModel((BaechBleSsidViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(BaechBleSsidViewModel Model) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Slot numbers index the array from mapBindings, where slot 0 is the root. Seven ids fill
        // slots 1 to 7, which is why the array size below is 8.
        viewsWithIds.put(R.id.top_bar, 1);
        viewsWithIds.put(R.id.tv_top_tip, 2);
        viewsWithIds.put(R.id.iv_top_tip, 3);
        viewsWithIds.put(R.id.et_ssid, 4);
        viewsWithIds.put(R.id.et_password, 5);
        viewsWithIds.put(R.id.iv_password, 6);
        viewsWithIds.put(R.id.tv_next, 7);
    }

    public BleSsidBinding(DataBindingComponent bindingComponent, View root){
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private BleSsidBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: 5, 4, 6, 3, 1,
        // 7, 2. Changing a slot number means changing the matching index here, or a view is passed
        // to the wrong parameter or fails the cast.
        super(bindingComponent, root, 0
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayoutCompat) bindings[3]
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (AppCompatTextView) bindings[7]
            , (LinearLayoutCompat) bindings[2]
            );
            // Clears the root's layout tag, registers this binding on the root, then schedules the
            // first binding pass.
            this.rootLayout = (ConstraintLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
            invalidateAll();
    }
}
