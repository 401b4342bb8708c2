/*
 * Concrete binding for a layout whose view ids are listed in the static block. The static table
 * maps eleven ids to slots 1 through 11, mapBindings fills a 12-slot array with the root layout in
 * slot 0, and the private constructor hands those slots to the base class. No expression binds
 * data to views, so executeBindings only clears the dirty flags and setModel only stores the
 * model.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.ui.view.widget.textview.CustomLayout;

public class OfficialWebsiteBindingImpl extends FragmentLinkLinksBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 2, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;

    private OfficialWebsiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the ids in the static table, but the base constructor takes them out of
        // slot order: slot 7 comes second, and slot 11 comes before slots 3, 5, 9 and 10.
        super(
                bindingComponent,
                root,
                0,
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[7],
                (CustomLayout) bindings[4],
                (ImageView) bindings[2],
                (ImageView) bindings[6],
                (ImageFilterView) bindings[8],
                (ImageView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag that mapBindings read from the root layout is cleared, and setRootTag attaches
        // this binding to root.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks all bindings dirty and requests a rebind, so a binding pass is pending from
        // construction on.
        this.invalidateAll();
    }

    public OfficialWebsiteBindingImpl(DataBindingComponent binding, View root) {
        // 12 is the slot count, the root plus the eleven ids; sIncludes is null because no
        // included layouts are registered.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the single flag bit used here; hasPendingBindings reports true until
            // executeBindings resets it.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (field count 0), so there is no change to react to.
        return false;
    }

    @Override
    public void setModel(MyBaseViewModel model) {
        // Only stores the model; no dirty bit is set and no rebind is requested, since
        // executeBindings writes nothing to the views.
        this.viewModel = model;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean ret = true;
        // Variable id 1 is taken as the model; any other id is refused with false.
        if (1 == variableId) {
            this.setModel((MyBaseViewModel) value);
        } else {
            ret = false;
        }

        return ret;
    }

    static {
        // Keys are view resource ids and values are the slot indexes that mapBindings fills.
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.cl_official_website, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_official_website, 3);
        sViewsWithIds.put(R.id.custom_layout_official_website, 4);
        sViewsWithIds.put(R.id.tv_official_website_url, 5);
        sViewsWithIds.put(R.id.iv_official_website_copy, 6);
        sViewsWithIds.put(R.id.cl_tutorial, 7);
        sViewsWithIds.put(R.id.iv_support_logo, 8);
        sViewsWithIds.put(R.id.tv_support_website, 9);
        sViewsWithIds.put(R.id.tv_support_website_url, 10);
        sViewsWithIds.put(R.id.iv_support_website_copy, 11);
        sIncludes = null;
    }
}
