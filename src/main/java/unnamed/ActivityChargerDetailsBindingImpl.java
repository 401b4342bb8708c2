/*
 * Builds the charger details screen binding from an inflated view tree. The public constructor has
 * ViewDataBinding.mapBindings walk the tree and put each view whose id is listed in viewsWithIds
 * into a 53-entry array. The private constructor casts each entry, passes them all to the base
 * class in order, then tags the root and marks the binding dirty. After that, dirtyFlags links the
 * other methods: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. setVariable is the generic entry point and
 * routes variable id 1 to setModel.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxcloud.ui.view.widget.DragFloatActionButton;
import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePlantChargingProgressView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

/**
 * Binding for the activity_charger_details layout: finds its views by id and hands them to
 * ActivityChargerDetailsBinding; the layout binds no expressions.
 */
public class ActivityChargerDetailsBindingImpl extends ActivityChargerDetailsBinding {
    /**
     * Null, so mapBindings treats every view, the top bar included, as a plain view found by id.
     * The top bar is wrapped in its own binding later, in the private constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps a view id to its slot in the bindings array. A view whose id is not listed here gets no
     * slot.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view0, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.circle_progress, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.float_button, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout1, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout2, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout3, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout4, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout5, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout6, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout7, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout8, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout9, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout10, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view1, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view2, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view3, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view4, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view5, 18);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view6, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view7, 20);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view8, 21);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view9, 22);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view10, 23);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view11, 24);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout11, 25);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.scroll_view, 26);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.slide_toggle, 27);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.swipe_refresh, 28);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 29);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view1, 30);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view2, 31);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view3, 32);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view4, 33);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view5, 34);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view6, 35);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view7, 36);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view8, 37);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view9, 38);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view10, 39);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view11, 40);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view12, 41);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view13, 42);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view14, 43);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view15, 44);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view16, 45);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view17, 46);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view18, 47);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view19, 48);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view20, 49);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view21, 50);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.view0, 51);
        // The highest slot is 52, which is why mapBindings is asked for 53 entries. A new view
        // would take slot 53, the count would have to rise to 54, and a matching argument would be
        // needed in the private constructor.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.view1, 52);
    }

    /**
     * The layout's top-level view, taken from slot 0. It is kept so its tag can be cleared after
     * mapping.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Delegates to the private constructor because Java requires super to be the first call, and
     * the base class needs the mapped views as its arguments. mapBindings therefore has to run
     * inside the this(...) call.
     */
    public ActivityChargerDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 53 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, includes, viewsWithIds));
    }

    /**
     * Each cast must match the view type in the layout, or building the binding throws
     * ClassCastException. A slot whose view was not found arrives as null and is passed on as
     * null.
     */
    private ActivityChargerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CirclePlantChargingProgressView) bindings[2]
            , (DragFloatActionButton) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ImageView) bindings[20]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[23]
            , (ImageView) bindings[24]
            , (ConstraintLayout) bindings[25]
            , (NestedScrollView) bindings[26]
            , (SlideToggleView) bindings[27]
            , (SwipeRefreshLayout) bindings[28]
            , (bindings[29] != null) ? IncludedTitleBarBinding.bind((View) bindings[29]) : null
            , (TextView) bindings[30]
            , (TextView) bindings[31]
            , (TextView) bindings[32]
            , (TextView) bindings[33]
            , (TextView) bindings[34]
            , (TextView) bindings[35]
            , (TextView) bindings[36]
            , (TextView) bindings[37]
            , (TextView) bindings[38]
            , (TextView) bindings[39]
            , (TextView) bindings[40]
            , (TextView) bindings[41]
            , (TextView) bindings[42]
            , (TextView) bindings[43]
            , (TextView) bindings[44]
            , (TextView) bindings[45]
            , (TextView) bindings[46]
            , (TextView) bindings[47]
            , (TextView) bindings[48]
            , (TextView) bindings[49]
            , (TextView) bindings[50]
            , (View) bindings[51]
            , (View) bindings[52]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags the root with this binding, so a later lookup on the same root finds this binding
        // instead of building a second one.
        setRootTag(root);
        // Runs last, after every field is set, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locks on the binding itself, the same lock that hasPendingBindings and executeBindings
        // use. This makes the flag write visible to callers on other threads.
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called outside the lock. The base class schedules the rebind, which later ends in
        // executeBindings, instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts: both -1 from construction and 2 from invalidateAll report
            // pending work.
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
            // The cast throws ClassCastException if the value for id 1 is not a DeviceViewModel. A
            // null value passes the cast and clears the stored model.
            setModel((DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No rebind is requested here, so setting a new model leaves hasPendingBindings unchanged.
     */
    @Override
    public void setModel(DeviceViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.model = model;
    }

    /**
     * Returns false for every localFieldId, in line with the 0 local fields given to the base
     * constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock, since there are no views to update. Afterwards
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
