/*
 * Binds the views of an inverter detail screen to an OverviewInverterDetailViewModel. A static
 * table maps view ids to slots in a 47-entry bindings array, and the constructor reads typed views
 * out of those slots. One long bit mask carries all changes: setModel, invalidateAll and the
 * onChange handlers set bits under the object's lock. executeBindings then takes and clears the
 * mask and reruns only the groups whose bits are set. The history LiveData decides whether
 * chartDisplayLayout is shown, the device LiveData fills timeText, and the timeIncreaseReduce
 * value goes to the included title bar binding, which also receives lifecycle, invalidation and
 * pending-binding calls.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.ui.viewModel.main.device.OverviewInverterDetailViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Concrete binding for the abstract OverviewInverterDetailBinding; the superclass owns the view
 * fields and mModel, and this class only adds the three layout fields plus the dirty-flag logic.
 */
public class OverviewInverterDetailBinding2 extends OverviewInverterDetailBinding {

    /**
     * Describes which slot holds an included layout, so mapBindings can create a child binding
     * there instead of a plain view.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 to 3 are absent because those
     * views are found by their layout tags rather than by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout containerLayout;
    @NonNull
    private final ConstraintLayout headerLayout;
    /**
     * Shown or hidden in executeBindings depending on whether the history data can be displayed.
     */
    @NonNull
    private final ConstraintLayout chartDisplayLayout;
    // 全局脏标志，记录值是否有改变
    private long mDirtyFlags = -1L;

    static {
        // 自定义 include 的布局及数量
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        // The layout held in slot 2 (headerLayout) includes one time picker layout, whose binding
        // is stored in slot 5; the cast in the constructor relies on this pairing.
        sIncludes.setIncludes(2, new String[]{"include_radio_group_time_picker"}, new int[]{5}, new int[]{com.valroto.foxapp.two.R.layout.include_radio_group_time_picker});
        // 带 id 的控件对应 bindings 数组中的下标
        sViewsWithIds = new SparseIntArray();
        // Each index here must match the index the constructor casts for that view; moving an
        // entry without changing both places hands the superclass a view of the wrong type.
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.top_bar, 4);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.swipeLayout, 6);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.nsv_container, 7);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_status, 8);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_device_image, 9);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_integrated, 10);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_integrated_point, 11);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_integrated_line, 12);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_integrated_line, 13);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_name_sn, 14);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_name, 15);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sn, 16);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_sn_right, 17);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_power, 18);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_device_power_progress, 19);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power, 20);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power_unit, 21);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_power_title, 22);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_today_yield, 23);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield_title, 24);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield, 25);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_today_yield_unit, 26);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_total_yield, 27);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield_title, 28);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield, 29);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_total_yield_unit, 30);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sn_title, 31);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_device_sn, 32);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_copy_sn, 33);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_more, 34);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.cl_settings, 35);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_detail_parameters, 36);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.view_divider, 37);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_settings, 38);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_time_summary, 39);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.ll_chart_title, 40);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.tv_chart_title, 41);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_title, 42);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.el_time_picker, 43);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.web_chart, 44);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_no_data, 45);
        sViewsWithIds.put(com.valroto.foxapp.two.R.id.iv_chart_screen, 46);
    }

    /**
     * Public entry point: mapBindings walks the root view once and fills a 47-slot array, one slot
     * per tagged, included or id-bearing view, which the private constructor then unpacks.
     */
    public OverviewInverterDetailBinding2(DataBindingComponent loginRegisterViewModelbindingComponent, @NonNull View root) {
        this(loginRegisterViewModelbindingComponent, root, ViewDataBinding.mapBindings(loginRegisterViewModelbindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    private OverviewInverterDetailBinding2(DataBindingComponent loginRegisterViewModelbindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 is the number of observable slots this binding tracks, matching field ids 0 to 3
        // in onFieldChange. Slot 4 holds a raw view that is wrapped with IncludeBinding.bind, or
        // passed as null when the view is missing.
        super(loginRegisterViewModelbindingComponent, root, 4
                , (com.valroto.foxcloud.ui.view.widget.progress.CirclePvPowerProgressView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
                , (net.cachapa.expandablelayout.ExpandableLayout) bindings[43]
                , (IncludeTimePickerBinding) bindings[5]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[40]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (bindings[4] != null) ? IncludeBinding.bind((View) bindings[4]) : null
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[37]
                , (com.valroto.foxcloud.ui.view.widget.webview.X5WebView) bindings[44]
        );
        // Registers the included title bar as a child of this binding, which the overrides below
        // rely on when they forward calls to it.
        this.setContainedBinding(this.includedTitleBar);
        // The root, header and chart layouts carry binding tags in the inflated layout. Clearing
        // those tags frees the views for other uses once they are captured.
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.chartDisplayLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.chartDisplayLayout.setTag(null);
        // timeText is slot 1, the only TextView with a binding expression; its tag is cleared for
        // the same reason.
        this.timeText.setTag(null);
        // 设置根标签
        setRootTag(root);
        // 标记全部需要重新绑定
        invalidateAll();
    }

    /**
     * The included binding keeps its own lifecycle owner, so without this forwarding its LiveData
     * observers would never become active.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // 为 include 标签设置 lifecycleOwner
        includedTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Variable id 1 is the model. Any other id returns false, so the caller knows this layout does
     * not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean status = true;
        if (1 == variableId) {
            setModel((OverviewInverterDetailViewModel) variable);
        } else {
            status = false;
        }
        return status;
    }

    /**
     * Dirty bits: 1 is history, 2 is the time picker include, 4 is device, 8 is
     * timeIncreaseReduce, 16 is setModel and 32 is invalidateAll. Bits 16 and 32 appear in every
     * mask below, so a new model or a full invalidation refreshes all groups.
     */
    @Override
    protected void executeBindings() {
        String dataUpdateTime = null;
        TimeIncreaseReduceModel timeIncreaseReduceModel = null;
        long dirtyFlags;
        // Takes and clears the mask under the lock, so a change that arrives while binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OverviewInverterDetailViewModel model = this.mModel;
        // 更新图表显示
        PlantHistoryModel plantHistoryModel = null;
        boolean modelRequestSuccess = false;
        // 61 is the union 1|4|8|16|32, so this block is skipped when only the time picker bit (2)
        // is set.
        if ((dirtyFlags & 61) != 0) {
            // 49 is 1|16|32: history changed, model replaced, or full invalidation.
            if ((dirtyFlags & 49) != 0) {
                LiveData<PlantHistoryModel> modelHistory = null;
                if (model != null) {
                    modelHistory = model.history;
                }
                // Observes the history LiveData in slot 0, or drops the old observation when the
                // model or its history is null; later changes then come back through
                // onChangeModelHistory.
                updateLiveDataRegistration(0, modelHistory);
                plantHistoryModel = modelHistory != null ? modelHistory.getValue() : null;
                // A null history value counts as not displayable, so the chart placeholder stays
                // visible until data with isDisplay() true arrives.
                modelRequestSuccess = plantHistoryModel != null && plantHistoryModel.isDisplay();
                if ((dirtyFlags & 49) != 0) {
                    // Stores the branch taken (128 for true, 64 for false) in the local copy of
                    // the flags only; the shared mask is not touched.
                    dirtyFlags |= modelRequestSuccess ? 128L : 64L;
                }
            }
            // 数据更新时间
            if ((dirtyFlags & 52) != 0) {
                LiveData<DeviceDetailModel.Device> modelDevice = null;
                if (model != null) {
                    modelDevice = model.device;
                }
                // Slot 2 matches case 2 in onFieldChange.
                updateLiveDataRegistration(2, modelDevice);
                DeviceDetailModel.Device deviceModel = null;
                if (modelDevice != null) {
                    deviceModel = modelDevice.getValue();
                }
                if (deviceModel != null) {
                    dataUpdateTime = deviceModel.getDataUpdateTime();
                }
            }
            // 56 is 8|16|32; slot 3 is observed so that later value changes set bit 8.
            if ((dirtyFlags & 56) != 0) {
                LiveData<TimeIncreaseReduceModel> modelTimeIncreaseReduce = null;
                if (model != null) {
                    modelTimeIncreaseReduce = model.timeIncreaseReduce;
                }
                updateLiveDataRegistration(3, modelTimeIncreaseReduce);
                if (modelTimeIncreaseReduce != null) {
                    timeIncreaseReduceModel = modelTimeIncreaseReduce.getValue();
                }
            }
        }
        // 绑定 timeIncreaseReduce
        if ((dirtyFlags & 56) != 0) {
            // A null value is passed through when the model or its LiveData is missing.
            this.includedTitleBar.setModel(timeIncreaseReduceModel);
        }
        // 图表数据可展示时隐藏该布局
        if ((dirtyFlags & 49) != 0) {
            // For example, a history value whose isDisplay() returns true makes
            // modelRequestSuccess true and the layout GONE; null history makes it VISIBLE.
            this.chartDisplayLayout.setVisibility(modelRequestSuccess ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 52) != 0) {
            TextViewBindingAdapter.setText(this.timeText, dataUpdateTime);
        }
        // Runs the included binding's pending work in the same pass, so the title bar model set
        // just above is applied right away.
        executeBindingsOn(this.includedTitleBar);
    }

    /**
     * Assigns 32 rather than OR-ing it in, which discards any other pending bits; this is harmless
     * because every mask in executeBindings includes bit 32.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        // 此处也需要为所有 include 标签调用 invalidate 方法
        includedTitleBar.invalidateAll();
        // 请求重新绑定 更新
        requestRebind();
    }

    /**
     * Reports pending work if this mask or the included binding has any, so callers waiting for a
     * clean state also wait for the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // hasPendingBindings 需要调用 include 标签的同名方法
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * 用于判断是否需要更新
     *
     * @param localizedFieldId : 对应 localized field 的索引
     * @param localizedFields  : 含有需要判断是否改变值 的 Observable 类型 对象
     * @param idx              : 发生改变的属性 id，0 表示全部
     */
    @Override
    protected boolean onFieldChange(int localizedFieldId, Object localizedFields, int idx) {
        // localizedFieldId is the slot passed to updateLiveDataRegistration. A return value of
        // true asks the framework to schedule a rebind.
        switch (localizedFieldId) {
            case 0:
                // 判断是否更新
                return onChangeModelHistory((MutableLiveData<PlantHistoryModel>) localizedFields, idx);
            case 1:
                return onChangeIncludeTimepicker((IncludeTimePickerBinding) localizedFields, idx);
            case 2:
                return onChangeModelDevice((MutableLiveData<DeviceDetailModel.Device>) localizedFields, idx);
            case 3:
                return onChangeModelTimeIncreaseReduce((MutableLiveData<TimeIncreaseReduceModel>) localizedFields, idx);
        }
        // Unknown slots report no change, so nothing is rebound for them.
        return false;
    }

    @Override
    public void setModel(@Nullable OverviewInverterDetailViewModel model) {
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    private boolean onChangeIncludeTimepicker(IncludeTimePickerBinding localizedFields, int idx) {
        // idx 0 means the whole included binding changed. Any other property id is ignored and
        // returns false.
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHistory(MutableLiveData<PlantHistoryModel> localizedFields, int idx) {
        // Only a whole-value change (idx 0) of the history LiveData is tracked; it sets bit 1,
        // which falls under masks 61 and 49.
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDevice(MutableLiveData<DeviceDetailModel.Device> localizedFields, int idx) {
        // Sets bit 4, which reruns only the update-time group (mask 52).
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTimeIncreaseReduce(MutableLiveData<TimeIncreaseReduceModel> localizedFields, int idx) {
        // Sets bit 8, which reruns the title bar model group (mask 56).
        if (idx == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

}
