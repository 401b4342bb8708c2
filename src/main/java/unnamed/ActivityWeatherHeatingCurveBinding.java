/*
 * Wraps the view tree of the heating curve screen. The constructor maps 24 view ids to slots,
 * including two DoubleSlideSeekBar views, and casts each slot to the type PumpDataBinding4
 * expects. It then passes the views up in the base class's parameter order, tags the root and asks
 * for a first rebind. The PumpDataViewModel given through setVariable or setModel is only stored.
 * executeBindings just clears dirtyFlags under the instance lock, so a rebind never touches a
 * view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.PumpDataViewModel;
import com.valroto.foxcloud.utils.DoubleSlideSeekBar;

/**
 * Binding for the activity_weather_heating_curve layout: finds its views by id and hands them to
 * PumpDataBinding4; the layout binds no expressions.
 */
public class ActivityWeatherHeatingCurveBinding extends PumpDataBinding4 {
    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.first_layout, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.second_layout, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.first_linear, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.second_linear, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_j, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.title_k, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.third_layout, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.seek_bar_m, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.seek_bar_n, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_r, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_t, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_s, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_z, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_p, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_q, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_o, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_x, 17);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ninth_text, 18);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tenth_text, 19);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.eleventh_text, 20);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.twelfth_text, 21);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.thirteenth_text, 22);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.first_divider, 23);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.second_divider, 24);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root and fills each id's slot with the matching view. A
     * slot whose id is missing from the tree stays null and reaches the base class as null.
     */
    public ActivityWeatherHeatingCurveBinding(DataBindingComponent bindingComponent, View root) {
        // 25 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, includes, viewsWithIds));
    }

    /**
     * Each cast must match the class of the view with that id in the layout, or a
     * ClassCastException is thrown here at construction. Slots 8 and 9 must be DoubleSlideSeekBar,
     * while slots 23 and 24 may be any View.
     */
    private ActivityWeatherHeatingCurveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (LinearLayoutCompat) bindings[3]
            , (LinearLayoutCompat) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (DoubleSlideSeekBar) bindings[8]
            , (DoubleSlideSeekBar) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[22]
            , (View) bindings[23]
            , (View) bindings[24]
            );
        // Slot 0 always holds root itself, so the top element of the layout must be a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // setRootTag records this binding on root, so that DataBindingUtil.getBinding can find it
        // from the view later.
        setRootTag(root);
        // This replaces the initial -1 with 2, so hasPendingBindings stays true until the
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
        // requestRebind runs after the lock is released, and the base class schedules
        // executeBindings instead of running it here.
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

    /**
     * The 0 passed to super registers no local observable fields, so this method has nothing to
     * match.
     */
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
