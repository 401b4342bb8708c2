/*
 * Wraps an inflated activity_holiday view tree in a data binding object. The static table gives
 * each view id a slot, and the public constructor has mapBindings fill a 16-slot array from the
 * tree. The private constructor then casts each slot to its view type and passes the views up to
 * HolidayActivityBinding as its fields. Construction ends with invalidateAll, so a rebind is
 * requested at once. executeBindings then only clears dirtyFlags, and a model passed through
 * setVariable or setModel is stored without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;
import com.valroto.foxcloud.widgets.ShapeRoundTextView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Binding for the activity_holiday layout: finds its views by id and hands them to
 * HolidayActivityBinding; the layout binds no expressions.
 */
public class ActivityHolidayBinding extends HolidayActivityBinding {
    /**
     * Null: no included layouts are described to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Keyed by resource id and read only by mapBindings in the public constructor, so the largest
     * slot plus one must match the slot count passed there.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.back_image, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.share_image, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.header_layout, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.content_layout, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.add_button, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.footer_layout, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scroll_view, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.list_layout, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.empty_layout, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.holiday_list, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.end_text, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.name_text, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.status_text, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tip_text, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.count_text, 15);
    }

    /**
     * Taken from slot 0; only the constructor uses it, to clear the root's tag.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Entry point for inflation code: given the root of an inflated activity_holiday tree, it
     * collects the views and delegates to the private constructor.
     */
    public ActivityHolidayBinding(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    /**
     * Takes the filled slot array. A slot whose id is absent from the tree stays null and is
     * passed up as null, while a view of the wrong type makes its cast throw ClassCastException.
     */
    private ActivityHolidayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ShapeRoundTextView) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (NestedScrollView) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (SwipeRecyclerView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            );
        // Slot 0 must hold a ConstraintLayout; a different root type fails this cast.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Must come after the fields are set, because it schedules executeBindings through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on this binding so the flag write cannot interleave with hasPendingBindings or
        // executeBindings on another thread.
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called after the lock is released; it asks the base class to run the pending bindings
        // later rather than at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any nonzero value, so both the initial -1 and the 2 set by invalidateAll
            // count as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true and is cleared only in the else branch, so the result says whether the id
        // was recognized.
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            // Throws ClassCastException if the id is 1 but the value is not a HolidayViewModel;
            // null passes the cast and is stored.
            setModel((HolidayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Does not call requestRebind or notify any property, so setting a model never marks the
     * binding dirty.
     */
    @Override
    public void setModel(HolidayViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    /**
     * Runs when the scheduled rebind fires. With no bound expressions, its only effect is to clear
     * dirtyFlags so hasPendingBindings returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
