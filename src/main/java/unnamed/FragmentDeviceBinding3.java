/*
 * Binds a DeviceViewModel to a gateway device layout of 38 mapped views plus an included
 * time-picker layout, updating only the views whose inputs changed. Change handlers and setModel
 * set bits in dirtyFlags under the instance lock: 1 gateway index, 2 time range model, 4 included
 * layout, 8 history, 16 model variable, 32 full invalidation. executeBindings takes and clears
 * those bits, re-registers the LiveData sources in slots 0, 1 and 3, and applies text and
 * visibility only for the bits that were set. Every pass ends by running the included layout's
 * pending bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.view.widget.webview.X5WebView;
import com.valroto.foxcloud.ui.viewModel.fragment.DeviceViewModel;

import net.cachapa.expandablelayout.ExpandableLayout;
import androidx.lifecycle.MutableLiveData;

public class FragmentDeviceBinding3 extends DeviceGatewayFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout layoutContent;
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout clHistoryContainer;
    private final ConstraintLayout clTimeRange;
    private final TextView tvDeviceIndex;
    /**
     * Pending-change bitmask, read and written only inside synchronized(this).
     */
    private long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(38);
        sIncludes = includedLayouts;
        // Declares one include, include_radio_group_time_picker, placed under view index 6 and
        // stored at bindings index 8.
        includedLayouts.setIncludes(6, new String[]{"include_radio_group_time_picker"}, new int[]{8}, new int[]{R.layout.include_radio_group_time_picker});
        // Maps layout ids to binding indices 9 to 37 for views that carry ids but no expressions;
        // the constructor casts those slots to the view types it passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 9);
        sViewsWithIds.put(R.id.nsv_container, 10);
        sViewsWithIds.put(R.id.rv_device, 11);
        sViewsWithIds.put(R.id.tv_update_time, 12);
        sViewsWithIds.put(R.id.cl_rail, 13);
        sViewsWithIds.put(R.id.cl_rail_power, 14);
        sViewsWithIds.put(R.id.cl_power, 15);
        sViewsWithIds.put(R.id.tv_device_power_title, 16);
        sViewsWithIds.put(R.id.tv_device_power, 17);
        sViewsWithIds.put(R.id.tv_device_power_unit, 18);
        sViewsWithIds.put(R.id.cl_signal, 19);
        sViewsWithIds.put(R.id.tv_signal_strength_title, 20);
        sViewsWithIds.put(R.id.iv_rail_signal_strength, 21);
        sViewsWithIds.put(R.id.cl_limit_power, 22);
        sViewsWithIds.put(R.id.tv_limit_power_title, 23);
        sViewsWithIds.put(R.id.tv_limit_power, 24);
        sViewsWithIds.put(R.id.tv_limit_power_unit, 25);
        sViewsWithIds.put(R.id.cl_meter_info, 26);
        sViewsWithIds.put(R.id.tv_meter_info, 27);
        sViewsWithIds.put(R.id.cl_settings, 28);
        sViewsWithIds.put(R.id.tv_settings, 29);
        sViewsWithIds.put(R.id.ll_time_summary, 30);
        sViewsWithIds.put(R.id.ll_chart_title, 31);
        sViewsWithIds.put(R.id.tv_chart_title, 32);
        sViewsWithIds.put(R.id.iv_chart_title, 33);
        sViewsWithIds.put(R.id.el_time_picker, 34);
        sViewsWithIds.put(R.id.web_chart, 35);
        sViewsWithIds.put(R.id.iv_no_data, 36);
        sViewsWithIds.put(R.id.iv_chart_screen, 37);
    }

    public FragmentDeviceBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a 38-slot array: tagged views in slots 0 to 7, the
        // included binding in slot 8 and the id-mapped views in 9 to 37.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        TimeIncreaseReduceModel timeIncreaseReduceModel;
        long dirtyFlags_;
        int visibility;
        int visibility_;
        // Snapshot and clear the flags under the lock, so a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags_ = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DeviceViewModel deviceViewModel = this.model;
        String lValue = null;
        String gValue = null;
        // Mask 59 is every input bit except 4; a change only to the included layout skips all view
        // work here and just reaches executeBindingsOn below.
        if ((59 & dirtyFlags_) != 0) {
            if ((49 & dirtyFlags_) != 0) {
                LiveData<Integer> mValue = deviceViewModel != null ? deviceViewModel.gatewayIndex : null;
                // Re-registering on each pass points slot 0 at the current model's LiveData; its
                // changes come back through onFieldChange as local field 0.
                updateLiveDataRegistration(0, mValue);
                // Shown one-based: index 0 displays "1", and a null model or null value unboxes to
                // 0 and also shows "1".
                int val = 1 + ViewDataBinding.safeUnbox(mValue != null ? mValue.getValue() : null);
                lValue = String.valueOf(val);
            }
            if ((50 & dirtyFlags_) != 0) {
                LiveData<TimeIncreaseReduceModel> mValue2 = deviceViewModel != null ? deviceViewModel.timeIncreaseReduce6 : null;
                updateLiveDataRegistration(1, mValue2);
                timeIncreaseReduceModel = mValue2 != null ? mValue2.getValue() : null;
            } else {
                timeIncreaseReduceModel = null;
            }
            // gatewayCount is a plain int, not LiveData, so it refreshes only when the model is
            // set or everything is invalidated (mask 48). Example: count 1 gives text "1" and
            // hides imageThird, imageFourth and layoutContent; count 3 shows them.
            if ((48 & dirtyFlags_) != 0) {
                int gatewayCount = deviceViewModel != null ? deviceViewModel.gatewayCount : 0;
                String valueOf = String.valueOf(gatewayCount);
                boolean hasMultipleGateways = gatewayCount > 1;
                gValue = valueOf;
                dirtyFlags_ |= hasMultipleGateways ? 256L : 512L;
                // With a single gateway these views stay laid out but invisible (View.INVISIBLE)
                visibility = hasMultipleGateways ? View.VISIBLE : View.INVISIBLE;
            } else {
                visibility = View.VISIBLE;
            }
            // Mask 56 covers history bit 8; a null history model counts as not displayed, leaving
            // the container visible.
            if ((56 & dirtyFlags_) != 0) {
                LiveData<PlantHistoryModel> mValue3 = deviceViewModel != null ? deviceViewModel.gatewayHistory : null;
                updateLiveDataRegistration(3, mValue3);
                PlantHistoryModel plantHistoryModel = mValue3 != null ? mValue3.getValue() : null;
                boolean isDisplay = plantHistoryModel != null ? plantHistoryModel.isDisplay() : false;
                dirtyFlags_ |= isDisplay ? 128L : 64L;
                // Displayed history hides the container entirely (GONE); otherwise it is
                // visible.
                visibility_ = isDisplay ? View.GONE : View.VISIBLE;
            } else {
                visibility_ = View.VISIBLE;
            }
        } else {
            timeIncreaseReduceModel = null;
            gValue = null;
            visibility = View.VISIBLE;
            visibility_ = View.VISIBLE;
        }
        // Each guard repeats the mask used to compute its value, so a view is written only when
        // that value was computed in this pass.
        if ((50 & dirtyFlags_) != 0) {
            this.includedLayout.setModel(timeIncreaseReduceModel);
        }
        if ((48 & dirtyFlags_) != 0) {
            this.imageThird.setVisibility(visibility);
            this.imageFourth.setVisibility(visibility);
            this.layoutContent.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.textSecond, gValue);
        }
        if ((49 & dirtyFlags_) != 0) {
            TextViewBindingAdapter.setText(this.tvDeviceIndex, lValue);
        }
        if ((56 & dirtyFlags_) != 0) {
            this.clHistoryContainer.setVisibility(visibility_);
        }
        // Runs regardless of flags, so pending changes in the included time picker are flushed
        // together with this layout.
        ViewDataBinding.executeBindingsOn(this.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own pending bits answer first; otherwise the result depends on whether the included
            // layout still has work.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 32, which every mask in executeBindings contains, so the
            // next pass recomputes all views.
            this.dirtyFlags = 32L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 gateway index, 1 time range, 2 included layout,
        // 3 history; unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeModelMCurrentGatewayDeviceIndex((MutableLiveData) object, fieldId);
            case 1:
                return onChangeModelMGatewayTimeIncreaseReduce((MutableLiveData) object, fieldId);
            case 2:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) object, fieldId);
            case 3:
                return onChangeModelMGatewayHistoryModel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModelMCurrentGatewayDeviceIndex(MutableLiveData<Integer> model, int fieldId) {
        // Only field id 0, the whole-value change, marks bit 1 and returns true so a rebind is
        // scheduled; other field ids are ignored, and the handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMGatewayTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding includeTimepicker, int fieldId) {
        // Marks bit 4, which no mask in executeBindings tests; it only makes hasPendingBindings
        // true and triggers a pass that ends in executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMGatewayHistoryModel(MutableLiveData<PlantHistoryModel> model, int fieldId) {
        // Marks bit 8, which mask 56 picks up to recompute the history container's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so the included layout's LiveData observers follow the same lifecycle as this
        // binding's.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(DeviceViewModel model) {
        // Assigned before the flag is raised, so the pass triggered by requestRebind reads the new
        // model; bit 16 falls inside every mask and refreshes all views.
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id leaves state untouched and returns false.
        if (1 == variableId) {
            setModel((DeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private FragmentDeviceBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, matching slots 0 to 3 handled in onFieldChange, along
        // with views from the bindings array cast to their layout types.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[22], (ConstraintLayout) bindings[26], (ConstraintLayout) bindings[15], (LinearLayout) bindings[13], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[28], (ConstraintLayout) bindings[19], (ExpandableLayout) bindings[34], (IncludeTimePickerBinding) bindings[8], (ImageView) bindings[37], (ImageView) bindings[33], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[36], (ImageView) bindings[21], (LinearLayout) bindings[31], (ConstraintLayout) bindings[30], (NestedScrollView) bindings[10], (RecyclerView) bindings[11], (SwipeRefreshLayout) bindings[9], (TextView) bindings[32], (TextView) bindings[5], (TextView) bindings[17], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[24], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[27], (TextView) bindings[29], (TextView) bindings[20], (TextView) bindings[12], (X5WebView) bindings[35]);
        // Marks everything dirty for now; invalidateAll below replaces this with bit 32 and
        // requests the first bind.
        this.dirtyFlags = -1L;
        setContainedBinding(this.includedLayout);
        // Clearing tags removes the binding markers that mapBindings used to locate these views.
        this.imageThird.setTag(null);
        this.imageFourth.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutContent = (LinearLayout) bindings[3];
        this.layoutContent.setTag(null);
        this.tvDeviceIndex = (TextView) bindings[4];
        this.tvDeviceIndex.setTag(null);
        this.clTimeRange = (ConstraintLayout) bindings[6];
        this.clTimeRange.setTag(null);
        this.clHistoryContainer = (ConstraintLayout) bindings[7];
        this.clHistoryContainer.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
