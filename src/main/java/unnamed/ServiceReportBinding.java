/*
 * Data-binding class for the service screen. It maps 26 view slots, the ConstraintLayout root at 0
 * and 25 id-mapped views, and passes them to the FragmentServiceBinding superclass. It has no
 * included layouts and no observed fields. Dirty flags only track a pending rebind:
 * executeBindings clears them without writing views, and setModel stores a MyBaseViewModel.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;

public class ServiceReportBinding extends FragmentServiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 25 come from this map and slot 0 is the root, so mapBindings is given 26. The map
     * and that count must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_service, 1);
        sViewsWithIds.put(R.id.tv_report_title, 2);
        sViewsWithIds.put(R.id.container_data, 3);
        sViewsWithIds.put(R.id.iv_data, 4);
        sViewsWithIds.put(R.id.tv_data, 5);
        sViewsWithIds.put(R.id.container_fault, 6);
        sViewsWithIds.put(R.id.iv_fault, 7);
        sViewsWithIds.put(R.id.tv_fault, 8);
        sViewsWithIds.put(R.id.tv_service_title, 9);
        sViewsWithIds.put(R.id.container_contact_us, 10);
        sViewsWithIds.put(R.id.iv_contact_us, 11);
        sViewsWithIds.put(R.id.tv_contact_us, 12);
        sViewsWithIds.put(R.id.container_faq, 13);
        sViewsWithIds.put(R.id.iv_question, 14);
        sViewsWithIds.put(R.id.tv_question, 15);
        sViewsWithIds.put(R.id.tv_information_title, 16);
        sViewsWithIds.put(R.id.container_manual, 17);
        sViewsWithIds.put(R.id.iv_manual, 18);
        sViewsWithIds.put(R.id.tv_manual, 19);
        sViewsWithIds.put(R.id.container_tutorial, 20);
        sViewsWithIds.put(R.id.iv_tutorial, 21);
        sViewsWithIds.put(R.id.tv_tutorial, 22);
        sViewsWithIds.put(R.id.container_link, 23);
        sViewsWithIds.put(R.id.iv_link, 24);
        sViewsWithIds.put(R.id.tv_link, 25);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public ServiceReportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ServiceReportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in alphabetical id order, not slot order. The containers come first
        // (contact_us 10, data 3, faq 13, fault 6, link 23, manual 17, tutorial 20), then the iv_
        // images, then the tv_ texts, ending with tv_service (1), tv_service_title (9) and
        // tv_tutorial (22).
        super(
                bindingComponent, root, 0, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[6],
                (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[17],
                (ConstraintLayout) bindings[20], (ImageView) bindings[11],
                (ImageView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[24],
                (ImageView) bindings[18], (ImageView) bindings[14], (ImageView) bindings[21],
                (TextView) bindings[12], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[16], (TextView) bindings[25], (TextView) bindings[19],
                (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[1],
                (TextView) bindings[9], (TextView) bindings[22]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag so no binding marker is left on it. setRootTag then stores this
        // binding on the root view for later lookup.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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
            // Any nonzero value means a rebind is pending. 2 is the only bit this class sets, and
            // the initial -1 also counts as pending.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and other ids return false. A value that is not a
        // MyBaseViewModel fails the cast.
        if (1 == variableId) {
            this.setModel((MyBaseViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(MyBaseViewModel model) {
        this.model = model;
    }
}
