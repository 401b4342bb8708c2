/*
 * Wraps the inflated activity_weather_cooling_curve view tree: the public constructor has the data
 * binding library walk the tree once and place the root plus 14 views, found by id, into a 15-slot
 * array. The private constructor casts slots 1 to 14 and passes them to
 * ActivityWeatherCoolingCurveBinding in that order, keeping the root for itself. dirtyFlags,
 * guarded by this object's monitor, is set by invalidateAll, cleared by executeBindings and tested
 * by hasPendingBindings. A PumpDataViewModel given through setModel or setVariable with id 1 is
 * only stored and never marks the binding dirty.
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
import com.valroto.foxcloud.utils.DoubleSlideSeekBar;

/**
 * Binding for the activity_weather_cooling_curve layout: finds its views by id and hands them to
 * ActivityWeatherCoolingCurveBinding; the layout binds no expressions.
 */
public class ActivityWeatherCoolingCurveBindingImpl extends ActivityWeatherCoolingCurveBinding {
    /**
     * Null because no other layout is included, so every slot holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_start, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_end, 2);
        // Slot 3 is cast to AppCompatImageView and slot 4 to AppCompatTextView; slots 1, 2 and 5
        // are ConstraintLayout containers.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.title_text, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.layout_range, 5);
        // Both seek bar ids are cast to DoubleSlideSeekBar, so the views with these ids must be of
        // that class.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.seek_bar_first, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.seek_bar_second, 7);
        // Slots 8 to 12 are all cast to AppCompatTextView.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_min, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_max, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_start, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_end, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_value, 12);
        // The two dividers are handed over as plain Views.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_top, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.divider_bottom, 14);
    }

    /**
     * The root from slot 0, kept only to clear its tag in the constructor.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Adding an id means raising this count too, since every slot number must be below it.
     */
    public ActivityWeatherCoolingCurveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    /**
     * A cast that does not match the layout's view class throws ClassCastException while the
     * binding is built.
     */
    private ActivityWeatherCoolingCurveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (DoubleSlideSeekBar) bindings[6]
            , (DoubleSlideSeekBar) bindings[7]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (View) bindings[13]
            , (View) bindings[14]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the library can look the binding up from that
        // view.
        setRootTag(root);
        // Runs after every field is assigned, so the first requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same monitor guards every read and write of dirtyFlags; it is released before
        // requestRebind.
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
            // The cast throws ClassCastException when id 1 is given anything other than a
            // PumpDataViewModel.
            setModel((PumpDataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mModel is inherited from ActivityWeatherCoolingCurveBinding; nothing here reads it back.
     */
    @Override
    public void setModel(PumpDataViewModel model) {
        // The layout binds no expressions, so the model is only stored.
        this.mModel = model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind; no view is updated.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
