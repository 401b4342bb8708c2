/*
 * Gives the activity_micro_layout screen typed access to seventeen views by handing them to
 * MicroLayoutBinding, which holds the fields. The public constructor maps the view tree into an
 * eighteen-slot array by the static id table. The private constructor casts each slot to the type
 * the base constructor expects, in its parameter order. The stored model drives no view, and
 * dirtyFlags only records whether executeBindings has run since the last invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.view.widget.ZoomView;
import com.valroto.foxcloud.ui.viewModel.main.micro.MicroLayoutViewModel;

/**
 * Binding for the activity_micro_layout layout: finds its views by id and hands them to
 * MicroLayoutBinding; the layout binds no expressions.
 */
public class ActivityMicroLayoutBinding extends MicroLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        // Left null: no include tags are tracked, and top_bar in slot 12 is bound by hand in the
        // constructor.
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_root, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.et_input, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_back, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_edit, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_add, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_switch, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_icon, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_top, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_bottom, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_info, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.rv_list, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_layout, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_value, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_subtitle, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_status, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.zoom_view, 17);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * Example: zoom_view maps to slot 17 and becomes the last base constructor argument; any id
     * not found leaves its slot null.
     */
    public ActivityMicroLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    /**
     * Four consecutive AppCompatImageView arguments (slots 3 to 6) share one type, so swapping two
     * of them still compiles but wires the wrong views; keep their order matched to both the id
     * table and the base parameters.
     */
    private ActivityMicroLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (AppCompatEditText) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (LinearLayoutCompat) bindings[9]
            , (ConstraintLayout) bindings[10]
            , (RecyclerView) bindings[11]
            , (bindings[12] != null) ? IncludedTitleBarBinding.bind((View) bindings[12]) : null
            , (AppCompatTextView) bindings[13]
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (ZoomView) bindings[17]
            );
        // Root must be a ConstraintLayout or this cast throws.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Tags root with this binding so a later lookup of the view returns it.
        setRootTag(root);
        // Runs after the base constructor has stored every view, so the first rebind sees them
        // all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Scheduling happens outside the lock; the library runs the pending bindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: -1 before the first bind, 2 after invalidateAll.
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
            // A value of another type throws ClassCastException; null clears the model.
            setModel((MicroLayoutViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the model field inherited from MicroLayoutBinding; nothing here reads it back.
     */
    @Override
    public void setModel(MicroLayoutViewModel model) {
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
            // Resets the flag and writes no view, so hasPendingBindings is false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
