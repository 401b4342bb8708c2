/*
 * Data-binding class that fills its superclass's fields with seventeen views found by id and the
 * root ConstraintLayout, and holds a LocalResultViewModel. The top bar slot is wrapped in its own
 * IncludeBinding rather than cast to a view. The public constructor maps the views with
 * mapBindings, and the private one casts each slot and then calls invalidateAll to request a
 * rebind. executeBindings only clears the dirty flags, and no model value reaches any view.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.localnetwork.LocalResultViewModel;

public class LocalResultBinding extends BaseLocalResultBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Resource id to array slot for each bound view; ids take slots 1 to 17, leaving slot 0 for
     * the root layout cast in the private constructor.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_connect_state, 2);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_connect_result, 3);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_connect_state, 4);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.pb_state_one, 5);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_state_one, 6);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_state_one, 7);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.pb_state_two, 8);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_state_two, 9);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_state_two, 10);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_connect_state_tip, 11);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_connect_fail_tip, 12);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_ip_set, 13);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_bottom, 14);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_success, 15);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_recontigure, 16);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_fail_finish, 17);
    }
    // views
    private final ConstraintLayout rootLayout;

    /**
     * Non-zero means bindings are pending; every access after construction is synchronized on this
     * object.
     */
    private long dirtyFlags = -1;
    @Override
    public void setModel(LocalResultViewModel model) {
        // Stores the model without marking anything dirty or scheduling a rebind.
        this.model = model;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled, and it is cast to LocalResultViewModel, so another type
        // throws ClassCastException; other ids return false.
        if (1 == variableId) {
            setModel((LocalResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public LocalResultBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: slot 0 for the root plus the 17 registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private LocalResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, consistent with onFieldChange always returning false. The superclass
        // parameter order decides the argument sequence, so slots appear out of numeric order, and
        // each cast throws if the layout's view type differs.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (LinearLayoutCompat) bindings[14]
            , (LinearLayoutCompat) bindings[12]
            , (ProgressBar) bindings[5]
            , (ProgressBar) bindings[8]
            , bindings[1] != null ? IncludeBinding.bind((View) bindings[1]) : null
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // initialize root element
        setRootTag(root);
        // initialize dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Non-zero, so hasPendingBindings reports true until executeBindings clears
                    // it.
                    dirtyFlags = 0x2L;
        }
        // Called after releasing the lock and schedules executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flags without touching any view, so pending bindings end here.
            this.dirtyFlags = 0;
        }
    }
}
