/*
 * Binds the activity_main layout. The public constructor finds nine views by id: five radio
 * buttons, their radio group, an image, a text view and a frame. The private constructor forwards
 * them in slot order to MainActivityBinding. One dirty flag, read and written under this object's
 * lock, tracks whether a rebind is owed: invalidateAll sets it and asks for a rebind, and
 * executeBindings only clears it. setVariable accepts only the model and stores it without
 * touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.MainViewModel;

/**
 * Binding for the activity_main layout: finds its views by id and hands them to
 * MainActivityBinding; the layout binds no expressions.
 */
public class ActivityMainBinding extends MainActivityBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // The layout has no bound includes, so the includes table is null.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rb_overview, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rb_plant, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rb_device, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rb_service, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rb_user, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rg_tab, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_guide, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.guide_skip, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.fl_layout, 9);
    }

    /**
     * Kept here because the base-class constructor takes only the nine child views.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * If an id is added above, this size and the cast list below must grow together; slot 9 would
     * not fit in a smaller array.
     */
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order; each index matches its id above.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[1]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (FrameLayout) bindings[9]
            );
        // Slot 0 is the root; the cast throws ClassCastException unless the layout's root is a
        // ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so a later lookup from the view returns it.
        setRootTag(root);
        // Last step, after every field is set, so the requested rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Runs outside the lock and only asks the library to call executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, since invalidateAll
            // set the flag to 2.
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
            // A value of another type throws ClassCastException; null passes the cast and is
            // stored.
            setModel((MainViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MainViewModel model) {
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
        // Only the flag is reset; no view receives a value.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
