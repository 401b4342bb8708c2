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

/**
 * Data binding for the service page. Views are only looked up here and nothing is bound.
 */
public class ServiceReportBinding extends FragmentServiceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * layout, so ids use slots 1 to 25.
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

    public ServiceReportBinding(DataBindingComponent var1, View var2) {
        // 26 slots: the root plus the 25 ids above. Adding a view id means raising this count.
        this(var1, var2, mapBindings(var1, var2, 26, sIncludes, sViewsWithIds));
    }

    private ServiceReportBinding(DataBindingComponent var1, View var2, Object[] var3) {
        // Arguments follow the order of the parent constructor's parameters, not slot order. Each
        // cast must match the view type in the layout.
        super(
                var1, var2, 0, (ConstraintLayout) var3[10], (ConstraintLayout) var3[3],
                (ConstraintLayout) var3[13], (ConstraintLayout) var3[6],
                (ConstraintLayout) var3[23], (ConstraintLayout) var3[17],
                (ConstraintLayout) var3[20], (ImageView) var3[11],
                (ImageView) var3[4], (ImageView) var3[7], (ImageView) var3[24],
                (ImageView) var3[18], (ImageView) var3[14], (ImageView) var3[21],
                (TextView) var3[12], (TextView) var3[5], (TextView) var3[8],
                (TextView) var3[16], (TextView) var3[25], (TextView) var3[19],
                (TextView) var3[15], (TextView) var3[2], (TextView) var3[1],
                (TextView) var3[9], (TextView) var3[22]);
        this.mRootLayout = (ConstraintLayout) var3[0];
        // Clears the tag used while mapping views. setRootTag then ties this binding to the root
        // view.
        this.mRootLayout.setTag(null);
        setRootTag(var2);
        // Marks everything dirty so the first rebind runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only clears the dirty flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction (-1) or invalidateAll (2) until executeBindings resets the
            // flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var1, Object var2) {
        // Only variable id 1, the model, is accepted. Any other id returns false. A value that is
        // not a MyBaseViewModel throws ClassCastException.
        boolean var3 = true;
        if (1 == var1) {
            this.setModel((MyBaseViewModel) var2);
        } else {
            var3 = false;
        }

        return var3;
    }

    @Override
    protected boolean onFieldChange(int var1, Object var2, int var3) {
        // No observable fields are bound, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void setModel(MyBaseViewModel var1) {
        // Only stores the model. executeBindings reads nothing from it.
        this.model = var1;
    }
}
