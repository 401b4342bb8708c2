/*
 * Collects the eight id-bearing views of one layout into the fields of SubscriptionBinding and
 * tracks, through dirtyFlags, whether a rebind is still owed, though nothing is ever written into
 * the views. Construction maps the views once, casts slots 1 to 8 in the order the base
 * constructor takes them, tags the root and ends with invalidateAll. After that, each
 * invalidateAll marks the binding pending and schedules executeBindings, which only clears the
 * mark.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the popup_report_subscription layout: finds its views by id and hands them to
 * SubscriptionBinding; the layout binds no expressions.
 */
public class PopupReportSubscriptionBinding extends SubscriptionBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // No layout is included here, so mapBindings needs only the id table.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_cancel, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_weekly, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_weekly, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_monthly, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_monthly, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_yearly, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_yearly, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.btn_confirm, 8);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public PopupReportSubscriptionBinding(DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private PopupReportSubscriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        // The root must be a ConstraintLayout for this cast; it is not one of the id-mapped views.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Ties this binding to the root once all fields are set.
        setRootTag(root);
        // Moves dirtyFlags from -1 to 2 and schedules the first rebind.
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
            // True from construction until executeBindings runs, and true again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This is the whole of a rebind, since no view takes a bound value.
            dirtyFlags = 0;
        }
    }
}
