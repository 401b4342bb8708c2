/*
 * Wraps the view tree of the WXAP two screen. The constructor maps five view ids to slots, wraps
 * the top_bar view in an IncludedTitleBarBinding and casts the other slots to TextView, EditText
 * and ImageView. It passes these to WxapTwoBinding, then tags the root and asks for a first
 * rebind. The stored WXAPTwoViewModel is never read, because executeBindings only clears
 * dirtyFlags under the instance lock.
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

import com.valroto.foxcloud.ui.viewModel.main.localnetwork.WXAPTwoViewModel;

/**
 * Binding for the activity_wxap_two layout: finds its views by id and hands them to WxapTwoBinding;
 * the layout binds no expressions.
 */
public class ActivityWxapTwoBinding extends WxapTwoBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_ssid, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_confirm, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_password, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_password_toggle, 5);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills slot 1 with the top_bar view when the tree has one. Otherwise slot 1 stays
     * null, and the private constructor turns that null into a null title bar binding.
     */
    public ActivityWxapTwoBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    /**
     * If top_bar is absent, the base class receives null for it. Every other slot is cast
     * directly, and it stays null when its view is missing.
     */
    private ActivityWxapTwoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (bindings[1] != null) ? IncludedTitleBarBinding.bind((View) bindings[1]) : null
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (ImageView) bindings[5]
            );
        // Slot 0 always holds root itself, so the top element of the layout must be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with 2, so the binding reports pending work until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts here, both the initial -1 and the 2 set by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // A variable of any other type fails this cast with a ClassCastException, while null
            // is stored as it is.
            setModel((WXAPTwoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(WXAPTwoViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
