/*
 * Concrete data binding for a QR scan screen built around a ZBarView. Five view ids map to slots 1
 * to 5 of the array mapBindings fills, with slot 0 as the root ConstraintLayout. The title bar
 * slot is wrapped in an IncludedTitleBarBinding when present. The only variable is a
 * MyBaseViewModel under id 1, and with no bound expressions the dirty flags only track whether a
 * rebind is pending.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public class ZBarScanBinding extends ZBarBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.zbarview, 2);
        sViewsWithIds.put(R.id.tv_third_title, 3);
        sViewsWithIds.put(R.id.iv_flashlight, 4);
        sViewsWithIds.put(R.id.tv_flashlight, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1;

    public ZBarScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 slots: the root plus the five ids mapped above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ZBarScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View wrapped, Object[]
            objects) {
        super(bindingComponent, wrapped, 0
                , ((ImageView) objects[4])
                , ((objects[1]) != null) ? IncludedTitleBarBinding.bind((View) objects[1]) : null

                , ((TextView) objects[5])
                , ((TextView) objects[3])
                , ((ZBarView) objects[2])
        );
        rootLayout = ((ConstraintLayout) objects[0]);
        this.rootLayout.setTag(null);
        setRootTag(wrapped);
        // invalidateAll sets the flags to 2 and requests a rebind, so a new binding reports
        // pending work until executeBindings runs.
        invalidateAll();
    }

    public void setModel(@Nullable MyBaseViewModel Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 1 is refused with false, and the model stays unchanged.
        if (1 == variableId) {
            setModel((MyBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
