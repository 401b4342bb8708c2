/*
 * Concrete subclass of LocalSetRealInfoBinding for a layout whose root is a LinearLayoutCompat.
 * The public constructor has mapBindings gather six view slots using the id table, and the private
 * one casts them into the superclass in its parameter order, then tags the root. A dirty-flag word
 * connects invalidateAll, executeBindings and hasPendingBindings. The model is only stored, and no
 * view is written from it here.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public class DeviceInfoBinding extends LocalSetRealInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is not listed and
        // receives the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_sn, 2);
        sViewsWithIds.put(R.id.cl_info, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
        sViewsWithIds.put(R.id.rv_info_list, 5);
    }

    /**
     * Begins with every bit set. invalidateAll sets 2 and executeBindings sets 0, so
     * hasPendingBindings stays true until the first rebind runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mRootLayout;

    public DeviceInfoBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 for the root and 1 to 5 for the ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change asks for a rebind.
        return false;
    }

    @Override
    public void setModel(MyBaseViewModel variable) {
        this.model = variable;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 1 is accepted and other ids return false. A value for id 1 that is not a
        // MyBaseViewModel fails the cast.
        boolean variableSet = true;
        // variable id 1 is the model
        if (1 == variableId) {
            setModel((MyBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    private DeviceInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order must match the superclass constructor. The top bar slot is wrapped by
        // IncludedTitleBarBinding.bind, or null when that slot is empty.
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[3]
                , (RecyclerView) bindings[5]
                , bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
        );

        // Slot 0 is the root. Its tag is cleared before setRootTag stores this binding on the view
        // passed in.
        this.mRootLayout = (LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag((Object) null);

        setRootTag(view);
        invalidateAll();
    }



}
