/*
 * Connects the activity_installer_register view tree to InstallerRegisterBinding and keeps the
 * included password-strength binding in step with it. The public constructor has mapBindings walk
 * the root once into a 13-slot array. The private constructor passes the slots to the base class
 * and wraps the top-bar view in its own binding. invalidateAll, hasPendingBindings and
 * executeBindings each act on the password-strength binding as well as on the local flags, and the
 * model is only stored.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valroto.foxcloud.ui.viewModel.main.register.InstallerRegistrationViewModel;

/**
 * Binding for the activity_installer_register layout: finds its views by id and hands them to
 * InstallerRegisterBinding; the layout binds no expressions.
 */
public class InstallerRegistrationBinding extends InstallerRegisterBinding {
    /**
     * Its size of 13 matches the slot count given to mapBindings, so the include's slot index
     * points into the same array.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The included layouts are direct children of the root (slot 0); their bindings take the
        // slots given here.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, new String[] {"include_password_strength"}, new int[] {3},
                new int[] {com.valroto.foxapp.two.R.layout.include_password_strength});

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_password, 2);
        // Slot 3 is skipped because the include table gives it to the password-strength layout, so
        // the ids take slots 1 and 2 and then 4 to 12.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_password_visible, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_password_again_visible, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_password_again, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_send_captcha, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_next, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_video_tutorial, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_email, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_captcha, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_account, 12);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * 13 is the highest slot in the tables, 12, plus one.
     */
    public InstallerRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private InstallerRegistrationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (EditText) bindings[2]
            , (IncludePasswordStrengthBinding) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (EditText) bindings[10]
            , (EditText) bindings[11]
            , (EditText) bindings[12]
            );
        // Registers the password-strength binding as contained, so its rebind requests go through
        // this binding.
        setContainedBinding(this.layoutPasswordStrength);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so that DataBindingUtil.getBinding on the root finds it.
        setRootTag(root);
        // Marks both this binding and the contained one dirty, so the first pass binds both.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Invalidated before requestRebind, so the coming executeBindings finds it dirty and runs
        // it.
        layoutPasswordStrength.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released; either side being pending makes the result true.
        if (layoutPasswordStrength.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // A value of any other type throws ClassCastException; null is stored.
            setModel((InstallerRegistrationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(InstallerRegistrationViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this binding.
        layoutPasswordStrength.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the contained binding runs, so an invalidateAll during the pass marks
            // the flags again instead of being lost.
            dirtyFlags = 0;
        }
        // Brings the password-strength binding up to date in the same pass as this one.
        executeBindingsOn(layoutPasswordStrength);
    }
}
