/*
 * Concrete subclass of HolidayModeBinding whose root, in slot 0, is a NestedScrollView. The public
 * constructor has mapBindings collect 15 slots from the inflated tree, and the private one casts
 * them into the superclass parameters. A dirty-flag word ties invalidateAll, executeBindings and
 * hasPendingBindings together. setVariable and setModel only store the model, and no view is
 * written from it here.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.HolidayViewModel;

public class HolidayBinding extends HolidayModeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 14. Slot 0 is not listed and receives the root, which is why 15
        // slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.Holiday_title, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.title_name, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.Holiday_back, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.Holiday_add, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.holiday_home, 5);

        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_title, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_edit, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_home, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_switch1, 9);

        sViewsWithIds.put(com.valroto.foxapp.two.R.id.holiday_away, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_title_away, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ic_edit_away, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_away, 13);

        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_switch2, 14);
    }

    /**
     * Every bit is set at first. invalidateAll then sets 2, and executeBindings clears it to 0,
     * ending the pending state.
     */
    private long mDirtyFlags = -1L;

    public HolidayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is bound from the model, so running the bindings only clears the pending
            // flags.
            mDirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, no field change causes a rebind.
        return false;
    }


    @Override
    public void setModel(HolidayViewModel variable) {
        this.model = variable;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the only one accepted and others return false. A value of another type for id 1
        // fails the cast.
        boolean variableSet = true;
        // variable id 1 is the model
        if (1 == variableId) {
            setModel((HolidayViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    private HolidayBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Arguments follow the superclass parameter order, not slot order. Slots 4 and 3 come
        // first, and the root from slot 0 is passed fourth as the NestedScrollView.
        super(bindingComponent, view, 0
                , (AppCompatImageView) objects[4]
                , (AppCompatImageView) objects[3]
                , (ConstraintLayout) objects[1]

                , (NestedScrollView) objects[0]
                , (ConstraintLayout) objects[10]
                , (ConstraintLayout) objects[5]


                , (AppCompatImageView) objects[7]
                , (AppCompatImageView) objects[12]
                , (AppCompatImageView) objects[9]
                , (AppCompatImageView) objects[14]


                , (AppCompatTextView) objects[2]
                , (AppCompatTextView) objects[13]
                , (AppCompatTextView) objects[8]
                , (AppCompatTextView) objects[6]
                , (AppCompatTextView) objects[11]

        );


        // The inherited scrollView field has its tag cleared before setRootTag records this
        // binding on view.
        this.scrollView.setTag((Object) null);

        setRootTag(view);
        // Sets the flags to 2 and schedules the first rebind.
        invalidateAll();
    }


}
