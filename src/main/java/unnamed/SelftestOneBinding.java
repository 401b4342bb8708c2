/*
 * Binds the first self-test layout: a title bar, three images, a scan icon, a serial-number text
 * and a confirm button. mapBindings places the views into 8 slots, and the constructor passes them
 * to the superclass. No value is bound from the model and nothing is observed, so a pass only
 * clears the dirty flags.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.selftest.SelftestOneViewModel;

public class SelftestOneBinding extends BaseSelftestBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewIds;
    static {
        // There are no included layouts; every view other than the root is found by id.
        sIncludes = null;
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(R.id.top_bar, 1);
        sViewIds.put(R.id.iv_img_one, 2);
        sViewIds.put(R.id.iv_img_two, 3);
        sViewIds.put(R.id.iv_img_three, 4);
        sViewIds.put(R.id.iv_scan, 5);
        sViewIds.put(R.id.tv_sn, 6);
        sViewIds.put(R.id.tv_confirm, 7);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;

    public SelftestOneBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: index 0 is the root layout, and indices 1 to 7 are the ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    private SelftestOneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local observable ids. The bindings[1] entry is wrapped by
        // IncludedTitleBarBinding.bind, or becomes null when the view is absent.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((android.view.View) bindings[1]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find the root layout, then stores this binding
        // on the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag; it just marks that a pass is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                // Variable id 1 is the model; any other id returns false.
                setModel((SelftestOneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(SelftestOneViewModel Model) {
        // Stores the model without setting a flag, since no view reads from it.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a pass does, after which hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
