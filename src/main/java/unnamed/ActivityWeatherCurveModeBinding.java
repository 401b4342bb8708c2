/*
 * Wraps an inflated view tree for the weather curve mode screen. The constructor maps nine view
 * ids to slots, casts each slot to its view type and passes the views up to
 * WeatherCurveModeBinding. It then tags the root and asks for a first rebind. A rebind only clears
 * dirtyFlags, because no view reads the model. setVariable and setModel just store the
 * PumpDataViewModel in the inherited model field. dirtyFlags is the only mutable state, and it is
 * read and written under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;

/**
 * Binding for the activity_weather_curve_mode layout: finds its views by id and hands them to
 * WeatherCurveModeBinding; the layout binds no expressions.
 */
public class ActivityWeatherCurveModeBinding extends WeatherCurveModeBinding {
    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.icon_image1, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.icon_image2, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.content_layout1, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.icon_image3, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.content_layout2, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view1, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view2, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view3, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_view, 9);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and stores each view whose id appears in
     * viewsWithIds at that id's slot. An id that is absent from the tree leaves its slot null, and
     * that null is passed on unchanged.
     */
    public ActivityWeatherCurveModeBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ActivityWeatherCurveModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (View) bindings[9]
            );
        // Slot 0 always holds root itself, so this cast needs the top element of the layout to be
        // a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root, so that DataBindingUtil.getBinding can find it
        // from the view later.
        setRootTag(root);
        // This overwrites the initial -1 with 2, so the binding reports pending work until the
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
        // requestRebind is called after the lock is released, and the base class schedules
        // executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // passes the cast and is stored.
            setModel((PumpDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(PumpDataViewModel model) {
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
