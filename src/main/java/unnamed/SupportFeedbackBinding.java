/*
 * Binds a support and feedback screen that has no data-driven expressions. The constructor maps
 * thirteen views and an optional title bar into the base class. The stored model is never read by
 * executeBindings, which only clears the dirty flags. Setting the model neither marks anything
 * dirty nor requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.base.MyBaseViewModel;

public class SupportFeedbackBinding extends ContactUsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // With no includes, slots 1 to 13 come from these ids and slot 0 is the root layout,
        // giving the 14 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_support, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_support_title, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_support, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_support_sub_title, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_feedback, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_feedback_title, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_feedback, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_feedback_sub_title, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_contact_information, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_contact_information_title, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_contact_information, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_contact_information_sub_title, 13);
    }

    public SupportFeedbackBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent
                        , root
                        , 14
                        , sIncludes
                        , sViewsWithIds
                )
        );
    }

    private SupportFeedbackBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] objects) {
        // Field count 0 means no observables are registered, so onFieldChange never has anything
        // to report. The title bar is bound only when slot 1 was found; otherwise the base
        // receives null.
        super(
                bindingComponent
                , root
                , 0
                , (ConstraintLayout) objects[10]
                , (ConstraintLayout) objects[6]
                , (ConstraintLayout) objects[2]
                , (ImageView) objects[12]
                , (ImageView) objects[8]
                , (ImageView) objects[4]
                , objects[1] != null ? IncludedTitleBarBinding.bind((View) objects[1]) : null
                , (TextView) objects[13]
                , (TextView) objects[11]
                , (TextView) objects[9]
                , (TextView) objects[7]
                , (TextView) objects[5]
                , (TextView) objects[3]
        );
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flags, after which
        // hasPendingBindings returns false.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit ever set after construction, and it just makes
            // hasPendingBindings report true until the next pass.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable MyBaseViewModel model) {
        // Only stores the model; no dirty bit or rebind follows, because nothing on screen depends
        // on it.
        this.model = model;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean error;
        // Returns true only for variable id 1, which is stored as the model; any other id returns
        // false.
        switch (variableId) {

            case 1:
                this.setModel((MyBaseViewModel) variable);
                error = true;
                break;
            default:
                error = false;
        }

        return error;
    }
}
