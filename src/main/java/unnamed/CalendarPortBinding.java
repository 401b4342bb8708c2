/*
 * Data-binding class for a calendar screen layout. It maps nine view slots from the inflated tree
 * and hands them to the ActivityCalendarPortBinding superclass, including a nested title-bar
 * binding. The dirty-flag methods only track whether a rebind is pending. executeBindings clears
 * the flags without writing any view, and setModel stores the CalendarPortViewModel without
 * scheduling a rebind.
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
import com.valroto.foxcloud.ui.viewModel.main.CalendarPortViewModel;

public class CalendarPortBinding extends ActivityCalendarPortBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and slots 1 to 8
     * come from here, so the array size passed to mapBindings is 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.ll_tab, 2);
        sViewsWithIds.put(R.id.ll_year, 3);
        sViewsWithIds.put(R.id.tv_year, 4);
        sViewsWithIds.put(R.id.ll_month, 5);
        sViewsWithIds.put(R.id.tv_month, 6);
        sViewsWithIds.put(R.id.rv_calendar, 7);
        sViewsWithIds.put(R.id.tv_sure, 8);
    }
    private final ConstraintLayout mRootLayout;
    /**
     * All bits are set until invalidateAll replaces them with 2, and zero means no bindings are
     * pending.
     */
    private long mDirtyFlags = -1L;

    public CalendarPortBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CalendarPortBinding(DataBindingComponent bindingComponent,
                                View root,
                                Object[] bindings) {
        // Views are passed in alphabetical id order, not slot order: ll_month (5), ll_tab (2),
        // ll_year (3), rv_calendar (7), top_bar (1) and so on. top_bar becomes an
        // IncludedTitleBarBinding, or null when that slot is empty.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[2],
                (LinearLayoutCompat) bindings[3], (RecyclerView) bindings[7], bindings[1] != null ? IncludedTitleBarBinding.bind((View) bindings[1]) : null,
                (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[4]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            this.setModel((CalendarPortViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(CalendarPortViewModel model) {
        this.model = model;
    }
}
