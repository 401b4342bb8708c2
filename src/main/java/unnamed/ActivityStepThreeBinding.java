/*
 * Wraps an inflated activity_step_three view tree for OnboardingBindingBase: the public
 * constructor maps the back image and three text views into an array by id, and the private
 * constructor passes them on in the base class's parameter order. mDirtyFlags is guarded by this
 * object's monitor; invalidateAll sets it, executeBindings clears it and hasPendingBindings reads
 * it. The model is only stored, through setModel or setVariable with id 1, and never triggers a
 * rebind.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public class ActivityStepThreeBinding extends OnboardingBindingBase {
    /**
     * Null because the layout includes no other layouts, so mapBindings fills no slot with a
     * nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This maps each view id to its index in the objects array; index 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
        sViewsWithIds.put(R.id.tv_go_to_connect, 3);
        sViewsWithIds.put(R.id.tv_next, 4);
    }

    /**
     * The root from slot 0, held only so its tag can be cleared after mapping.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so the binding starts out dirty.
     */
    private long mDirtyFlags = -1;

    public ActivityStepThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The 5 is the array size: the root plus the four mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast must match the class of the view in the layout, or building the binding throws
     * ClassCastException.
     */
    private ActivityStepThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View wrapped, Object[]
            objects) {
        // The argument order is the base constructor's: the back image at index 1, then the text
        // views at indexes 3, 4 and 2.
        super(bindingComponent, wrapped, 0
                , ((AppCompatImageView) objects[1])

                , ((AppCompatTextView) objects[3])
                , ((AppCompatTextView) objects[4])
                , ((AppCompatTextView) objects[2])
        );
        rootLayout = ((ConstraintLayout) objects[0]);
        this.rootLayout.setTag(null);
        // Associates the root view with this binding so the library can find the binding from that
        // view.
        setRootTag(wrapped);
        // Runs after every field is assigned, so the first scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    /**
     * mModel is inherited from OnboardingBindingBase; nothing in this class reads it back.
     */
    public void setModel(@Nullable MyBaseViewModel Model) {
        // The model is stored without marking the binding dirty or requesting a rebind.
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false.
        if (1 == variableId) {
            // A value of another type under id 1 makes this cast throw ClassCastException.
            setModel((MyBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is updated here; the rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag stays nonzero, so hasPendingBindings reports true, until executeBindings
            // clears it.
            mDirtyFlags = 2;
        }
        // Called after the lock is released, so the rebind request never runs while this object's
        // monitor is held.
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
}
