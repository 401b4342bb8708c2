/*
 * Binds the battery warm-up screen's 29 id'd views, plus the root in slot 0, into the fields of
 * BatteryWarmupActivityBinding. mapBindings fills a 30-slot array from the id table, and the
 * private constructor casts each slot to the type the superclass expects. The dirty-flag methods
 * give the binding a pending-rebind state: it is dirty from construction and is cleared by
 * executeBindings without any view being updated. A model passed through setVariable or setModel
 * is only stored.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.ui.viewModel.main.device.BatteryWarmupViewModel;
import com.valroto.foxcloud.utils.SimpleSlideSeekBar;

public class BatteryWarmupBinding extends BatteryWarmupActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), so the binding counts as dirty from creation. The constructor
     * sets it again once super returns, and invalidateAll then lowers it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 29; mapBindings is called with 30 so that slot 0 is left for the
        // root.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.iv_top_back, 2);
        sViewsWithIds.put(R.id.tv_top_title, 3);
        sViewsWithIds.put(R.id.tv_submit, 4);
        sViewsWithIds.put(R.id.cl_battery, 5);
        sViewsWithIds.put(R.id.view_battery_freeze_snow, 6);
        sViewsWithIds.put(R.id.iv_battery_freeze, 7);
        sViewsWithIds.put(R.id.iv_tips, 8);
        sViewsWithIds.put(R.id.iv_battery_warmup_warmup, 9);
        sViewsWithIds.put(R.id.iv_battery_warmup_standby, 10);
        sViewsWithIds.put(R.id.tv_battery_warmup_standby, 11);
        sViewsWithIds.put(R.id.tv_battery_temperature, 12);
        sViewsWithIds.put(R.id.cl_warmup_switch, 13);
        sViewsWithIds.put(R.id.cl_warmup_open, 14);
        sViewsWithIds.put(R.id.sb_start_temperature, 15);
        sViewsWithIds.put(R.id.ic_start_temperature_cold, 16);
        sViewsWithIds.put(R.id.tv_start_temperature_cold, 17);
        sViewsWithIds.put(R.id.ic_start_temperature_fire, 18);
        sViewsWithIds.put(R.id.tv_start_temperature_fire, 19);
        sViewsWithIds.put(R.id.sb_end_temperature, 20);
        sViewsWithIds.put(R.id.ic_end_temperature_cold, 21);
        sViewsWithIds.put(R.id.tv_end_temperature_cold, 22);
        sViewsWithIds.put(R.id.ic_heating_seekbar, 23);
        sViewsWithIds.put(R.id.tv_end_temperature_fire, 24);
        sViewsWithIds.put(R.id.tv_warmup_grid_tips, 25);
        sViewsWithIds.put(R.id.rv_warmup_time, 26);
        sViewsWithIds.put(R.id.cl_warmup_close, 27);
        sViewsWithIds.put(R.id.tv_warmup_function_tips, 28);
        sViewsWithIds.put(R.id.warmup_switch, 29);
    }

    public BatteryWarmupBinding(DataBindingComponent bindingComponent, View root) {
        // The slot array built here is consumed by the private constructor, which unpacks it into
        // the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private BatteryWarmupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the superclass parameter order, not slot order. Slot 0, the root, is
        // passed in here, and top_bar is cast as a plain ConstraintLayout rather than bound as an
        // include. The warm-up status (standby icon and text, the turning icon while warming) is
        // in the switch's box; the top bar's back arrow and title stay the base activity's.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[27],
                (ConstraintLayout) bindings[14],
                (ConstraintLayout) bindings[13],
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[23],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[18],
                (ImageView) bindings[7],
                (ImageView) bindings[2],
                (ImageView) bindings[9],
                (ImageView) bindings[8],
                (ImageView) bindings[10],
                (RecyclerView) bindings[26],
                (SimpleSlideSeekBar) bindings[20],
                (SimpleSlideSeekBar) bindings[15],
                (SwipeRefreshLayout) bindings[0],
                (ConstraintLayout) bindings[1],
                (TextView) bindings[12],
                (TextView) bindings[6],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[11],
                (TextView) bindings[28],
                (TextView) bindings[25],
                (View) bindings[5], (ImageView) bindings[29]
        );
        this.mDirtyFlags = -1L;
        // swipeRefreshLayout is the superclass field filled from slot 0, the root. Its tag is
        // therefore cleared here, and no separate root-layout field is kept.
        this.swipeRefreshLayout.setTag(null);
        // Tags the root view with this binding, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag value used. Any non-zero value means a rebind is pending, and
            // requestRebind schedules one.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this binding accepts. A value that is not a
        // BatteryWarmupViewModel throws ClassCastException, and other ids return false.
        if (1 == variableId) {
            setModel((BatteryWarmupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(BatteryWarmupViewModel Model) {
        // Only stores the model. Nothing is marked dirty, so this call does not refresh any view.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flags. After this, hasPendingBindings returns false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }
}
