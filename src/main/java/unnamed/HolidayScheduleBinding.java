/*
 * Data binding for a holiday schedule layout. It maps the inflated view tree into a 29-slot array,
 * passes the typed views to the base binding and keeps a dirty-flag word that decides whether a
 * rebind is pending. No expressions are bound, so executeBindings only clears the flag, and
 * setting the model just stores it. The constructor must call invalidateAll after all views are
 * assigned, so the first rebind is scheduled.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;
import com.valroto.foxcloud.widgets.MyRoundTextView;

public class HolidayScheduleBinding extends BaseHolidayScheduleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to slots in the bindings array. Slots 0 and 1 go to the scroll root and root
     * layout read in the constructor, so numbering starts at 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.include_time_picker_start, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.include_time_picker_end, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.schedule_title, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.title_name, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.schedule_back, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.schedule_save, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.textView4, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.textView3, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divicer, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_time_middle, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.textView6, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_target, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ry_tab, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.textView7, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_Mode, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_cooling, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cooling, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_cooling, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_heating, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.heating, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_heating, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.textView8, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.schedule_seekbar, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_cooling_seekbar, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_seekbar_min, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_heating_seekbar, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_seekbar_max, 28);
    }
    // views
    private final NestedScrollView scrollRoot;
    private final ConstraintLayout rootLayout;

    // A binding flag related to variable/control expressions. Flag value is bit mask.
    private long mDirtyFlags = -1L;

    public HolidayScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the slot count, the highest index used (28) plus one; it must grow if a tagged
        // view is added.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private HolidayScheduleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order. Include slots 3 and 2 are
        // each wrapped in their own IncludeChargingTimePickerBinding, or passed as null when the
        // layout lacks that include.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[16]
            , (ConstraintLayout) bindings[13]
            , (MyRoundTextView) bindings[18]
            , (MyRoundTextView) bindings[21]
            , (AppCompatImageView) bindings[19]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[27]
            , bindings[3] != null ? IncludeChargingTimePickerBinding.bind((View) bindings[3]) : null
            , bindings[2] != null ? IncludeChargingTimePickerBinding.bind((View) bindings[2]) : null
            , (RecyclerView) bindings[14]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (SimpleSlideSeekBar) bindings[24]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[26]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
        );
        this.scrollRoot = (NestedScrollView) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this view, which leaves the
        // tag free.
        this.scrollRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);

        // Links the root view back to this binding so later lookups on that view find it.
        setRootTag(root);
        // invalidate m_dirty_flags
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is read from the model, so a rebind only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ID 1 is routed to setModel, where it is cast to HolidayViewModel; any other ID
        // returns false.
        if (1 == variableId) {
            setModel((HolidayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(HolidayViewModel Model) {
        // Stores the model only; no dirty bit is set and no rebind is requested, so views are not
        // refreshed.
        this.model = Model;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark the binding dirty.
        return false;
    }
}
