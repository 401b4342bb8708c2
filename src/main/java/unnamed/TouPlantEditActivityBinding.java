package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxcloud.ui.viewModel.main.workmode.TOUPlantEditActivityViewModel;
import com.valroto.foxcloud.widgets.PlanTimeLineView;

/**
 * Binding for the plan edit screen. It binds no view expressions, so its dirty flags only record
 * whether a rebind is pending. Its one variable is the model, at id 1.
 */
public class TouPlantEditActivityBinding extends ActivityTouplantEditBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the view array read by the private constructor. Slot 0 is
     * the root. These numbers must match the casts in that constructor, or a slot gets the wrong
     * view or throws ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    private final ConstraintLayout mRoot;

    static {
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 1);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_plan_title, 2);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_plan_left, 3);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_plan_name, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_plan_right, 5);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_weekends, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_summer, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_summer_months, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_calendar, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_summer_months, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view1, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_winter, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_winter_months, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view2, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_weekends_switch, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_weekends, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_ordinary_day, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_weekdays, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_weekends, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_summer_weekdays, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_summer_weekends, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_winter_weekdays, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_winter_weekends, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_peak_line, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_peak_line, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ptl_time, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_peak, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_peak_down, 28);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_peak_add, 29);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_peak, 30);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_shoulder, 31);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_shoulder, 32);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_shoulder, 33);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_off_peak, 34);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_off_peak_down, 35);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_off_peak_add, 36);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.rv_off_peak, 37);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.btn_save, 38);
    }

    public TouPlantEditActivityBinding(DataBindingComponent component, View view) {
        // 39 is the array size: the root at slot 0 plus the 38 mapped views at slots 1 to 38.
        // Adding a mapped view means raising it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 39, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // Flags are read and written only under this lock, so hasPendingBindings and invalidateAll
        // see a consistent value.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true. The flag is set before q()
            // and outside the lock.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so a field change never marks this binding dirty.
        return false;
    }

    public void setModel(TOUPlantEditActivityViewModel viewModel) {
        // Only stores the model. It sets no dirty bit and requests no rebind.
        this.model = viewModel;
    }

    public boolean setVariable(int i, Object obj) {
        boolean z = true;
        // Only id 1 is handled. Other ids return false. An object of the wrong type throws
        // ClassCastException.
        if (1 == i) {
            setModel((TOUPlantEditActivityViewModel) obj);
        } else {
            z = false;
        }
        return z;
    }

    private TouPlantEditActivityBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Each cast must match the view type at that slot. Slot 1 is an included title bar, bound
        // only when present and otherwise passed as null.
        super(component, view, 0, (AppCompatTextView) objArr[38], (ConstraintLayout) objArr[24], (ConstraintLayout) objArr[2], (ConstraintLayout) objArr[6], (ConstraintLayout) objArr[12], (AppCompatImageView) objArr[9], (ImageView) objArr[36], (AppCompatImageView) objArr[35], (AppCompatImageView) objArr[29], (AppCompatImageView) objArr[28], (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[32], (AppCompatImageView) objArr[15], (LinearLayoutCompat) objArr[34], (LinearLayoutCompat) objArr[27], (LinearLayoutCompat) objArr[25], (LinearLayoutCompat) objArr[31], (ConstraintLayout) objArr[8], (LinearLayoutCompat) objArr[16], (PlanTimeLineView) objArr[26], (RecyclerView) objArr[37], (RecyclerView) objArr[30], (RecyclerView) objArr[33], objArr[1] != null ? IncludedTitleBarBinding.bind((View) objArr[1]) : null, (AppCompatTextView) objArr[17], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[20], (AppCompatTextView) objArr[21], (AppCompatTextView) objArr[18], (AppCompatTextView) objArr[19], (TextView) objArr[13], (AppCompatTextView) objArr[22], (AppCompatTextView) objArr[23], (View) objArr[11], (View) objArr[14]);
        // All bits set, so the binding counts as dirty until invalidateAll stores 2.
        this.mDirtyFlags = -1;
        this.mRoot = (ConstraintLayout) objArr[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
