/*
 * Binds the email-edit screen's nine id'd views, plus its root layout, to EditEmailBindingBase.
 * mapBindings fills a ten-slot array, and the private constructor casts each slot into the
 * superclass, wrapping the top bar through IncludedTitleBarBinding. The dirty flag goes from -1 to
 * 2 during construction and back to 0 when executeBindings runs, and no view value is set along
 * the way.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.me.EditEmailViewModel;

public class EditEmailBinding extends EditEmailBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 9; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.tv_new_email_title, 2);
        sViewsWithIds.put(R.id.ll_new_email, 3);
        sViewsWithIds.put(R.id.et_new_email, 4);
        sViewsWithIds.put(R.id.tv_code_title, 5);
        sViewsWithIds.put(R.id.ll_verification_code, 6);
        sViewsWithIds.put(R.id.et_verification_code, 7);
        sViewsWithIds.put(R.id.tv_send_verification_code, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public EditEmailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private EditEmailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // When the layout has no top_bar view, slot 1 is null, and the include binding is passed
        // as null instead of being bound.
        super(bindingComponent, root, 0,
                (EditText) bindings[4],
                (EditText) bindings[7],
                (LinearLayout) bindings[3],
                (LinearLayout) bindings[6],
                bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null,
                (TextView) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[8]
        );
        this.mDirtyFlags = -1L;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root
        // view.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag value set. hasPendingBindings reports true for as long as the
            // flag stays non-zero.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 takes an EditEmailViewModel, and a value of another type throws ClassCastException.
        // Every other id is refused with false.
        if (1 == variableId) {
            setModel((EditEmailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(EditEmailViewModel Model) {
        // Only stores the model; nothing is marked dirty.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
