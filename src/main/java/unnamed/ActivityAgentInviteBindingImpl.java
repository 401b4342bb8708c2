/*
 * Maps the screen's twelve id'd views into a bindings array once, passes them to the base
 * constructor in its parameter order, then only tracks whether a rebind is pending. Construction
 * ends in invalidateAll, which sets dirtyFlags and requests a rebind; executeBindings later clears
 * the flags without touching any view. The model is only stored and nothing is observed, which
 * matches the zero local field count given to the base class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxcloud.ui.viewModel.main.register.AgentInviteViewModel;

/**
 * Binding for the activity_agent_invite layout: finds its views by id and hands them to
 * ActivityAgentInviteBinding; the layout binds no expressions.
 */
public class ActivityAgentInviteBindingImpl extends ActivityAgentInviteBinding {
    /**
     * Null, so mapBindings treats the top bar as a plain view; its binding is built separately in
     * the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;

        viewsWithIds = new SparseIntArray();
        // Values are slots in the bindings array; slot 0 is the root layout, so ids start at 1.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.agent_check_box, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.installer_check_box, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.agent_layout, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.installer_layout, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view1, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.image_view2, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.next_button, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view2, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view3, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view4, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.text_view5, 12);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    /**
     * mapBindings walks the tree under root once and stores each view at its slot; an id absent
     * from the layout leaves a null entry.
     */
    public ActivityAgentInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 plus the ids and includes above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private ActivityAgentInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base class's parameter order. The top bar gets its own binding only
        // when that view is present.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[1]
            , (CheckBox) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (bindings[7] != null) ? IncludedTitleBarBinding.bind((View) bindings[7]) : null
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Slot 0 always holds the root, so this cast throws ClassCastException if the layout's
        // root is not a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root tag is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        // Links root back to this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps dirtyFlags consistent between invalidateAll, hasPendingBindings and
        // executeBindings when they run on different threads.
        synchronized (this) {
            // Marks a pending rebind; hasPendingBindings stays true until executeBindings resets
            // the flags to 0.
            dirtyFlags = 2;
        }
        // Called outside the lock; ViewDataBinding schedules executeBindings rather than running
        // the update inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts. After invalidateAll the flags are 2, so this returns true
            // until executeBindings sets them to 0.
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
            // A non-null object of another type throws ClassCastException; null passes the cast
            // and is stored.
            setModel((AgentInviteViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(AgentInviteViewModel model) {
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
            // Clearing the flags is the whole rebind, since there are no expressions to push into
            // views.
            dirtyFlags = 0;
        }
    }
}
