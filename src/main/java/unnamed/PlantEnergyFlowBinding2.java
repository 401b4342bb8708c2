/*
 * Binds a PlantViewModel to an energy-flow screen for industrial plants. Ten LiveData values on
 * the model drive the weather texts, a day or night palette, status and work-mode colors, carbon
 * figures, inverter and solar node visibility, and the power, yield and flow-line values. A
 * LiveData change reaches onFieldChange, which sets that value's bit in mDirtyFlags, and the base
 * class then schedules executeBindings. That method snapshots and clears the flags under the
 * object lock, recomputes only the groups whose bits are set and writes the results into the
 * views. setModel and invalidateAll set bits that every group mask includes, so either one
 * recomputes and re-registers everything on the next pass.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.RealtimeWeatherModel;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.plant.PlantEnergyFlowInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantFlowTypeModel;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
/**
 * Inherits the view fields (clHead, lineFlowGrid, tvPlantStatus and the rest) and the model field
 * from FragmentPlantIndustryFlowBinding, whose constructor receives those views in a fixed order
 * from the private constructor below.
 */
public class PlantEnergyFlowBinding2 extends FragmentPlantIndustryFlowBinding {
    /**
     * No included layouts are mapped, so mapBindings fills only the slots of views in this layout
     * itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array for views found by id rather than by a
     * binding tag; it is filled once in the static block and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Bits 0x1..0x200 follow the model's observed fields, 0x400 the model itself, 0x800 a full rebind
    private long mDirtyFlags = -1;
    /**
     * Second word of dirty bits. The branch bits in executeBindings fill all 64 bits of the first
     * word, up to Long.MIN_VALUE, so the rest go into this word's local copy. Apart from the
     * constructor's invalidateAll, only executeBindings writes the field, and only to clear it.
     * hasPendingBindings still reports work if it is nonzero.
     */
    private long mDirtyFlags2 = -1;

    static {
        // Slot numbers here must match the indexes cast in the private constructor. For example,
        // R.id.cl_energy_flow goes to slot 60, which the constructor casts to ConstraintLayout as
        // its second view argument. Slots 59 to 93 come from this table; lower slots do not.
        sViewsWithIds.put(R.id.nsv_conotainer, 59);
        sViewsWithIds.put(R.id.cl_energy_flow, 60);
        sViewsWithIds.put(R.id.iv_green_tree_touch_area, 61);
        sViewsWithIds.put(R.id.cl_green_tree_bubble_1, 62);
        sViewsWithIds.put(R.id.iv_green_tree_bubble_1, 63);
        sViewsWithIds.put(R.id.tv_green_tree_bubble_1, 64);
        sViewsWithIds.put(R.id.iv_green_tree_bubble_2, 65);
        sViewsWithIds.put(R.id.cl_load_prompt, 66);
        sViewsWithIds.put(R.id.cl_grid_prompt, 67);
        sViewsWithIds.put(R.id.iv_plant_weather, 68);
        sViewsWithIds.put(R.id.tv_sunrise, 69);
        sViewsWithIds.put(R.id.tv_sunset, 70);
        sViewsWithIds.put(R.id.cl_flow_info, 71);
        sViewsWithIds.put(R.id.ll_one_info, 72);
        sViewsWithIds.put(R.id.ll_one, 73);
        sViewsWithIds.put(R.id.tv_one_pre_unit, 74);
        sViewsWithIds.put(R.id.tv_one_value, 75);
        sViewsWithIds.put(R.id.tv_one_unit, 76);
        sViewsWithIds.put(R.id.tv_one_type, 77);
        sViewsWithIds.put(R.id.ll_two, 78);
        sViewsWithIds.put(R.id.tv_two_pre_unit, 79);
        sViewsWithIds.put(R.id.tv_two_value, 80);
        sViewsWithIds.put(R.id.tv_two_unit, 81);
        sViewsWithIds.put(R.id.tv_two_type, 82);
        sViewsWithIds.put(R.id.ll_three, 83);
        sViewsWithIds.put(R.id.tv_three_pre_unit, 84);
        sViewsWithIds.put(R.id.tv_three_value, 85);
        sViewsWithIds.put(R.id.tv_three_unit, 86);
        sViewsWithIds.put(R.id.tv_three_type, 87);
        sViewsWithIds.put(R.id.cl_four_info, 88);
        sViewsWithIds.put(R.id.ll_self_sufficiency, 89);
        sViewsWithIds.put(R.id.ll_today_pv_yield, 90);
        sViewsWithIds.put(R.id.ll_self_consumption, 91);
        sViewsWithIds.put(R.id.ll_total_revenue, 92);
        sViewsWithIds.put(R.id.tv_tv_total_revenue_title, 93);
    }

    /**
     * Views bound by this class that the superclass does not expose. Each one is taken from its
     * slot in the constructor and written only in executeBindings.
     */
    private final ImageView mPromptIcon;
    private final ConstraintLayout mLoadLayout;
    private final ConstraintLayout mGridLayout;
    private final ConstraintLayout mSolarLayout;
    private final ConstraintLayout mWeatherLayout;
    private final ImageView mArrowIcon;
    private final TextView mPvYieldUnitText;
    private final TextView mRevenueUnitText;

    /**
     * Walks the inflated view tree once and collects the views into an array indexed by slot,
     * using binding tags and sViewsWithIds. The size of 94 must cover the highest slot used, which
     * is 93.
     */
    public PlantEnergyFlowBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 94, sIncludes, sViewsWithIds));
    }

    /**
     * The 10 passed to the superclass is the number of LiveData slots this binding observes,
     * matching local field ids 0 to 9 in onFieldChange. The long cast list must stay in the
     * parameter order that the superclass constructor declares.
     */
    private PlantEnergyFlowBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
                , (android.view.View) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[71]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[88]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[67]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[63]
                , (android.widget.ImageView) bindings[65]
                , (android.view.View) bindings[61]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[68]
                , (android.widget.ImageView) bindings[15]
                , (com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView) bindings[12]
                , (com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView) bindings[14]
                , (com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView) bindings[16]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[73]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[72]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[91]
                , (android.widget.LinearLayout) bindings[89]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[83]
                , (android.widget.LinearLayout) bindings[90]
                , (android.widget.LinearLayout) bindings[92]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[78]
                , (androidx.core.widget.NestedScrollView) bindings[59]
                , (com.valroto.foxcloud.ui.view.widget.webview.NoScrollSwipeRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[74]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[55]
                , (android.widget.TextView) bindings[50]
                , (android.widget.TextView) bindings[69]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[70]
                , (android.widget.TextView) bindings[46]
                , (android.widget.TextView) bindings[84]
                , (android.widget.TextView) bindings[87]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[85]
                , (android.widget.TextView) bindings[52]
                , (android.widget.TextView) bindings[58]
                , (android.widget.TextView) bindings[93]
                , (android.widget.TextView) bindings[79]
                , (android.widget.TextView) bindings[82]
                , (android.widget.TextView) bindings[81]
                , (android.widget.TextView) bindings[80]
                , (android.view.View) bindings[31]
                , (android.view.View) bindings[24]
                , (android.view.View) bindings[37]
        );
        // Clearing each tag removes the binding marker that mapBindings used to find the view,
        // which leaves the tag free for other code.
        this.viewFlowBackground.setTag(null);
        this.clHead.setTag(null);
        this.clSelfConsumption.setTag(null);
        this.clSelfSufficiency.setTag(null);
        this.clPvYield.setTag(null);
        this.clRevenue.setTag(null);
        this.ivGridPoint.setTag(null);
        this.ivSolarPoint.setTag(null);
        this.ivGreenTree.setTag(null);
        this.ivGridPath.setTag(null);
        this.ivHome.setTag(null);
        this.ivInverterOne.setTag(null);
        this.ivInverterTwo.setTag(null);
        this.ivInverterThree.setTag(null);
        this.ivLoadPoint.setTag(null);
        this.ivLoadPath.setTag(null);
        this.ivLoadDistinguish.setTag(null);
        this.ivParallelOne.setTag(null);
        this.ivParallelTwo.setTag(null);
        this.ivSolarPath.setTag(null);
        this.lineFlowGrid.setTag(null);
        this.lineFlowLoad.setTag(null);
        this.lineFlowSolar.setTag(null);
        this.llQuickSetting.setTag(null);
        // Slot 22 is not passed to the superclass, so it is kept here. Its visibility later
        // follows the three-inverter case.
        this.mPromptIcon = (ImageView) bindings[22];
        this.mPromptIcon.setTag(null);
        this.mLoadLayout = (ConstraintLayout) bindings[23];
        this.mLoadLayout.setTag(null);
        this.mGridLayout = (ConstraintLayout) bindings[30];
        this.mGridLayout.setTag(null);
        this.mSolarLayout = (ConstraintLayout) bindings[36];
        this.mSolarLayout.setTag(null);
        this.mWeatherLayout = (ConstraintLayout) bindings[42];
        this.mWeatherLayout.setTag(null);
        this.mArrowIcon = (ImageView) bindings[48];
        this.mArrowIcon.setTag(null);
        this.mPvYieldUnitText = (TextView) bindings[53];
        this.mPvYieldUnitText.setTag(null);
        this.mRevenueUnitText = (TextView) bindings[57];
        this.mRevenueUnitText.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvCarbonUnit.setTag(null);
        this.tvCarbonValue.setTag(null);
        this.tvGridTitle.setTag(null);
        this.tvGridValue.setTag(null);
        this.tvGridUnit.setTag(null);
        this.tvLoadTitle.setTag(null);
        this.tvLoadValue.setTag(null);
        this.tvLoadUnit.setTag(null);
        this.tvWorkMode.setTag(null);
        this.tvGridStatus.setTag(null);
        this.tvPlantStatus.setTag(null);
        this.tvLastUpdate.setTag(null);
        this.tvTemperature.setTag(null);
        this.tvWeatherLabel.setTag(null);
        this.tvSolarValue.setTag(null);
        this.tvSolarTitle.setTag(null);
        this.tvSolarUnit.setTag(null);
        this.tvSelfConsumption.setTag(null);
        this.tvSelfSufficiency.setTag(null);
        this.tvSunriseTime.setTag(null);
        this.tvSunsetTime.setTag(null);
        this.tvPvYield.setTag(null);
        this.tvRevenue.setTag(null);
        this.viewGridBackground.setTag(null);
        this.viewLoadBackground.setTag(null);
        this.viewSolarBackground.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind. Until executeBindings runs, the views show whatever the
        // layout declares.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x800 is part of every group mask in executeBindings, because each mask is
                // 0xc00 combined with that group's bit. The next pass therefore recomputes every
                // group. Bits already pending in either word are overwritten, not merged.
                mDirtyFlags = 0x800L;
                mDirtyFlags2 = 0x0L;
        }
        // Leaves the actual call to executeBindings to the base class's scheduling instead of
        // binding on the caller's stack.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either word is nonzero. The reads take the same lock that every
        // writer uses.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A LiveData listener calls back with field id 0 when the value changes, and only that id sets
     * bit 0x1. Returning true lets the base class schedule a rebind; any other id returns false
     * and leaves the flags untouched.
     */
    private boolean onChangeModelMPlantRealtimeWeather(MutableLiveData<RealtimeWeatherModel> m_PlantRealtimeWeather, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for slot 8. Like every handler here, it sets 1 shifted left by its slot number, here
     * 0x100, which executeBindings tests through the 0xd00 mask.
     */
    private boolean onChangeModelMPlantWorkModeModel(MutableLiveData<String> m_PlantWorkModeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1. Bit 0x2 drives the whole day or night palette, so one change here recolors and
     * re-icons many views at once.
     */
    private boolean onChangeModelMPlantEnergyFlowIsDayTime(MutableLiveData<Boolean> m_PlantEnergyFlowIsDayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2. The observed value is a color resource id, and it is resolved to a color only in
     * executeBindings.
     */
    private boolean onChangeModelMPlantEnergyFlowPlantStatusTextBackground(MutableLiveData<Integer> m_PlantEnergyFlowPlantStatusTextBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, the resource id for the plant status text color. Bit 0x8 rewrites only that text
     * color.
     */
    private boolean onChangeModelMPlantEnergyFlowPlantStatusTextColor(MutableLiveData<Integer> m_PlantEnergyFlowPlantStatusTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, the resource id for the work-mode background. Bit 0x10 reruns only that background.
     */
    private boolean onChangeModelMPlantEnergyFlowPlantWorkModeTextBackground(MutableLiveData<Integer> m_PlantEnergyFlowPlantWorkModeTextBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, the resource id for the work-mode text color. It is applied independently of the
     * work-mode text itself.
     */
    private boolean onChangeModelMPlantEnergyFlowPlantWorkModeTextColor(MutableLiveData<Integer> m_PlantEnergyFlowPlantWorkModeTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6. Bit 0x40 reruns only the carbon unit and value texts.
     */
    private boolean onChangeModelMCarbonInfoModel(MutableLiveData<CarbonInfoModel> m_CarbonInfoModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7. Bit 0x80 reruns the visibility of the inverters, the parallel icons and the solar
     * node.
     */
    private boolean onChangeModelMCurrentPlantDetail(MutableLiveData<PlantFlowTypeModel> m_CurrentPlantDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9. Bit 0x200 reruns the largest group: power values, flow lines, yields, the
     * quick-setting row and the plant status text.
     */
    private boolean onChangeModelMPlantEnergyFlowInfo(MutableLiveData<PlantEnergyFlowInfoModel> m_PlantEnergyFlowInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by slot. Each local field id is the number passed to
        // updateLiveDataRegistration for that LiveData, and each handler sets bit 1 << id. An
        // additional observed value therefore needs a case here, a handler and a registration, all
        // using the same id. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMPlantRealtimeWeather((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelMPlantEnergyFlowIsDayTime((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeModelMPlantEnergyFlowPlantStatusTextBackground((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeModelMPlantEnergyFlowPlantStatusTextColor((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeModelMPlantEnergyFlowPlantWorkModeTextBackground((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeModelMPlantEnergyFlowPlantWorkModeTextColor((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeModelMCarbonInfoModel((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeModelMCurrentPlantDetail((MutableLiveData) object, fieldId);
            case 8 :
                return onChangeModelMPlantWorkModeModel((MutableLiveData) object, fieldId);
            case 9 :
                return onChangeModelMPlantEnergyFlowInfo((MutableLiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public void setModel(PlantViewModel Model) {
        // Sets bit 0x400, which every group mask includes, so the next pass reads every LiveData
        // from the new model and re-registers each slot against it. A null model passes null to
        // every registration.
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding under id 1, the same id that setVariable accepts for
        // the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts. Any other id returns false so the caller
        // knows nothing was set, and a value of the wrong type fails at the cast.
        if (1 == variableId) {
            setModel((PlantViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Copies and clears both words in one locked step. A LiveData change that arrives while
        // the views are being updated therefore sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags2 = mDirtyFlags2;
            mDirtyFlags2 = 0;
        }
        // Read once, so the whole pass uses one model even if setModel runs meanwhile.
        PlantViewModel model = this.model;
        // Stays null. It becomes the status text only when the energy-flow group is not dirty, and
        // in that case the status view is not written.
        String noStatusText = null;
        PlantEnergyFlowInfoModel.Status status;
        int alarmState;
        int weatherVisibility;
        String sunset;
        String sunrise;
        int statusBackgroundColor;
        int weatherLabelColor;
        int gridTitleColor;
        int arrowIcon;
        int gridFlowColor;
        int workModeBackgroundColor;
        int solarFlowColor;
        int workModeVisibility;
        PlantEnergyFlowInfoModel energyFlowInfo;
        int quickSettingVisibility;
        String lastUpdateDate;
        String revenueUnit;
        int loadDistinguishVisibility;
        String pvYieldUnit;
        String selfConsumption;
        String selfSufficiency;
        int gridNodeVisibility;
        String solarPowerUnit;
        int solarFlowVisibility;
        boolean loadFlowReverse;
        boolean gridFlowReverse;
        int gridFlowVisibility;
        int loadNodeVisibility;
        String generation;
        String income;
        String gridPowerUnit;
        String loadPowerUnit;
        String gridPowerValue;
        String solarPowerValue;
        String loadPowerValue;
        String gridStatusText;
        int loadFlowVisibility;
        int loadTitleColor;
        int solarTitleColor;
        int solarBackgroundColor;
        int selfConsumptionBackground;
        int homeIcon;
        int flowBackgroundColor;
        int pointIcon;
        int inverterOneIcon;
        int inverterOneVisibility;
        int isNormalState;
        int inverterTwoVisibility;
        int rootBackgroundColor;
        int headBackground;
        int loadPathIcon;
        int temperatureColor;
        int pvYieldBackground;
        int statusTextColor;
        int workModeTextColor;
        String carbonValue;
        int loadBackgroundColor;
        int solarPathIcon;
        int promptIcon;
        int loadFlowColor;
        int selfSufficiencyBackground;
        String temperature;
        int solarNodeVisibility;
        int gridBackgroundColor;
        int greenTreeIcon;
        int revenueBackground;
        String carbonUnit;
        String workMode;
        int gridPathIcon;
        LiveData energyFlowInfoData;
        int inverterThreeIcon;
        int state;
        int inverterTwoIcon;
        int inverterThreeVisibility;
        int parallelVisibility;
        int gridPowerVisibility;
        int loadPowerVisibility;
        int solarPowerVisibility;
        // If none of the low twelve bits is set (the ten slots, the model bit and the full-rebind
        // bit), only placeholder values are assigned below. No view is touched, because every
        // apply step is gated by a mask inside 0xfff.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Each group mask is 0xc00 plus one slot bit. A group reruns when its own LiveData
            // changes, when the model is replaced or when a full rebind is pending; here the group
            // is slot 0, the weather.
            long weatherDirty = dirtyFlags & 0xc01L;
            if (weatherDirty != 0L) {
                LiveData realtimeWeatherData;
                if (model != null) {
                    realtimeWeatherData = model.realtimeWeather;
                } else {
                    realtimeWeatherData = null;
                }
                // Registration comes before reading the value, so the binding listens to the
                // current model's LiveData. Passing null drops the slot's previous listener.
                updateLiveDataRegistration(0, realtimeWeatherData);
                RealtimeWeatherModel realtimeWeather;
                if (realtimeWeatherData != null) {
                    realtimeWeather = (RealtimeWeatherModel) realtimeWeatherData.getValue();
                } else {
                    realtimeWeather = null;
                }
                RealtimeWeatherModel.Weather weather;
                boolean display;
                // realtimeWeather is null until the LiveData holds a value. In that case display
                // is false and weather is null together, so temperature, sunrise and sunset become
                // null text.
                if (realtimeWeather != null) {
                    weather = realtimeWeather.getWeather();
                    display = realtimeWeather.isDisplay();
                } else {
                    display = false;
                    weather = null;
                }
                if (weatherDirty != 0L) {
                    if (display) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (weather != null) {
                    temperature = weather.getTemperature();
                    sunrise = weather.getSunrise();
                    sunset = weather.getSunset();
                } else {
                    temperature = null;
                    sunset = null;
                    sunrise = null;
                }
                // With no weather, or when display is false, the layout is made INVISIBLE, not
                // GONE, so it keeps its space.
                if (display) {
                    weatherVisibility = View.VISIBLE;
                } else {
                    weatherVisibility = View.INVISIBLE;
                }
            } else {
                // These defaults only satisfy Java's definite-assignment rule. The weather views
                // are written under the same 0xc01 mask, so they are not touched when this branch
                // runs.
                weatherVisibility = View.VISIBLE;
                temperature = null;
                sunset = null;
                sunrise = null;
            }
            // Slot 1 decides day or night for every color and icon computed in this block.
            long dayTimeDirty = dirtyFlags & 0xc02L;
            if (dayTimeDirty != 0L) {
                LiveData isDayTimeData;
                if (model != null) {
                    isDayTimeData = model.isDayTime;
                } else {
                    isDayTimeData = null;
                }
                updateLiveDataRegistration(1, isDayTimeData);
                // safeUnbox turns a null Boolean into false, so a LiveData with no value yet, or a
                // null model, selects the night resources.
                boolean isDayTime = ViewDataBinding.safeUnbox(isDayTimeData != null ? (Boolean) isDayTimeData.getValue() : null);
                if (dayTimeDirty != 0L) {
                    // Each branch sets one bit of a pair for every choice it makes, in both words.
                    // These branch bits live only in the local copies and are dropped when the
                    // pass ends, since the fields were already cleared.
                    if (isDayTime) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x2000000000L;
                            dirtyFlags |= 0x8000000000L;
                            dirtyFlags |= 0x2000000000000L;
                            dirtyFlags |= 0x8000000000000L;
                            dirtyFlags |= 0x80000000000000L;
                            dirtyFlags |= 0x200000000000000L;
                            dirtyFlags |= 0x2000000000000000L;
                            dirtyFlags2 |= 0x80L;
                            dirtyFlags2 |= 0x200L;
                            dirtyFlags2 |= 0x800L;
                            dirtyFlags2 |= 0x2000L;
                            dirtyFlags2 |= 0x8000L;
                            dirtyFlags2 |= 0x8000000L;
                            dirtyFlags2 |= 0x20000000L;
                            dirtyFlags2 |= 0x80000000L;
                            dirtyFlags2 |= 0x200000000L;
                            dirtyFlags2 |= 0x800000000L;
                            dirtyFlags2 |= 0x80000000000L;
                            dirtyFlags2 |= 0x800000000000L;
                            dirtyFlags2 |= 0x2000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x1000000000L;
                            dirtyFlags |= 0x4000000000L;
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x4000000000000L;
                            dirtyFlags |= 0x40000000000000L;
                            dirtyFlags |= 0x100000000000000L;
                            dirtyFlags |= 0x1000000000000000L;
                            dirtyFlags2 |= 0x40L;
                            dirtyFlags2 |= 0x100L;
                            dirtyFlags2 |= 0x400L;
                            dirtyFlags2 |= 0x1000L;
                            dirtyFlags2 |= 0x4000L;
                            dirtyFlags2 |= 0x4000000L;
                            dirtyFlags2 |= 0x10000000L;
                            dirtyFlags2 |= 0x40000000L;
                            dirtyFlags2 |= 0x100000000L;
                            dirtyFlags2 |= 0x400000000L;
                            dirtyFlags2 |= 0x40000000000L;
                            dirtyFlags2 |= 0x400000000000L;
                            dirtyFlags2 |= 0x1000000000000L;
                    }
                }
                // Each color is resolved through the view it will be applied to, with one resource
                // lookup per value. The result is a packed color, not a resource id.
                TextView loadTitleView = tvLoadTitle;
                loadTitleColor = isDayTime ? ViewDataBinding.getColorFromResource(loadTitleView, R.color.color_plant_energy_flow_day)
                        : ViewDataBinding.getColorFromResource(loadTitleView, R.color.color_plant_energy_flow_night);
                LineFlowCommonView solarFlowView = this.lineFlowSolar;
                solarFlowColor = isDayTime ? ViewDataBinding.getColorFromResource(solarFlowView, R.color.color_plant_energy_flow_day)
                        : ViewDataBinding.getColorFromResource(solarFlowView, R.color.color_plant_energy_flow_night);
                gridPathIcon = isDayTime ? R.drawable.icon_flow_grid_path_industry_daytime
                        : R.drawable.icon_flow_grid_path_industry;
                // The swipe-refresh root, slot 0, gets the page background color.
                rootBackgroundColor = ViewDataBinding.getColorFromResource(swipeRefresh, isDayTime ? R.color._8CA8B5 : R.color._000000);
                View gridBackgroundView = this.viewGridBackground;
                gridBackgroundColor = isDayTime ? ViewDataBinding.getColorFromResource(gridBackgroundView, R.color._FFFFFF)
                        : ViewDataBinding.getColorFromResource(gridBackgroundView, R.color._65FFFFFF);
                inverterTwoIcon = isDayTime ? R.mipmap.icon_flow_home_industry_inverter_2_daytime
                        : R.mipmap.icon_flow_home_industry_inverter_2_night;
                // The condition is written negated, but the mapping matches the grid background
                // above: day and night pick the same pair of resources.
                loadBackgroundColor = ViewDataBinding.getColorFromResource(this.viewLoadBackground,
                        !isDayTime ? R.color._65FFFFFF : R.color._FFFFFF);
                if (isDayTime) {
                    temperatureColor = ViewDataBinding.getColorFromResource(tvTemperature, R.color._ffffff);
                } else {
                    temperatureColor = ViewDataBinding.getColorFromResource(tvTemperature, R.color._E3E3E4);
                }
                loadFlowColor = ViewDataBinding.getColorFromResource(lineFlowLoad,
                        isDayTime ? R.color.color_plant_energy_flow_day
                        : R.color.color_plant_energy_flow_night);
                if (isDayTime) {
                    solarBackgroundColor = ViewDataBinding.getColorFromResource(viewSolarBackground, R.color._FFFFFF);
                } else {
                    solarBackgroundColor = ViewDataBinding.getColorFromResource(viewSolarBackground, R.color._65FFFFFF);
                }
                if (isDayTime) {
                    solarTitleColor = ViewDataBinding.getColorFromResource(tvSolarTitle, R.color.color_plant_energy_flow_day);
                } else {
                    solarTitleColor = ViewDataBinding.getColorFromResource(tvSolarTitle, R.color.color_plant_energy_flow_night);
                }
                // Icon values here are drawable or mipmap ids, not colors. They are applied later
                // with setImageResource.
                promptIcon = isDayTime ? R.drawable.icon_prompt_daytime : R.drawable.icon_prompt;
                loadPathIcon = isDayTime ? R.drawable.icon_flow_load_path_industry_daytime
                        : R.drawable.icon_flow_load_path_industry;
                if (isDayTime) {
                    greenTreeIcon = R.mipmap.green_tree_industry_day;
                } else {
                    greenTreeIcon = R.mipmap.green_tree_industry_night;
                }
                // The four yield cards (PV yield, self-sufficiency, revenue and self-consumption)
                // share one day resource and one night resource, each resolved through its own
                // card view.
                ConstraintLayout pvYieldLayout;
                int pvYieldColorRes;
                if (isDayTime) {
                    pvYieldLayout = clPvYield;
                    pvYieldColorRes = R.color.color_plant_flow_yield_background_day;
                } else {
                    pvYieldLayout = clPvYield;
                    pvYieldColorRes = R.color.color_plant_flow_yield_background_night;
                }
                pvYieldBackground = ViewDataBinding.getColorFromResource(pvYieldLayout, pvYieldColorRes);
                if (isDayTime) {
                    weatherLabelColor = ViewDataBinding.getColorFromResource(tvWeatherLabel, R.color._ffffff);
                } else {
                    weatherLabelColor = ViewDataBinding.getColorFromResource(tvWeatherLabel, R.color._E3E3E4);
                }
                if (isDayTime) {
                    selfSufficiencyBackground = ViewDataBinding.getColorFromResource(clSelfSufficiency, R.color.color_plant_flow_yield_background_day);
                } else {
                    selfSufficiencyBackground = ViewDataBinding.getColorFromResource(clSelfSufficiency, R.color.color_plant_flow_yield_background_night);
                }
                TextView gridTitleView;
                int gridTitleColorRes;
                if (isDayTime) {
                    gridTitleView = tvGridTitle;
                    gridTitleColorRes = R.color.color_plant_energy_flow_day;
                } else {
                    gridTitleView = tvGridTitle;
                    gridTitleColorRes = R.color.color_plant_energy_flow_night;
                }
                gridTitleColor = ViewDataBinding.getColorFromResource(gridTitleView, gridTitleColorRes);
                if (isDayTime) {
                    revenueBackground = ViewDataBinding.getColorFromResource(clRevenue, R.color.color_plant_flow_yield_background_day);
                } else {
                    revenueBackground = ViewDataBinding.getColorFromResource(clRevenue, R.color.color_plant_flow_yield_background_night);
                }
                inverterThreeIcon = isDayTime ? R.mipmap.icon_flow_home_industry_inverter_3_daytime
                        : R.mipmap.icon_flow_home_industry_inverter_3_night;
                View flowBackgroundView;
                int flowBackgroundColorRes;
                if (isDayTime) {
                    flowBackgroundView = viewFlowBackground;
                    flowBackgroundColorRes = R.color._A1BCCD;
                } else {
                    flowBackgroundView = viewFlowBackground;
                    flowBackgroundColorRes = R.color._0D131F;
                }
                flowBackgroundColor = ViewDataBinding.getColorFromResource(flowBackgroundView, flowBackgroundColorRes);
                if (isDayTime) {
                    gridFlowColor = ViewDataBinding.getColorFromResource(lineFlowGrid, R.color.color_plant_energy_flow_day);
                } else {
                    gridFlowColor = ViewDataBinding.getColorFromResource(lineFlowGrid, R.color.color_plant_energy_flow_night);
                }
                homeIcon = isDayTime ? R.mipmap.icon_flow_home_industry_daytime
                        : R.mipmap.icon_flow_home_industry_night;
                solarPathIcon = isDayTime ? R.drawable.icon_flow_pv_path_industry_daytime
                        : R.drawable.icon_flow_pv_path_industry;
                // headBackground is a drawable id, which is later handed to a helper for the head
                // layout rather than resolved to a color.
                headBackground = isDayTime ? R.drawable.bg_industrty_head_daytime
                        : R.drawable.bg_industry_head_night;
                if (isDayTime) {
                    pointIcon = R.mipmap.icon_flow_point_day;
                } else {
                    pointIcon = R.mipmap.icon_flow_point_night;
                }
                if (isDayTime) {
                    arrowIcon = R.drawable.icon_arrow_right_day;
                } else {
                    arrowIcon = R.drawable.icon_arrow_right;
                }
                if (isDayTime) {
                    inverterOneIcon = R.mipmap.icon_flow_home_industry_inverter_1_daytime;
                } else {
                    inverterOneIcon = R.mipmap.icon_flow_home_industry_inverter_1_night;
                }
                if (isDayTime) {
                    selfConsumptionBackground = ViewDataBinding.getColorFromResource(clSelfConsumption, R.color.color_plant_flow_yield_background_day);
                } else {
                    selfConsumptionBackground = ViewDataBinding.getColorFromResource(clSelfConsumption, R.color.color_plant_flow_yield_background_night);
                }
            } else {
                // Placeholders for definite assignment. They would be written only under the 0xc02
                // mask, which is false whenever this branch runs.
                selfConsumptionBackground = 0;
                homeIcon = 0;
                solarFlowColor = 0;
                gridPathIcon = 0;
                loadTitleColor = 0;
                rootBackgroundColor = 0;
                solarTitleColor = 0;
                gridBackgroundColor = 0;
                loadBackgroundColor = 0;
                solarPathIcon = 0;
                headBackground = 0;
                solarBackgroundColor = 0;
                inverterTwoIcon = 0;
                loadPathIcon = 0;
                temperatureColor = 0;
                greenTreeIcon = 0;
                promptIcon = 0;
                loadFlowColor = 0;
                pvYieldBackground = 0;
                weatherLabelColor = 0;
                selfSufficiencyBackground = 0;
                gridTitleColor = 0;
                inverterThreeIcon = 0;
                revenueBackground = 0;
                flowBackgroundColor = 0;
                pointIcon = 0;
                arrowIcon = 0;
                inverterOneIcon = 0;
                gridFlowColor = 0;
            }
            // Slots 2 to 5 each hold a color resource id. Unlike the day or night colors, these
            // are resolved through the root view's context, not through their target views.
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData statusBackgroundData;
                if (model != null) {
                    statusBackgroundData = model.statusBackground;
                } else {
                    statusBackgroundData = null;
                }
                updateLiveDataRegistration(2, statusBackgroundData);
                int colorRes = ViewDataBinding.safeUnbox(statusBackgroundData != null ? (Integer) statusBackgroundData.getValue() : null);
                // getColor converts the resource id into the packed color that the apply step
                // writes.
                statusBackgroundColor = getRoot().getContext().getColor(colorRes);
            } else {
                statusBackgroundColor = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData statusTextColorData;
                if (model != null) {
                    statusTextColorData = model.statusTextColor;
                } else {
                    statusTextColorData = null;
                }
                updateLiveDataRegistration(3, statusTextColorData);
                int colorRes = ViewDataBinding.safeUnbox(statusTextColorData != null ? (Integer) statusTextColorData.getValue() : null);
                statusTextColor = getRoot().getContext().getColor(colorRes);
            } else {
                statusTextColor = 0;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData workModeBackgroundData;
                if (model != null) {
                    workModeBackgroundData = model.workModeBackground;
                } else {
                    workModeBackgroundData = null;
                }
                updateLiveDataRegistration(4, workModeBackgroundData);
                int colorRes = ViewDataBinding.safeUnbox(workModeBackgroundData != null ? (Integer) workModeBackgroundData.getValue() : null);
                workModeBackgroundColor = getRoot().getContext().getColor(colorRes);
            } else {
                workModeBackgroundColor = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData workModeTextColorData;
                if (model != null) {
                    workModeTextColorData = model.workModeTextColor;
                } else {
                    workModeTextColorData = null;
                }
                updateLiveDataRegistration(5, workModeTextColorData);
                int colorRes = ViewDataBinding.safeUnbox(workModeTextColorData != null ? (Integer) workModeTextColorData.getValue() : null);
                workModeTextColor = getRoot().getContext().getColor(colorRes);
            } else {
                workModeTextColor = 0;
            }
            // Follows carbonInfo to its carbon Value. A null at any step leaves both unit and
            // value null, which clears both text views.
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData carbonInfoData;
                if (model != null) {
                    carbonInfoData = model.carbonInfo;
                } else {
                    carbonInfoData = null;
                }
                updateLiveDataRegistration(6, carbonInfoData);
                CarbonInfoModel carbonInfo;
                if (carbonInfoData != null) {
                    carbonInfo = (CarbonInfoModel) carbonInfoData.getValue();
                } else {
                    carbonInfo = null;
                }
                Value carbon;
                if (carbonInfo != null) {
                    carbon = carbonInfo.getCarbon();
                } else {
                    carbon = null;
                }
                if (carbon != null) {
                    carbonUnit = carbon.getUnit();
                    carbonValue = carbon.getValue();
                } else {
                    carbonValue = null;
                    carbonUnit = null;
                }
            } else {
                carbonValue = null;
                carbonUnit = null;
            }
            // Slot 7 decides which inverter, parallel and solar views show. Missing data means
            // zero inverters, no parallel link and no solar node, so all of them are hidden.
            long plantDetailDirty = dirtyFlags & 0xc80L;
            if (plantDetailDirty != 0L) {
                LiveData plantFlowTypeData;
                if (model != null) {
                    plantFlowTypeData = model.plantFlowType;
                } else {
                    plantFlowTypeData = null;
                }
                updateLiveDataRegistration(7, plantFlowTypeData);
                PlantFlowTypeModel plantFlowType;
                if (plantFlowTypeData != null) {
                    plantFlowType = (PlantFlowTypeModel) plantFlowTypeData.getValue();
                } else {
                    plantFlowType = null;
                }
                int industrialSum;
                boolean parallelFlag;
                boolean solarEnable;
                if (plantFlowType != null) {
                    industrialSum = plantFlowType.getIndustrialSum();
                    parallelFlag = plantFlowType.isParallelFlag();
                    solarEnable = plantFlowType.isSolarEnable();
                } else {
                    solarEnable = false;
                    industrialSum = 0;
                    parallelFlag = false;
                }
                if (plantDetailDirty != 0L) {
                    dirtyFlags2 |= parallelFlag ? 2097152L : 1048576L;
                }
                if (plantDetailDirty != 0L) {
                    dirtyFlags |= solarEnable ? 35184372088832L : 17592186044416L;
                }
                int threeOrMoreInverters;
                // At most one inverter icon is visible. A sum of 1 shows the first, 2 shows the
                // second, and 3 or more shows the third; for example, 5 inverters still show only
                // the third. A sum of 0 or a negative sum hides all three.
                if (industrialSum >= 3) {
                    threeOrMoreInverters = 1;
                } else {
                    threeOrMoreInverters = 0;
                }
                int twoInverters;
                if (industrialSum == 2) {
                    twoInverters = 1;
                } else {
                    twoInverters = 0;
                }
                int oneInverter;
                if (industrialSum == 1) {
                    oneInverter = 1;
                } else {
                    oneInverter = 0;
                }
                // Both parallel icons share this single visibility.
                if (parallelFlag) {
                    parallelVisibility = View.VISIBLE;
                } else {
                    parallelVisibility = View.GONE;
                }
                // The solar layout uses GONE rather than INVISIBLE, so a plant without solar gives
                // up that space.
                solarNodeVisibility = solarEnable ? View.VISIBLE : View.GONE;
                long inverterDirty = dirtyFlags & 0xc80L;
                if (inverterDirty != 0L) {
                    dirtyFlags2 |= threeOrMoreInverters != 0 ? 2L : 1L;
                }
                if (inverterDirty != 0L) {
                    dirtyFlags2 |= twoInverters != 0 ? 524288L : 262144L;
                }
                if (inverterDirty != 0L) {
                    dirtyFlags2 |= oneInverter != 0 ? 2199023255552L : 1099511627776L;
                }
                if (threeOrMoreInverters != 0) {
                    inverterThreeVisibility = View.VISIBLE;
                } else {
                    inverterThreeVisibility = View.GONE;
                }
                if (twoInverters != 0) {
                    inverterTwoVisibility = View.VISIBLE;
                } else {
                    inverterTwoVisibility = View.GONE;
                }
                if (oneInverter != 0) {
                    inverterOneVisibility = View.VISIBLE;
                } else {
                    inverterOneVisibility = View.GONE;
                }
            } else {
                // Placeholders only; the views these feed are written under 0xc80, which is false
                // here.
                solarNodeVisibility = View.VISIBLE;
                inverterOneVisibility = View.VISIBLE;
                inverterThreeVisibility = View.VISIBLE;
                inverterTwoVisibility = View.VISIBLE;
                parallelVisibility = View.VISIBLE;
            }
            // Slot 8 is a plain String.
            long workModeDirty = dirtyFlags & 0xd00L;
            if (workModeDirty != 0L) {
                LiveData workModeData;
                if (model != null) {
                    workModeData = model.workMode;
                } else {
                    workModeData = null;
                }
                updateLiveDataRegistration(8, workModeData);
                if (workModeData != null) {
                    workMode = (String) workModeData.getValue();
                } else {
                    workMode = null;
                }
                int hasWorkMode;
                // Any non-empty value, even one made of spaces, shows the work-mode text. Null or
                // empty hides it with GONE.
                if ((workMode != null ? workMode.length() : 0) > 0) {
                    hasWorkMode = 1;
                } else {
                    hasWorkMode = 0;
                }
                if (workModeDirty != 0L) {
                    dirtyFlags2 |= hasWorkMode != 0 ? 2251799813685248L : 1125899906842624L;
                }
                if (hasWorkMode == 0) {
                    workModeVisibility = View.GONE;
                } else {
                    workModeVisibility = View.VISIBLE;
                }
            } else {
                workMode = null;
                workModeVisibility = View.VISIBLE;
            }
            // Slot 9 feeds the main panel. A null info object hides the grid and load nodes, every
            // flow line and the quick-setting row, sets all texts to null, shows the off-grid
            // string and leaves the state at 0, which later reads as offline.
            long energyFlowDirty = dirtyFlags & 0xe00L;
            if (energyFlowDirty != 0L) {
                if (model != null) {
                    energyFlowInfoData = model.energyFlowInfo;
                } else {
                    energyFlowInfoData = null;
                }
                updateLiveDataRegistration(9, energyFlowInfoData);
                if (energyFlowInfoData != null) {
                    energyFlowInfo = (PlantEnergyFlowInfoModel) energyFlowInfoData.getValue();
                } else {
                    energyFlowInfo = null;
                }
                boolean quickSettingEnable;
                PlantEnergyFlowInfoModel.Status updateStatus;
                PlantEnergyFlowInfoModel.Yield yield;
                PlantEnergyFlowInfoModel.Node node;
                PlantEnergyFlowInfoModel.Flow flow;
                if (energyFlowInfo != null) {
                    // status and updateStatus both come from getStatus(). The first supplies the
                    // grid and plant state, and the second supplies the last-update text.
                    status = energyFlowInfo.getStatus();
                    quickSettingEnable = energyFlowInfo.isQuickSettingEnable();
                    updateStatus = energyFlowInfo.getStatus();
                    yield = energyFlowInfo.getYield();
                    node = energyFlowInfo.getNode();
                    flow = energyFlowInfo.getFlow();
                } else {
                    status = null;
                    updateStatus = null;
                    yield = null;
                    node = null;
                    flow = null;
                    quickSettingEnable = false;
                }
                if (energyFlowDirty != 0L) {
                    dirtyFlags |= quickSettingEnable ? Long.MIN_VALUE : 4611686018427387904L;
                }
                int gridState;
                // A missing status gives grid state 0 and plant state 0.
                if (status != null) {
                    gridState = status.getGrid();
                    state = status.getState();
                } else {
                    gridState = 0;
                    state = 0;
                }
                // The quick-setting row is shown only when the info object says it is enabled;
                // missing info hides it.
                quickSettingVisibility = quickSettingEnable ? View.VISIBLE : View.GONE;
                // lastUpdateDate is shown exactly as the model supplies it, or as null text when
                // status is missing.
                lastUpdateDate = updateStatus != null ? updateStatus.getLastUpdateDate() : null;
                PlantEnergyFlowInfoModel.PvYield pvYield;
                Value selfConsumptionValue;
                Value selfSufficiencyValue;
                PlantEnergyFlowInfoModel.Revenue revenue;
                if (yield != null) {
                    pvYield = yield.getPvYield();
                    selfConsumptionValue = yield.getSelfConsumption();
                    selfSufficiencyValue = yield.getSelfSunfficiency();
                    revenue = yield.getRevenue();
                } else {
                    revenue = null;
                    pvYield = null;
                    selfConsumptionValue = null;
                    selfSufficiencyValue = null;
                }
                PlantEnergyFlowInfoModel.Grid gridNode;
                PlantEnergyFlowInfoModel.FlowNode solarNode;
                PlantEnergyFlowInfoModel.Load loadNode;
                if (node != null) {
                    gridNode = node.getGrid();
                    solarNode = node.getSolar();
                    loadNode = node.getLoad();
                } else {
                    loadNode = null;
                    gridNode = null;
                    solarNode = null;
                }
                int gridToHidden;
                int loadToHidden;
                int solarToDevice;
                // Flow values are signed. Zero hides a line, and the sign chooses its direction.
                if (flow != null) {
                    loadToHidden = flow.getLoadToHidden();
                    gridToHidden = flow.getGridToHidden();
                    solarToDevice = flow.getSolarToDevice();
                } else {
                    solarToDevice = 0;
                    loadToHidden = 0;
                    gridToHidden = 0;
                }
                int onGrid;
                // Only a grid state of exactly 1 reads as on grid. A state of 0, 2 or any other
                // value shows the off-grid string.
                if (gridState == 1) {
                    onGrid = 1;
                } else {
                    onGrid = 0;
                }
                // A state of 1 selects the normal label directly. Every other state falls through
                // to the fault, alarm and offline checks after this block.
                if (state == 1) {
                    isNormalState = 1;
                } else {
                    isNormalState = 0;
                }
                int loadFlowShown;
                if (loadToHidden != 0) {
                    loadFlowShown = 1;
                } else {
                    loadFlowShown = 0;
                }
                // Load and grid use opposite sign rules. A positive loadToHidden reverses the load
                // line, while the grid line reverses when gridToHidden is negative. For example,
                // -3 on both shows both lines, with the grid reversed and the load not.
                if (loadToHidden > 0) {
                    loadFlowReverse = true;
                } else {
                    loadFlowReverse = false;
                }
                int gridFlowShown;
                if (gridToHidden != 0) {
                    gridFlowShown = 1;
                } else {
                    gridFlowShown = 0;
                }
                boolean gridToHiddenPositive;
                if (gridToHidden > 0) {
                    gridToHiddenPositive = true;
                } else {
                    gridToHiddenPositive = false;
                }
                int solarFlowShown;
                // The solar line only gets a visibility. Its direction is never set in this class,
                // so the sign of solarToDevice has no effect here.
                if (solarToDevice != 0) {
                    solarFlowShown = 1;
                } else {
                    solarFlowShown = 0;
                }
                long stateDirty = dirtyFlags & 0xe00L;
                if (stateDirty != 0L) {
                    dirtyFlags2 |= onGrid != 0 ? 33554432L : 16777216L;
                }
                if (stateDirty != 0L) {
                    // Bit 0x10000 in the local second word marks a state other than 1. The fault
                    // check after this block runs only when that bit is set, so a normal plant
                    // skips the fault, alarm and offline lookups.
                    if (isNormalState != 0) {
                        dirtyFlags2 |= 0x20000L;
                    } else {
                        dirtyFlags2 |= 0x10000L;
                    }
                }
                if (stateDirty != 0L) {
                    if (loadFlowShown != 0) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
                long flowDirty = dirtyFlags & 0xe00L;
                if (flowDirty != 0L) {
                    dirtyFlags2 |= loadFlowReverse ? 35184372088832L : 17592186044416L;
                }
                if (flowDirty != 0L) {
                    dirtyFlags2 |= gridFlowShown != 0 ? 32L : 16L;
                }
                if (flowDirty != 0L) {
                    dirtyFlags |= gridToHiddenPositive ? 8796093022208L : 4398046511104L;
                }
                if ((dirtyFlags & 0xe00L) != 0L) {
                    dirtyFlags |= solarFlowShown != 0 ? 140737488355328L : 70368744177664L;
                }
                // Each yield figure is text already formatted by the model; a null anywhere along
                // the chain gives null text.
                if (pvYield != null) {
                    generation = pvYield.getGeneration();
                    pvYieldUnit = pvYield.getUnit();
                } else {
                    pvYieldUnit = null;
                    generation = null;
                }
                selfConsumption = selfConsumptionValue != null ? selfConsumptionValue.getValue() : null;
                selfSufficiency = selfSufficiencyValue != null ? selfSufficiencyValue.getValue() : null;
                if (revenue != null) {
                    income = revenue.getIncome();
                    revenueUnit = revenue.getUnit();
                } else {
                    revenueUnit = null;
                    income = null;
                }
                Value gridPower;
                boolean gridDisplay;
                // A node's display flag hides the whole node layout, while the display flag on its
                // power Value hides only the number and unit. A node can therefore show with its
                // reading hidden.
                if (gridNode != null) {
                    gridPower = gridNode.getPower();
                    gridDisplay = gridNode.isDisplay();
                } else {
                    gridPower = null;
                    gridDisplay = false;
                }
                if ((dirtyFlags & 0xe00L) != 0L) {
                    dirtyFlags |= gridDisplay ? 9007199254740992L : 4503599627370496L;
                }
                Value solarPower;
                if (solarNode != null) {
                    solarPower = solarNode.getPower();
                } else {
                    solarPower = null;
                }
                Value loadPower;
                boolean loadDisplay;
                boolean loadDistinguish;
                // isLoadDistinguish controls only the ivLoadDistinguish image; missing load data
                // hides it.
                if (loadNode != null) {
                    loadPower = loadNode.getPower();
                    loadDisplay = loadNode.isDisplay();
                    loadDistinguish = loadNode.isLoadDistinguish();
                } else {
                    loadPower = null;
                    loadDistinguish = false;
                    loadDisplay = false;
                }
                if ((dirtyFlags & 0xe00L) != 0L) {
                    dirtyFlags |= loadDisplay ? 576460752303423488L : 288230376151711744L;
                }
                if ((dirtyFlags & 0xe00L) != 0L) {
                    dirtyFlags |= loadDistinguish ? 2199023255552L : 1099511627776L;
                }
                Resources resources;
                int gridStatusRes;
                // Both branches read resources from tvGridStatus; only the string id differs.
                if (onGrid != 0) {
                    resources = tvGridStatus.getResources();
                    gridStatusRes = R.string.on_grid;
                } else {
                    resources = tvGridStatus.getResources();
                    gridStatusRes = R.string.off_grid;
                }
                gridStatusText = resources.getString(gridStatusRes);
                loadFlowVisibility = loadFlowShown != 0 ? View.VISIBLE : View.GONE;
                gridFlowVisibility = gridFlowShown != 0 ? View.VISIBLE : View.GONE;
                // alarmState starts at 1 on every path and is cleared later only when the state is
                // not 4. A state of 4 therefore keeps it and shows the alarm label.
                alarmState = 1;
                // The grid line is reversed whenever gridToHidden is zero or negative. A zero also
                // hides the line, so only negative values show a reversed grid flow.
                gridFlowReverse = !gridToHiddenPositive;
                solarFlowVisibility = solarFlowShown != 0 ? View.VISIBLE : View.GONE;
                gridNodeVisibility = gridDisplay ? View.VISIBLE : View.GONE;
                loadNodeVisibility = loadDisplay ? View.VISIBLE : View.GONE;
                loadDistinguishVisibility = loadDistinguish ? View.VISIBLE : View.GONE;
                boolean gridPowerDisplay;
                if (gridPower != null) {
                    gridPowerValue = gridPower.getValue();
                    gridPowerDisplay = gridPower.isDisplay();
                    gridPowerUnit = gridPower.getUnit();
                } else {
                    gridPowerUnit = null;
                    gridPowerValue = null;
                    gridPowerDisplay = false;
                }
                long powerDirty = dirtyFlags & 0xe00L;
                if (powerDirty != 0L) {
                    dirtyFlags2 |= gridPowerDisplay ? 137438953472L : 68719476736L;
                }
                boolean solarPowerDisplay;
                if (solarPower != null) {
                    solarPowerValue = solarPower.getValue();
                    solarPowerDisplay = solarPower.isDisplay();
                    solarPowerUnit = solarPower.getUnit();
                } else {
                    solarPowerUnit = null;
                    solarPowerValue = null;
                    solarPowerDisplay = false;
                }
                if (powerDirty != 0L) {
                    dirtyFlags2 |= solarPowerDisplay ? 549755813888L : 274877906944L;
                }
                boolean loadPowerDisplay;
                if (loadPower != null) {
                    loadPowerValue = loadPower.getValue();
                    loadPowerDisplay = loadPower.isDisplay();
                    loadPowerUnit = loadPower.getUnit();
                } else {
                    loadPowerUnit = null;
                    loadPowerValue = null;
                    loadPowerDisplay = false;
                }
                dirtyFlags2 = powerDirty != 0L ? dirtyFlags2 | (loadPowerDisplay ? 8L : 4L) : dirtyFlags2;
                gridPowerVisibility = gridPowerDisplay ? View.VISIBLE : View.GONE;
                solarPowerVisibility = solarPowerDisplay ? View.VISIBLE : View.GONE;
                loadPowerVisibility = loadPowerDisplay ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders; the views they would feed are written under 0xe00, which is false
                // here. alarmState and state still get values because the status steps after the
                // outer block read them on every path.
                alarmState = 1;
                status = null;
                energyFlowInfoData = null;
                lastUpdateDate = null;
                revenueUnit = null;
                pvYieldUnit = null;
                selfConsumption = null;
                selfSufficiency = null;
                solarPowerUnit = null;
                generation = null;
                income = null;
                gridPowerUnit = null;
                loadPowerUnit = null;
                gridPowerValue = null;
                solarPowerValue = null;
                loadPowerValue = null;
                loadFlowVisibility = View.VISIBLE;
                state = 0;
                loadPowerVisibility = View.VISIBLE;
                quickSettingVisibility = View.VISIBLE;
                loadDistinguishVisibility = View.VISIBLE;
                gridNodeVisibility = View.VISIBLE;
                solarFlowVisibility = View.VISIBLE;
                loadFlowReverse = false;
                gridFlowReverse = false;
                gridFlowVisibility = View.VISIBLE;
                loadNodeVisibility = View.VISIBLE;
                gridPowerVisibility = View.VISIBLE;
                solarPowerVisibility = View.VISIBLE;
                energyFlowInfo = null;
                gridStatusText = null;
                isNormalState = 0;
            }
        } else {
            // Reached when no low bit is set. Every local still needs a value for the status steps
            // and apply blocks below, but none of them writes a view in this case.
            alarmState = 1;
            energyFlowInfo = null;
            workMode = null;
            carbonValue = null;
            carbonUnit = null;
            temperature = null;
            gridStatusText = null;
            status = null;
            energyFlowInfoData = null;
            sunset = null;
            sunrise = null;
            lastUpdateDate = null;
            revenueUnit = null;
            pvYieldUnit = null;
            selfConsumption = null;
            selfSufficiency = null;
            solarPowerUnit = null;
            generation = null;
            income = null;
            gridPowerUnit = null;
            loadPowerUnit = null;
            gridPowerValue = null;
            solarPowerValue = null;
            loadPowerValue = null;
            pointIcon = 0;
            selfConsumptionBackground = 0;
            headBackground = 0;
            pvYieldBackground = 0;
            selfSufficiencyBackground = 0;
            revenueBackground = 0;
            gridPathIcon = 0;
            inverterOneIcon = 0;
            inverterThreeIcon = 0;
            inverterTwoIcon = 0;
            homeIcon = 0;
            greenTreeIcon = 0;
            statusBackgroundColor = 0;
            statusTextColor = 0;
            isNormalState = 0;
            workModeBackgroundColor = 0;
            workModeTextColor = 0;
            rootBackgroundColor = 0;
            gridBackgroundColor = 0;
            loadBackgroundColor = 0;
            loadFlowVisibility = View.VISIBLE;
            solarNodeVisibility = View.VISIBLE;
            solarBackgroundColor = 0;
            parallelVisibility = View.VISIBLE;
            inverterThreeVisibility = View.VISIBLE;
            inverterTwoVisibility = View.VISIBLE;
            inverterOneVisibility = View.VISIBLE;
            solarTitleColor = 0;
            temperatureColor = 0;
            loadTitleColor = 0;
            promptIcon = 0;
            solarFlowColor = 0;
            loadFlowColor = 0;
            flowBackgroundColor = 0;
            solarPathIcon = 0;
            loadPathIcon = 0;
            state = 0;
            weatherVisibility = View.VISIBLE;
            weatherLabelColor = 0;
            gridTitleColor = 0;
            arrowIcon = 0;
            gridFlowColor = 0;
            workModeVisibility = View.VISIBLE;
            loadPowerVisibility = View.VISIBLE;
            quickSettingVisibility = View.VISIBLE;
            loadDistinguishVisibility = View.VISIBLE;
            gridNodeVisibility = View.VISIBLE;
            solarFlowVisibility = View.VISIBLE;
            loadFlowReverse = false;
            gridFlowReverse = false;
            gridFlowVisibility = View.VISIBLE;
            loadNodeVisibility = View.VISIBLE;
            gridPowerVisibility = View.VISIBLE;
            solarPowerVisibility = View.VISIBLE;
        }
        // Plant state: 1 normal, 2 fault, 4 alarm, anything else offline
        long faultDirty = dirtyFlags2 & 0x10000L;
        int isFaultState;
        // Runs only when the energy-flow block found a non-normal state. It reads slot 9 from the
        // model again, registers it under the same slot 9 and re-reads the state, keeping the
        // earlier value if status is null. A state of 2 marks a fault.
        if (faultDirty != 0L) {
            if (model != null) {
                energyFlowInfoData = model.energyFlowInfo;
            }
            updateLiveDataRegistration(9, energyFlowInfoData);
            if (energyFlowInfoData != null) {
                energyFlowInfo = (PlantEnergyFlowInfoModel) energyFlowInfoData.getValue();
            }
            if (energyFlowInfo != null) {
                status = energyFlowInfo.getStatus();
            }
            state = status != null ? status.getState() : state;
            if (state == 2) {
                isFaultState = 1;
            } else {
                isFaultState = 0;
            }
            // Bit 0x400000 marks a non-fault state, and only that bit lets the alarm or offline
            // lookup below run; a fault sets 0x800000 instead.
            if (faultDirty != 0L) {
                if (isFaultState != 0) {
                    dirtyFlags2 |= 0x800000L;
                } else {
                    dirtyFlags2 |= 0x400000L;
                }
            }
        } else {
            isFaultState = 0;
        }
        long alarmDirty = dirtyFlags2 & 0x400000L;
        String unhealthyStatusText;
        if (alarmDirty != 0L) {
            // For example, state 3 is not 1, so 0x10000 was set. It is not 2, so 0x400000 was set.
            // It is not 4, so alarmState drops to 0 and the offline string is chosen. State 4
            // keeps alarmState at 1 and picks the alarm string.
            if (state != 4) {
                alarmState = 0;
            }
            if (alarmDirty != 0L) {
                dirtyFlags |= alarmState != 0 ? 524288L : 262144L;
            }
            // The string comes from the resources of tvPlantStatus, the view that will show it.
            unhealthyStatusText = tvPlantStatus.getResources()
                    .getString(alarmState != 0 ? R.string.alarm : R.string.offline);
        } else {
            unhealthyStatusText = null;
        }
        // For a fault, the alarm step did not run, so the text is still null here and becomes the
        // fault string. For alarm or offline, the text from above is kept. When no non-normal
        // state was seen, the text is cleared.
        if ((dirtyFlags2 & 0x10000L) != 0L) {
            if (isFaultState != 0) {
                unhealthyStatusText = tvPlantStatus.getResources().getString(R.string.fault);
            }
        } else {
            unhealthyStatusText = null;
        }
        long flowInfoDirty = dirtyFlags & 0xe00L;
        // The normal check comes first. A state of 1 shows the normal string even though
        // unhealthyStatusText is null in that case, and any other state uses the fault, alarm or
        // offline text built above.
        String plantStatusText = flowInfoDirty != 0L ? isNormalState != 0 ? tvPlantStatus.getResources().getString(R.string.normal) : unhealthyStatusText : noStatusText;
        // Each apply step is gated by the same mask that computed its values, so placeholders from
        // skipped branches never reach a view. Background colors are wrapped into drawables with
        // convertColorToDrawable before being set.
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindingAdapter.setBackground(this.viewFlowBackground, Converters.convertColorToDrawable(flowBackgroundColor));
            // The head layout and the four yield cards go through the BindingAdapters helpers,
            // which receive the drawable id and the packed colors computed above.
            BindingAdapters.setConstraintLayoutBackground(this.clHead, headBackground);
            BindingAdapters.setBlSolidColor(this.clSelfConsumption, selfConsumptionBackground);
            BindingAdapters.setBlSolidColor(this.clSelfSufficiency, selfSufficiencyBackground);
            BindingAdapters.setBlSolidColor(this.clPvYield, pvYieldBackground);
            BindingAdapters.setBlSolidColor(this.clRevenue, revenueBackground);
            // pointIcon is shared by the grid, solar and load point images.
            this.ivGridPoint.setImageResource(pointIcon);
            this.ivSolarPoint.setImageResource(pointIcon);
            this.ivGreenTree.setImageResource(greenTreeIcon);
            this.ivGridPath.setImageResource(gridPathIcon);
            this.ivHome.setImageResource(homeIcon);
            this.ivInverterOne.setImageResource(inverterOneIcon);
            this.ivInverterTwo.setImageResource(inverterTwoIcon);
            this.ivInverterThree.setImageResource(inverterThreeIcon);
            this.ivLoadPoint.setImageResource(pointIcon);
            this.ivLoadPath.setImageResource(loadPathIcon);
            this.ivSolarPath.setImageResource(solarPathIcon);
            // The three flow lines receive packed colors, not resource ids.
            this.lineFlowGrid.setFlowPathColor(gridFlowColor);
            this.lineFlowLoad.setFlowPathColor(loadFlowColor);
            this.lineFlowSolar.setFlowPathColor(solarFlowColor);
            this.mPromptIcon.setImageResource(promptIcon);
            this.mArrowIcon.setImageResource(arrowIcon);
            ViewBindingAdapter.setBackground(this.swipeRefresh, Converters.convertColorToDrawable(rootBackgroundColor));
            this.tvGridTitle.setTextColor(gridTitleColor);
            this.tvLoadTitle.setTextColor(loadTitleColor);
            this.tvTemperature.setTextColor(temperatureColor);
            this.tvWeatherLabel.setTextColor(weatherLabelColor);
            this.tvSolarTitle.setTextColor(solarTitleColor);
            ViewBindingAdapter.setBackground(this.viewGridBackground, Converters.convertColorToDrawable(gridBackgroundColor));
            ViewBindingAdapter.setBackground(this.viewLoadBackground, Converters.convertColorToDrawable(loadBackgroundColor));
            ViewBindingAdapter.setBackground(this.viewSolarBackground, Converters.convertColorToDrawable(solarBackgroundColor));
        }
        // Slot 7 results. The prompt icon reuses the three-inverter visibility, so it shows only
        // when industrialSum is 3 or more.
        if ((dirtyFlags & 0xc80L) != 0) {
            this.ivInverterOne.setVisibility(inverterOneVisibility);
            this.ivInverterTwo.setVisibility(inverterTwoVisibility);
            this.ivInverterThree.setVisibility(inverterThreeVisibility);
            this.ivParallelOne.setVisibility(parallelVisibility);
            this.ivParallelTwo.setVisibility(parallelVisibility);
            this.mPromptIcon.setVisibility(inverterThreeVisibility);
            this.mSolarLayout.setVisibility(solarNodeVisibility);
        }
        // Everything derived from slot 9, plus the plant status text. The value and unit of each
        // power reading share one visibility.
        if (flowInfoDirty != 0) {
            this.ivLoadDistinguish.setVisibility(loadDistinguishVisibility);
            this.lineFlowGrid.setVisibility(gridFlowVisibility);
            this.lineFlowGrid.setFlowReverse(gridFlowReverse);
            this.lineFlowLoad.setVisibility(loadFlowVisibility);
            this.lineFlowLoad.setFlowReverse(loadFlowReverse);
            this.lineFlowSolar.setVisibility(solarFlowVisibility);
            this.llQuickSetting.setVisibility(quickSettingVisibility);
            this.mLoadLayout.setVisibility(loadNodeVisibility);
            this.mGridLayout.setVisibility(gridNodeVisibility);
            TextViewBindingAdapter.setText(this.mPvYieldUnitText, pvYieldUnit);
            TextViewBindingAdapter.setText(this.mRevenueUnitText, revenueUnit);
            TextViewBindingAdapter.setText(this.tvGridValue, gridPowerValue);
            this.tvGridValue.setVisibility(gridPowerVisibility);
            TextViewBindingAdapter.setText(this.tvGridUnit, gridPowerUnit);
            this.tvGridUnit.setVisibility(gridPowerVisibility);
            TextViewBindingAdapter.setText(this.tvLoadValue, loadPowerValue);
            this.tvLoadValue.setVisibility(loadPowerVisibility);
            TextViewBindingAdapter.setText(this.tvLoadUnit, loadPowerUnit);
            this.tvLoadUnit.setVisibility(loadPowerVisibility);
            TextViewBindingAdapter.setText(this.tvGridStatus, gridStatusText);
            // This is the only place plantStatusText is written, so a change in slot 9 is the only
            // thing that refreshes the status label's text.
            TextViewBindingAdapter.setText(this.tvPlantStatus, plantStatusText);
            TextViewBindingAdapter.setText(this.tvLastUpdate, lastUpdateDate);
            TextViewBindingAdapter.setText(this.tvSolarValue, solarPowerValue);
            this.tvSolarValue.setVisibility(solarPowerVisibility);
            TextViewBindingAdapter.setText(this.tvSolarUnit, solarPowerUnit);
            this.tvSolarUnit.setVisibility(solarPowerVisibility);
            TextViewBindingAdapter.setText(this.tvSelfConsumption, selfConsumption);
            TextViewBindingAdapter.setText(this.tvSelfSufficiency, selfSufficiency);
            TextViewBindingAdapter.setText(this.tvPvYield, generation);
            TextViewBindingAdapter.setText(this.tvRevenue, income);
        }
        // Weather texts and layout visibility from slot 0; null texts clear the views.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mWeatherLayout.setVisibility(weatherVisibility);
            TextViewBindingAdapter.setText(this.tvTemperature, temperature);
            TextViewBindingAdapter.setText(this.tvSunriseTime, sunrise);
            TextViewBindingAdapter.setText(this.tvSunsetTime, sunset);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            TextViewBindingAdapter.setText(this.tvCarbonUnit, carbonUnit);
            TextViewBindingAdapter.setText(this.tvCarbonValue, carbonValue);
        }
        // tvWorkMode is fed by three slots with separate masks: text and visibility from slot 8,
        // text color from slot 5 and background from slot 4. Each can change without rewriting the
        // others.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.tvWorkMode, workMode);
            this.tvWorkMode.setVisibility(workModeVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.tvWorkMode.setTextColor(workModeTextColor);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            BindingAdapters.setBlSolidColor(this.tvWorkMode, workModeBackgroundColor);
        }
        // The tvPlantStatus colors come from slots 3 and 2, independent of its text.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.tvPlantStatus.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            BindingAdapters.setBlSolidColor(this.tvPlantStatus, statusBackgroundColor);
        }
    }
}
