/*
 * Binds a PlantViewModel to the plant energy-flow screen. Ten LiveData values on the model drive
 * the text, colours, drawables and visibility of views that the constructor looks up from the
 * layout. Each LiveData is observed under a local id from 0 to 9. A change reaches onFieldChange,
 * which passes it to one onChange method; that method sets one bit in mDirtyFlags, and a rebind
 * then runs executeBindings. executeBindings takes a snapshot of the flags, clears them, and
 * recomputes only the sections whose mask matches. It then writes those same sections to the
 * views. setModel and invalidateAll set bits that are in every mask, so either one refreshes the
 * whole screen.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valroto.foxcloud.net.model.RealtimeWeatherModel;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.plant.PlantEnergyFlowInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantFlowTypeModel;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView;
import com.valroto.foxcloud.ui.view.widget.flow.LineFlowLoadMicroView;
import com.valroto.foxcloud.ui.view.widget.webview.NoScrollSwipeRefreshLayout;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
/**
 * Extends BaseDataBinding, which supplies the inherited model field and the view fields used
 * below, such as tvPlantStatus, lineFlowPv1 and swipeRefresh. This class keeps its own fields only
 * for the eight views that the parent gives it no field for.
 */
public class PlantEnergyFlowBinding3 extends BaseDataBinding {

    /**
     * Taken from slot 20 of the mapped view array. It gets the day or night intersection drawable
     * whenever the day-time section is dirty.
     */
    private final ImageView ivFlowIntersection;

    /**
     * Slot 21. It is set to GONE when the grid node's display flag is false, or when the grid node
     * or the whole energy-flow object is missing.
     */
    private final ConstraintLayout clGrid;

    /**
     * Slot 27. It is shown or set to GONE by the load node's display flag, in the same way as
     * clGrid.
     */
    private final ConstraintLayout clLoad;

    /**
     * Slot 34. Only mCurrentPlantDetail controls it: isSolarEnable false, or no plant detail at
     * all, sets it to GONE.
     */
    private final ConstraintLayout clSolar;

    /**
     * Slot 40. It uses INVISIBLE rather than GONE when weather display is off, so the weather
     * block keeps its space in the layout.
     */
    private final ConstraintLayout clWeather;

    /**
     * Slot 46. It swaps between the day arrow drawable and the default arrow drawable along with
     * isDayTime.
     */
    private final ImageView ivArrowRight;

    /**
     * Slot 51. It receives the PV yield unit string from the energy-flow yield data.
     */
    private final TextView tvOnePreUnit;

    /**
     * Slot 55. It receives the revenue unit string, which is the unit returned by
     * Revenue.getUnit(), not the income amount.
     */
    private final TextView twoValue;

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the R ids of views that carry no binding expression to their slots 57 to 92 in the
     * mapped array. mapBindings fills the lower slots from the views that carry binding tags.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bits 0 to 9 each mark one changed LiveData, in local-id order: weather 1, day time 2, status
     * background 4, status text colour 8, work-mode background 16, work-mode text colour 32,
     * carbon 64, plant detail 128, work mode 256, energy-flow info 512. Bit 10 (1024) marks a new
     * model and bit 11 (2048) marks a full invalidate. The field starts at -1, and the
     * constructor's invalidateAll then replaces that with 2048.
     */
    private long mDirtyFlags = -1;
    /**
     * Second flag word. Apart from its initial value, this class only reads it into
     * executeBindings and sets it to zero there and in invalidateAll. Once the constructor has
     * run, each pass therefore starts its local copy at zero and adds branch bits to it within the
     * pass.
     */
    private long mDirtyFlags_1 = -1;

    static {
        // Each slot number here must match the index the private constructor casts. For example,
        // nsv_conotainer goes to slot 57 and is passed on as the NestedScrollView.
        viewsWithIds.put(com.valroto.foxapp.two.R.id.nsv_conotainer, 57);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_energy_flow, 58);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_green_tree_touch_area, 59);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_green_tree_bubble_1, 60);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_green_tree_bubble_1, 61);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_green_tree_bubble_1, 62);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_green_tree_bubble_2, 63);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.view_panel_left, 64);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.view_panel_right, 65);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_load_prompt, 66);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.iv_plant_weather, 67);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sunrise, 68);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_sunset, 69);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_flow_info, 70);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_one_info, 71);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_one, 72);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_one_pre_unit, 73);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_one_value, 74);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_one_unit, 75);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_one_type, 76);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_two, 77);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_two_pre_unit, 78);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_two_value, 79);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_two_unit, 80);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_two_type, 81);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_three, 82);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_three_pre_unit, 83);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_three_value, 84);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_three_unit, 85);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_three_type, 86);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.cl_four_info, 87);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_self_sufficiency, 88);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_today_pv_yield, 89);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_self_consumption, 90);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.ll_total_revenue, 91);
        viewsWithIds.put(com.valroto.foxapp.two.R.id.tv_tv_total_revenue_title, 92);
    }

    public PlantEnergyFlowBinding3(DataBindingComponent bindingComponent, View view) {
        // 93 is the size of the mapped view array, which covers slots 0 to 92; the highest entry
        // is tv_tv_total_revenue_title at 92. The filled array is passed to the private
        // constructor, which casts every slot to the view type it needs.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 93, includes, viewsWithIds));
    }

    /**
     * Called through onFieldChange for local id 6. Field id 0 means the LiveData value itself
     * changed. It sets bit 64, so the next pass rebuilds the carbon texts under mask 0xc40, and
     * returns true to ask for a rebind. Any other field id returns false and leaves the flags
     * alone.
     */
    private boolean onChangeModelMCarbonInfoModel(MutableLiveData<CarbonInfoModel> field, int fieldId) {
        if (fieldId == 0) {
            // Uses the same lock that executeBindings and hasPendingBindings hold. A change that
            // lands while a pass is running therefore sets a bit that the next pass will still
            // see.
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 7. Bit 128 marks the plant detail as changed. Only the solar section (mask 0xc80)
     * reads that bit, and it decides whether clSolar is shown.
     */
    private boolean onChangeModelMCurrentPlantDetail(MutableLiveData<PlantFlowTypeModel> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 9. Bit 512 marks the energy-flow info as changed. The energy-flow section (mask
     * 0xe00) uses it, and so does the plant status text chain that depends on that section.
     */
    private boolean onChangeModelMPlantEnergyFlowInfo(MutableLiveData<PlantEnergyFlowInfoModel> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 1. Bit 2 marks the day/night flag as changed. This is the widest section: mask
     * 0xc02 rebuilds every day- or night-dependent colour and drawable in a single pass.
     */
    private boolean onChangeModelMPlantEnergyFlowIsDayTime(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 2. Bit 4 marks a new status background colour resource. Only the tvPlantStatus
     * background block under mask 0xc04 uses it.
     */
    private boolean onChangeModelMPlantEnergyFlowPlantStatusTextBackground(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 3. Bit 8 marks a new status text colour resource, which is applied to tvPlantStatus
     * under mask 0xc08.
     */
    private boolean onChangeModelMPlantEnergyFlowPlantStatusTextColor(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 4. Bit 16 marks a new work-mode background colour resource, which is applied to
     * tvWorkMode under mask 0xc10.
     */
    private boolean onChangeModelMPlantEnergyFlowPlantWorkModeTextBackground(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5. Bit 32 marks a new work-mode text colour resource, which is applied to
     * tvWorkMode under mask 0xc20.
     */
    private boolean onChangeModelMPlantEnergyFlowPlantWorkModeTextColor(MutableLiveData<Integer> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 0. Bit 1 marks new realtime weather data, which the weather section under mask
     * 0xc01 rebuilds.
     */
    private boolean onChangeModelMPlantRealtimeWeather(MutableLiveData<RealtimeWeatherModel> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 8. Bit 256 marks a new work-mode string, which the work-mode section under mask
     * 0xd00 rebuilds.
     */
    private boolean onChangeModelMPlantWorkModeModel(MutableLiveData<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Recomputes and writes only the dirty sections. Each section's mask is its own bit plus
     * 0xc00, which holds bits 10 and 11 from setModel and invalidateAll; for example, 0xc01 is
     * weather and 0xe00 is energy-flow info. Locals of a section that is not dirty get placeholder
     * values in the else branches. Those placeholders never reach a view, because each write block
     * at the end tests the same mask as the block that computed its values.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags_1;
        long dirtyFlags;
        // Copies both flag words and clears them as one step under the lock. Bits set by changes
        // that arrive during the rest of this pass wait for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            dirtyFlags_1 = this.mDirtyFlags_1;
            this.mDirtyFlags_1 = 0L;
        }
        // The model may be null. In that case every LiveData lookup yields null, and each section
        // takes its false, zero or null outcome: weather becomes INVISIBLE, solar and work mode
        // become GONE, the grid reads off-grid and the status reads offline.
        PlantViewModel model = this.model;
        // Stays null. It is the status text used when the energy-flow section is not dirty, and in
        // that case tvPlantStatus is not written at all.
        String noStatusText = null;
        PlantEnergyFlowInfoModel.Status status;
        int isNormal;
        int temperatureUnitColor;
        int gridTypeColor;
        int arrowRightRes;
        int lineFlowLoad2Color;
        int solarVisibility;
        int quickSettingVisibility;
        String lastUpdateDate;
        String revenueUnit;
        int loadDistinguishVisibility;
        int gridVisibility;
        String pvYieldUnit;
        String selfConsumptionValue;
        String selfSufficiencyValue;
        int loadVisibility;
        String solarPowerUnit;
        String generation;
        String income;
        String gridPowerUnit;
        String loadPowerUnit;
        String gridPowerValue;
        String solarPowerValue;
        String loadPowerValue;
        String sunrise;
        int solarTypeColor;
        int temperatureColor;
        int lineFlowPv2Color;
        int statusTextColor;
        int loadTypeColor;
        int loadDividerColor;
        int lineFlowLoad1Color;
        int headBackgroundRes;
        String gridStatusText;
        int greenTreeRes;
        String sunset;
        int gridDividerColor;
        int loadPathRes;
        int selfSufficiencyBackgroundColor;
        int workModeBackgroundColor;
        String temperature;
        int selfConsumptionBackgroundColor;
        int intersectionRes;
        int workModeTextColor;
        int solarDividerColor;
        int statusBackgroundColor;
        int lineFlowPv3Color;
        String carbonValue;
        int refreshBackgroundColor;
        int lineFlowPv1Color;
        int flowPointRes;
        int weatherVisibility;
        int pvPathRes;
        int workModeVisibility;
        int totalRevenueBackgroundColor;
        int flowBackgroundColor;
        String workModeText;
        int homeRes;
        int todayPvYieldBackgroundColor;
        String carbonUnit;
        LiveData energyFlowInfoData;
        int pvPath2Res;
        PlantEnergyFlowInfoModel energyFlowInfo;
        int state;
        int pvPath1Res;
        int solarToDeviceVisibility;
        int gridPowerVisibility;
        int loadPowerVisibility;
        int solarPowerVisibility;
        // 0xfff covers bits 0 to 11. Any recorded change therefore enters this branch, and each
        // block inside it then tests its own narrower mask.
        if ((0xfffL & dirtyFlags) != 0L) {
            // The weather section runs for a weather change (bit 0), a new model or a full
            // invalidate.
            long dirtyWeather = dirtyFlags & 0xc01L;
            if (dirtyWeather != 0L) {
                LiveData weatherData;
                if (model != null) {
                    weatherData = model.mPlantRealtimeWeather;
                } else {
                    weatherData = null;
                }
                // Observes this LiveData under local id 0, which onFieldChange routes back to
                // onChangeModelMPlantRealtimeWeather. A null argument, when there is no model,
                // leaves id 0 with no LiveData.
                updateLiveDataRegistration(0, weatherData);
                RealtimeWeatherModel weatherModel;
                if (weatherData != null) {
                    weatherModel = (RealtimeWeatherModel) weatherData.getValue();
                } else {
                    weatherModel = null;
                }
                RealtimeWeatherModel.Weather weather;
                boolean weatherDisplay;
                // A missing weather model counts as display off. Temperature, sunrise and sunset
                // then become null and are written as empty text.
                if (weatherModel != null) {
                    weather = weatherModel.getWeather();
                    weatherDisplay = weatherModel.isDisplay();
                } else {
                    weatherDisplay = false;
                    weather = null;
                }
                if (dirtyWeather != 0L) {
                    dirtyFlags |= weatherDisplay ? 131072L : 65536L;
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
                if (weatherDisplay) {
                    weatherVisibility = View.VISIBLE;
                } else {
                    // INVISIBLE, so the weather block keeps its space. The other
                    // sections use GONE and collapse.
                    weatherVisibility = View.INVISIBLE;
                }
            } else {
                // Placeholder only; the weather write block needs mask 0xc01, the same mask that
                // skipped this section.
                weatherVisibility = View.VISIBLE;
                temperature = null;
                sunset = null;
                sunrise = null;
            }
            // The day/night section covers every colour and drawable that changes with isDayTime.
            // Each value is read once here and applied in the 0xc02 write block.
            long dirtyDayTime = dirtyFlags & 0xc02L;
            if (dirtyDayTime != 0L) {
                LiveData dayTimeData;
                if (model != null) {
                    dayTimeData = model.mPlantEnergyFlowIsDayTime;
                } else {
                    dayTimeData = null;
                }
                updateLiveDataRegistration(1, dayTimeData);
                // safeUnbox turns a missing Boolean into false. With no model or no value, the
                // screen takes the night resources.
                boolean isDayTime = ViewDataBinding.safeUnbox(dayTimeData != null ? (Boolean) dayTimeData.getValue() : null);
                if (dirtyDayTime != 0L) {
                    // Marks in both flag words which of the day or night resources was chosen.
                    // None of these bits is 0x1000 or 0x100000 in the second word, the two bits
                    // the status-text logic tests later.
                    long dayTimeFlags_1;
                    long dayTimeFlag;
                    if (isDayTime) {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L
                                | 0x80000000L | 0x200000000L | 0x800000000L | 0x2000000000L | 0x8000000000L
                                | 0x80000000000L | 0x8000000000000L | 0x80000000000000L | 0x2000000000000000L
                                | 0x8000000000000000L;
                        dayTimeFlags_1 = dirtyFlags_1 | 2L | 8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x8000L | 0x20000L | 0x80000L | 0x2000000L
                                | 0x80000000L;
                        dayTimeFlag = 8589934592L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x4000L | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L
                                | 0x40000000L | 0x100000000L | 0x400000000L | 0x1000000000L | 0x4000000000L
                                | 0x40000000000L | 0x4000000000000L | 0x40000000000000L | 0x1000000000000000L
                                | 0x4000000000000000L;
                        dayTimeFlags_1 = dirtyFlags_1 | 1L | 4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x4000L | 0x10000L | 0x40000L | 0x1000000L
                                | 0x40000000L;
                        dayTimeFlag = 4294967296L;
                    }
                    dirtyFlags_1 = dayTimeFlags_1 | dayTimeFlag;
                }
                TextView loadTypeTarget = tvLoadType;
                // getColorFromResource resolves the colour id through the given view's context.
                // Each colour is read from the view that will receive it.
                loadTypeColor = isDayTime ? ViewDataBinding.getColorFromResource(loadTypeTarget, com.valroto.foxapp.two.R.color.color_plant_energy_flow_day)
                        : ViewDataBinding.getColorFromResource(loadTypeTarget, com.valroto.foxapp.two.R.color.color_plant_energy_flow_night);
                headBackgroundRes = isDayTime ? com.valroto.foxapp.two.R.drawable.bg_micro_head_daytime
                        : com.valroto.foxapp.two.R.drawable.bg_micro_head_night;
                homeRes = isDayTime ? com.valroto.foxapp.two.R.mipmap.icon_flow_home_micro_daytime
                        : com.valroto.foxapp.two.R.mipmap.icon_flow_home_micro_night;
                // The swipe-refresh background colour is resolved here and later turned into a
                // drawable through Converters.convertColorToDrawable.
                refreshBackgroundColor = ViewDataBinding.getColorFromResource(swipeRefresh,
                        isDayTime ? com.valroto.foxapp.two.R.color._8CA8B5 : com.valroto.foxapp.two.R.color._000000);
                View gridDividerTarget = this.viewGridDivider;
                // Grid and load dividers use opposite ternaries but the same result: the plain
                // white resource by day and the translucent one at night.
                gridDividerColor = isDayTime ? ViewDataBinding.getColorFromResource(gridDividerTarget, com.valroto.foxapp.two.R.color._FFFFFF)
                        : ViewDataBinding.getColorFromResource(gridDividerTarget, com.valroto.foxapp.two.R.color._65FFFFFF);
                loadDividerColor = ViewDataBinding.getColorFromResource(this.viewLoadDivider,
                        !isDayTime ? com.valroto.foxapp.two.R.color._65FFFFFF : com.valroto.foxapp.two.R.color._FFFFFF);
                // The temperature value and its unit share one resource pair, so the two always
                // change colour together.
                if (isDayTime) {
                    temperatureColor = ViewDataBinding.getColorFromResource(tvTemperature, com.valroto.foxapp.two.R.color._ffffff);
                } else {
                    temperatureColor = ViewDataBinding.getColorFromResource(tvTemperature, com.valroto.foxapp.two.R.color._E3E3E4);
                }
                if (isDayTime) {
                    lineFlowPv2Color = ViewDataBinding.getColorFromResource(lineFlowPv2, com.valroto.foxapp.two.R.color.color_plant_energy_flow_day);
                } else {
                    lineFlowPv2Color = ViewDataBinding.getColorFromResource(lineFlowPv2, com.valroto.foxapp.two.R.color.color_plant_energy_flow_night);
                }
                if (isDayTime) {
                    lineFlowLoad1Color = ViewDataBinding.getColorFromResource(loadInFlowView, com.valroto.foxapp.two.R.color.color_plant_energy_flow_day);
                } else {
                    lineFlowLoad1Color = ViewDataBinding.getColorFromResource(loadInFlowView, com.valroto.foxapp.two.R.color.color_plant_energy_flow_night);
                }
                // The day and night branches use the same target view; only the colour resource
                // differs.
                View flowBackgroundTarget;
                int flowBackgroundColorRes;
                if (isDayTime) {
                    flowBackgroundTarget = viewFlowBackground;
                    flowBackgroundColorRes = com.valroto.foxapp.two.R.color._748F9E;
                } else {
                    flowBackgroundTarget = viewFlowBackground;
                    flowBackgroundColorRes = com.valroto.foxapp.two.R.color._0B111D;
                }
                flowBackgroundColor = ViewDataBinding.getColorFromResource(flowBackgroundTarget, flowBackgroundColorRes);
                if (isDayTime) {
                    solarDividerColor = ViewDataBinding.getColorFromResource(viewSolarDivider, com.valroto.foxapp.two.R.color._FFFFFF);
                } else {
                    solarDividerColor = ViewDataBinding.getColorFromResource(viewSolarDivider, com.valroto.foxapp.two.R.color._65FFFFFF);
                }
                if (isDayTime) {
                    solarTypeColor = ViewDataBinding.getColorFromResource(tvSolarType, com.valroto.foxapp.two.R.color.color_plant_energy_flow_day);
                } else {
                    solarTypeColor = ViewDataBinding.getColorFromResource(tvSolarType, com.valroto.foxapp.two.R.color.color_plant_energy_flow_night);
                }
                LineFlowCommonView lineFlowPv3Target;
                int lineFlowPv3ColorRes;
                if (isDayTime) {
                    lineFlowPv3Target = this.lineFlowPv3;
                    lineFlowPv3ColorRes = com.valroto.foxapp.two.R.color.color_plant_energy_flow_day;
                } else {
                    lineFlowPv3Target = this.lineFlowPv3;
                    lineFlowPv3ColorRes = com.valroto.foxapp.two.R.color.color_plant_energy_flow_night;
                }
                lineFlowPv3Color = ViewDataBinding.getColorFromResource(lineFlowPv3Target, lineFlowPv3ColorRes);
                // The four yield tiles (self consumption, self sufficiency, today's PV yield,
                // total revenue) all use the same yield-background day/night pair. They are
                // applied with BindingAdapters.setBlSolidColor.
                if (isDayTime) {
                    todayPvYieldBackgroundColor = ViewDataBinding.getColorFromResource(clTodayPvYield, com.valroto.foxapp.two.R.color.color_plant_flow_yield_background_day);
                } else {
                    todayPvYieldBackgroundColor = ViewDataBinding.getColorFromResource(clTodayPvYield, com.valroto.foxapp.two.R.color.color_plant_flow_yield_background_night);
                }
                TextView temperatureUnitTarget;
                int temperatureUnitColorRes;
                if (isDayTime) {
                    temperatureUnitTarget = tvTemperatureUnit;
                    temperatureUnitColorRes = com.valroto.foxapp.two.R.color._ffffff;
                } else {
                    temperatureUnitTarget = tvTemperatureUnit;
                    temperatureUnitColorRes = com.valroto.foxapp.two.R.color._E3E3E4;
                }
                temperatureUnitColor = ViewDataBinding.getColorFromResource(temperatureUnitTarget, temperatureUnitColorRes);
                // Drawable and mipmap ids are passed straight to setImageResource and never
                // resolved to colours here.
                if (isDayTime) {
                    intersectionRes = com.valroto.foxapp.two.R.drawable.icon_flow_intersection_daytime;
                } else {
                    intersectionRes = com.valroto.foxapp.two.R.drawable.icon_flow_intersection;
                }
                if (isDayTime) {
                    greenTreeRes = com.valroto.foxapp.two.R.mipmap.green_tree_micro_day;
                } else {
                    greenTreeRes = com.valroto.foxapp.two.R.mipmap.green_tree_micro_night;
                }
                ConstraintLayout selfSufficiencyTarget;
                int selfSufficiencyColorRes;
                if (isDayTime) {
                    selfSufficiencyTarget = clSelfSufficiency;
                    selfSufficiencyColorRes = com.valroto.foxapp.two.R.color.color_plant_flow_yield_background_day;
                } else {
                    selfSufficiencyTarget = clSelfSufficiency;
                    selfSufficiencyColorRes = com.valroto.foxapp.two.R.color.color_plant_flow_yield_background_night;
                }
                selfSufficiencyBackgroundColor = ViewDataBinding.getColorFromResource(selfSufficiencyTarget, selfSufficiencyColorRes);
                if (isDayTime) {
                    lineFlowPv1Color = ViewDataBinding.getColorFromResource(lineFlowPv1, com.valroto.foxapp.two.R.color.color_plant_energy_flow_day);
                } else {
                    lineFlowPv1Color = ViewDataBinding.getColorFromResource(lineFlowPv1, com.valroto.foxapp.two.R.color.color_plant_energy_flow_night);
                }
                TextView gridTypeTarget;
                int gridTypeColorRes;
                if (isDayTime) {
                    gridTypeTarget = this.tvGridType;
                    gridTypeColorRes = com.valroto.foxapp.two.R.color.color_plant_energy_flow_day;
                } else {
                    gridTypeTarget = this.tvGridType;
                    gridTypeColorRes = com.valroto.foxapp.two.R.color.color_plant_energy_flow_night;
                }
                gridTypeColor = ViewDataBinding.getColorFromResource(gridTypeTarget, gridTypeColorRes);
                if (isDayTime) {
                    totalRevenueBackgroundColor = ViewDataBinding.getColorFromResource(clTotalRevenue, com.valroto.foxapp.two.R.color.color_plant_flow_yield_background_day);
                } else {
                    totalRevenueBackgroundColor = ViewDataBinding.getColorFromResource(clTotalRevenue, com.valroto.foxapp.two.R.color.color_plant_flow_yield_background_night);
                }
                // The three PV path images and the load path image each have their own day and
                // night drawables.
                pvPath2Res = isDayTime ? com.valroto.foxapp.two.R.drawable.icon_flow_pv_path_micro_2_daytime
                        : com.valroto.foxapp.two.R.drawable.icon_flow_pv_path_micro_2_night;
                LineFlowLoadMicroView lineFlowLoad2Target;
                int lineFlowLoad2ColorRes;
                if (isDayTime) {
                    lineFlowLoad2Target = this.loadOutFlowView;
                    lineFlowLoad2ColorRes = com.valroto.foxapp.two.R.color.color_plant_energy_flow_day;
                } else {
                    lineFlowLoad2Target = this.loadOutFlowView;
                    lineFlowLoad2ColorRes = com.valroto.foxapp.two.R.color.color_plant_energy_flow_night;
                }
                lineFlowLoad2Color = ViewDataBinding.getColorFromResource(lineFlowLoad2Target, lineFlowLoad2ColorRes);
                pvPath1Res = isDayTime ? com.valroto.foxapp.two.R.drawable.icon_flow_pv_path_micro_1_daytime
                        : com.valroto.foxapp.two.R.drawable.icon_flow_pv_path_micro_1_night;
                pvPathRes = isDayTime ? com.valroto.foxapp.two.R.drawable.icon_flow_pv_path_micro_daytime
                        : com.valroto.foxapp.two.R.drawable.icon_flow_pv_path_micro_night;
                loadPathRes = isDayTime ? com.valroto.foxapp.two.R.drawable.icon_flow_load_path_micro_daytime
                        : com.valroto.foxapp.two.R.drawable.icon_flow_load_path_micro_night;
                // One point image serves the grid, load and solar points, so all three switch
                // together.
                if (isDayTime) {
                    flowPointRes = com.valroto.foxapp.two.R.mipmap.icon_flow_point_day;
                } else {
                    flowPointRes = com.valroto.foxapp.two.R.mipmap.icon_flow_point_night;
                }
                if (isDayTime) {
                    arrowRightRes = com.valroto.foxapp.two.R.drawable.icon_arrow_right_day;
                } else {
                    arrowRightRes = com.valroto.foxapp.two.R.drawable.icon_arrow_right;
                }
                if (isDayTime) {
                    selfConsumptionBackgroundColor = ViewDataBinding.getColorFromResource(clSelfConsumption, com.valroto.foxapp.two.R.color.color_plant_flow_yield_background_day);
                } else {
                    selfConsumptionBackgroundColor = ViewDataBinding.getColorFromResource(clSelfConsumption, com.valroto.foxapp.two.R.color.color_plant_flow_yield_background_night);
                }
            } else {
                // Placeholders for a pass where isDayTime did not change. The 0xc02 write block is
                // skipped in that case, so these zeros never reach a view.
                selfConsumptionBackgroundColor = 0;
                pvPath1Res = 0;
                loadTypeColor = 0;
                headBackgroundRes = 0;
                loadDividerColor = 0;
                gridDividerColor = 0;
                refreshBackgroundColor = 0;
                lineFlowLoad1Color = 0;
                homeRes = 0;
                pvPathRes = 0;
                solarDividerColor = 0;
                solarTypeColor = 0;
                loadPathRes = 0;
                temperatureColor = 0;
                lineFlowPv2Color = 0;
                flowBackgroundColor = 0;
                lineFlowPv3Color = 0;
                todayPvYieldBackgroundColor = 0;
                greenTreeRes = 0;
                temperatureUnitColor = 0;
                intersectionRes = 0;
                selfSufficiencyBackgroundColor = 0;
                lineFlowPv1Color = 0;
                gridTypeColor = 0;
                pvPath2Res = 0;
                totalRevenueBackgroundColor = 0;
                flowPointRes = 0;
                arrowRightRes = 0;
                lineFlowLoad2Color = 0;
            }
            // The status-background LiveData holds a colour resource id, not a colour value. It is
            // resolved through the root view's Context, so the value must name a colour resource.
            if ((dirtyFlags & 0xc04L) != 0L) {
                LiveData statusBackgroundData;
                if (model != null) {
                    statusBackgroundData = model.mPlantEnergyFlowPlantStatusTextBackground;
                } else {
                    statusBackgroundData = null;
                }
                updateLiveDataRegistration(2, statusBackgroundData);
                int statusBackgroundRes = ViewDataBinding.safeUnbox(statusBackgroundData != null ? (Integer) statusBackgroundData.getValue() : null);
                statusBackgroundColor = getRoot().getContext().getColor(statusBackgroundRes);
            } else {
                statusBackgroundColor = 0;
            }
            // Same pattern as the status background: local id 3 holds a colour resource id for the
            // plant status text.
            if ((dirtyFlags & 0xc08L) != 0L) {
                LiveData statusTextColorData;
                if (model != null) {
                    statusTextColorData = model.mPlantEnergyFlowPlantStatusTextColor;
                } else {
                    statusTextColorData = null;
                }
                updateLiveDataRegistration(3, statusTextColorData);
                int statusTextColorRes = ViewDataBinding.safeUnbox(statusTextColorData != null ? (Integer) statusTextColorData.getValue() : null);
                statusTextColor = getRoot().getContext().getColor(statusTextColorRes);
            } else {
                statusTextColor = 0;
            }
            // Local id 4 holds the work-mode background colour resource. The result is applied to
            // tvWorkMode through setBlSolidColor.
            if ((dirtyFlags & 0xc10L) != 0L) {
                LiveData workModeBackgroundData;
                if (model != null) {
                    workModeBackgroundData = model.mPlantEnergyFlowPlantWorkModeTextBackground;
                } else {
                    workModeBackgroundData = null;
                }
                updateLiveDataRegistration(4, workModeBackgroundData);
                int workModeBackgroundRes = ViewDataBinding.safeUnbox(workModeBackgroundData != null ? (Integer) workModeBackgroundData.getValue() : null);
                workModeBackgroundColor = getRoot().getContext().getColor(workModeBackgroundRes);
            } else {
                workModeBackgroundColor = 0;
            }
            // Local id 5 holds the work-mode text colour resource. It changes independently of the
            // work-mode text and its visibility.
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData workModeTextColorData;
                if (model != null) {
                    workModeTextColorData = model.mPlantEnergyFlowPlantWorkModeTextColor;
                } else {
                    workModeTextColorData = null;
                }
                updateLiveDataRegistration(5, workModeTextColorData);
                int workModeTextColorRes = ViewDataBinding.safeUnbox(workModeTextColorData != null ? (Integer) workModeTextColorData.getValue() : null);
                workModeTextColor = getRoot().getContext().getColor(workModeTextColorRes);
            } else {
                workModeTextColor = 0;
            }
            // The carbon section walks CarbonInfoModel to Value. A null at any level gives null
            // unit and value, which clear both carbon TextViews.
            if ((dirtyFlags & 0xc40L) != 0L) {
                LiveData carbonInfoData;
                if (model != null) {
                    carbonInfoData = model.mCarbonInfoModel;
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
            // The solar section reads only isSolarEnable from the plant detail. A false value or a
            // missing detail hides clSolar with GONE.
            long dirtyPlantDetail = dirtyFlags & 0xc80L;
            if (dirtyPlantDetail != 0L) {
                LiveData plantDetailData;
                if (model != null) {
                    plantDetailData = model.mCurrentPlantDetail;
                } else {
                    plantDetailData = null;
                }
                updateLiveDataRegistration(7, plantDetailData);
                PlantFlowTypeModel plantDetail;
                if (plantDetailData != null) {
                    plantDetail = (PlantFlowTypeModel) plantDetailData.getValue();
                } else {
                    plantDetail = null;
                }
                boolean solarEnable;
                if (plantDetail != null) {
                    solarEnable = plantDetail.isSolarEnable();
                } else {
                    solarEnable = false;
                }
                if (dirtyPlantDetail != 0L) {
                    dirtyFlags |= solarEnable ? 35184372088832L : 17592186044416L;
                }
                if (!solarEnable) {
                    solarVisibility = View.GONE;
                } else {
                    solarVisibility = View.VISIBLE;
                }
            } else {
                // Placeholder; clSolar is written only under mask 0xc80.
                solarVisibility = View.VISIBLE;
            }
            // The work-mode mask 0xd00 adds bit 8 to bits 10 and 11.
            long dirtyWorkMode = dirtyFlags & 0xd00L;
            if (dirtyWorkMode != 0L) {
                LiveData workModeData;
                if (model != null) {
                    workModeData = model.mPlantWorkModeModel;
                } else {
                    workModeData = null;
                }
                updateLiveDataRegistration(8, workModeData);
                if (workModeData != null) {
                    workModeText = (String) workModeData.getValue();
                } else {
                    workModeText = null;
                }
                int hasWorkMode;
                // A null or empty string counts as no work mode and hides tvWorkMode with GONE.
                // For example, "" has length 0, so hasWorkMode is 0; "Self-use" has length 8, so
                // tvWorkMode is shown.
                if ((workModeText != null ? workModeText.length() : 0) > 0) {
                    hasWorkMode = 1;
                } else {
                    hasWorkMode = 0;
                }
                if (dirtyWorkMode != 0L) {
                    dirtyFlags_1 |= hasWorkMode != 0 ? 34359738368L : 17179869184L;
                }
                if (hasWorkMode == 0) {
                    workModeVisibility = View.GONE;
                } else {
                    workModeVisibility = View.VISIBLE;
                }
            } else {
                workModeText = null;
                workModeVisibility = View.VISIBLE;
            }
            // The energy-flow section splits the info object into status, yield, node and flow
            // parts. A null at any level gives null texts, GONE visibilities, grid state 0 and
            // plant state 0.
            long dirtyEnergyFlow = dirtyFlags & 0xe00L;
            if (dirtyEnergyFlow != 0L) {
                if (model != null) {
                    energyFlowInfoData = model.mPlantEnergyFlowInfo;
                } else {
                    energyFlowInfoData = null;
                }
                // This is the same registration for local id 9 that the status chain repeats after
                // this block.
                updateLiveDataRegistration(9, energyFlowInfoData);
                if (energyFlowInfoData != null) {
                    energyFlowInfo = (PlantEnergyFlowInfoModel) energyFlowInfoData.getValue();
                } else {
                    energyFlowInfo = null;
                }
                boolean quickSettingEnable;
                PlantEnergyFlowInfoModel.Status updateStatus;
                PlantEnergyFlowInfoModel.Yield flowYield;
                PlantEnergyFlowInfoModel.Node node;
                PlantEnergyFlowInfoModel.Flow flow;
                if (energyFlowInfo != null) {
                    status = energyFlowInfo.getStatus();
                    quickSettingEnable = energyFlowInfo.isQuickSettingEnable();
                    updateStatus = energyFlowInfo.getStatus();
                    flowYield = energyFlowInfo.getYield();
                    node = energyFlowInfo.getNode();
                    flow = energyFlowInfo.getFlow();
                } else {
                    status = null;
                    updateStatus = null;
                    flowYield = null;
                    node = null;
                    flow = null;
                    quickSettingEnable = false;
                }
                if (dirtyEnergyFlow != 0L) {
                    dirtyFlags |= quickSettingEnable ? 144115188075855872L : 72057594037927936L;
                }
                int gridState;
                if (status != null) {
                    gridState = status.getGrid();
                    state = status.getState();
                } else {
                    gridState = 0;
                    state = 0;
                }
                // The quick-setting bar is shown only when isQuickSettingEnable is true; a missing
                // info object hides it.
                quickSettingVisibility = quickSettingEnable ? View.VISIBLE : View.GONE;
                lastUpdateDate = updateStatus != null ? updateStatus.getLastUpdateDate() : null;
                PlantEnergyFlowInfoModel.PvYield pvYield;
                Value selfConsumption;
                Value selfSunfficiency;
                PlantEnergyFlowInfoModel.Revenue revenue;
                if (flowYield != null) {
                    pvYield = flowYield.getPvYield();
                    selfConsumption = flowYield.getSelfConsumption();
                    selfSunfficiency = flowYield.getSelfSunfficiency();
                    revenue = flowYield.getRevenue();
                } else {
                    revenue = null;
                    pvYield = null;
                    selfConsumption = null;
                    selfSunfficiency = null;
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
                int solarToDevice;
                if (flow != null) {
                    solarToDevice = flow.getSolarToDevice();
                } else {
                    solarToDevice = 0;
                }
                int isOnGrid;
                // Only grid state 1 reads as on grid. Every other value, including 0 from a
                // missing status, selects the off_grid string.
                if (gridState == 1) {
                    isOnGrid = 1;
                } else {
                    isOnGrid = 0;
                }
                // Plant state 1 is the only normal state. For any other state, isNormal stays 0
                // and the text is chosen after this block.
                if (state == 1) {
                    isNormal = 1;
                } else {
                    isNormal = 0;
                }
                int hasSolarToDevice;
                // Any non-zero solar-to-device value shows all three PV flow lines. A value of 0,
                // or no flow object, hides them with GONE.
                if (solarToDevice != 0) {
                    hasSolarToDevice = 1;
                } else {
                    hasSolarToDevice = 0;
                }
                // 0x1000 in the second word marks a plant that is not normal. Because it is set
                // only inside this block, the fault/alarm/offline chain below runs only when the
                // energy-flow info is part of this pass.
                long dirtyFlowState = dirtyFlags & 0xe00L;
                if (dirtyFlowState != 0L) {
                    dirtyFlags_1 |= isOnGrid != 0 ? 8388608L : 4194304L;
                }
                if (dirtyFlowState != 0L) {
                    if (isNormal != 0) {
                        dirtyFlags_1 |= 0x2000L;
                    } else {
                        dirtyFlags_1 |= 0x1000L;
                    }
                }
                if (dirtyFlowState != 0L) {
                    dirtyFlags |= hasSolarToDevice != 0 ? 140737488355328L : 70368744177664L;
                }
                if (pvYield != null) {
                    generation = pvYield.getGeneration();
                    pvYieldUnit = pvYield.getUnit();
                } else {
                    pvYieldUnit = null;
                    generation = null;
                }
                selfConsumptionValue = selfConsumption != null ? selfConsumption.getValue() : null;
                selfSufficiencyValue = selfSunfficiency != null ? selfSunfficiency.getValue() : null;
                if (revenue != null) {
                    income = revenue.getIncome();
                    revenueUnit = revenue.getUnit();
                } else {
                    revenueUnit = null;
                    income = null;
                }
                Value gridPower;
                boolean gridDisplay;
                // The grid node's display flag hides the whole grid block. The Value's own display
                // flag, read further down, hides only the value and unit texts. A grid node that
                // is shown with a hidden power Value shows the block without numbers.
                if (gridNode != null) {
                    gridPower = gridNode.getPower();
                    gridDisplay = gridNode.isDisplay();
                } else {
                    gridPower = null;
                    gridDisplay = false;
                }
                if ((dirtyFlags & 0xe00L) != 0L) {
                    dirtyFlags |= gridDisplay ? 562949953421312L : 281474976710656L;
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
                // isLoadDistinguish controls only ivLoadDistinguish. It is independent of the load
                // block's own display flag.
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
                    dirtyFlags |= loadDisplay ? 9007199254740992L : 4503599627370496L;
                }
                if ((dirtyFlags & 0xe00L) != 0L) {
                    dirtyFlags |= loadDistinguish ? 2199023255552L : 1099511627776L;
                }
                Resources resources;
                int gridStatusRes;
                // The Resources object comes from tvGridStatus, so the string follows that view's
                // configuration.
                if (isOnGrid != 0) {
                    resources = tvGridStatus.getResources();
                    gridStatusRes = com.valroto.foxapp.two.R.string.on_grid;
                } else {
                    resources = tvGridStatus.getResources();
                    gridStatusRes = com.valroto.foxapp.two.R.string.off_grid;
                }
                gridStatusText = resources.getString(gridStatusRes);
                // All of these map true to VISIBLE and false to GONE.
                solarToDeviceVisibility = hasSolarToDevice != 0 ? View.VISIBLE : View.GONE;
                gridVisibility = gridDisplay ? View.VISIBLE : View.GONE;
                loadVisibility = loadDisplay ? View.VISIBLE : View.GONE;
                loadDistinguishVisibility = loadDistinguish ? View.VISIBLE : View.GONE;
                boolean gridPowerDisplay;
                // Value, display flag and unit all come from the same power Value. A missing Value
                // hides the grid value and unit texts and clears them.
                if (gridPower != null) {
                    gridPowerValue = gridPower.getValue();
                    gridPowerDisplay = gridPower.isDisplay();
                    gridPowerUnit = gridPower.getUnit();
                } else {
                    gridPowerUnit = null;
                    gridPowerValue = null;
                    gridPowerDisplay = false;
                }
                long dirtyPower = dirtyFlags & 0xe00L;
                if (dirtyPower != 0L) {
                    dirtyFlags_1 |= gridPowerDisplay ? 134217728L : 67108864L;
                }
                boolean solarPowerDisplay;
                // Solar power follows the same rules as grid power, but the solar node has no
                // display flag of its own here; clSolar depends on plant detail instead.
                if (solarPower != null) {
                    solarPowerValue = solarPower.getValue();
                    solarPowerDisplay = solarPower.isDisplay();
                    solarPowerUnit = solarPower.getUnit();
                } else {
                    solarPowerUnit = null;
                    solarPowerValue = null;
                    solarPowerDisplay = false;
                }
                if (dirtyPower != 0L) {
                    dirtyFlags_1 |= solarPowerDisplay ? 536870912L : 268435456L;
                }
                boolean loadPowerDisplay;
                // Load power uses the same rule: the Value's display flag shows or hides
                // tvLoadValue and tvLoadUnit together.
                if (loadPower != null) {
                    loadPowerValue = loadPower.getValue();
                    loadPowerDisplay = loadPower.isDisplay();
                    loadPowerUnit = loadPower.getUnit();
                } else {
                    loadPowerUnit = null;
                    loadPowerValue = null;
                    loadPowerDisplay = false;
                }
                if (dirtyPower != 0L) {
                    dirtyFlags |= loadPowerDisplay ? 576460752303423488L : 288230376151711744L;
                }
                gridPowerVisibility = gridPowerDisplay ? View.VISIBLE : View.GONE;
                solarPowerVisibility = solarPowerDisplay ? View.VISIBLE : View.GONE;
                loadPowerVisibility = loadPowerDisplay ? View.VISIBLE : View.GONE;
            } else {
                // Placeholders for a pass that skips energy flow. Nothing in the 0xe00 write block
                // runs in that case, and statusText stays null without being written.
                status = null;
                lastUpdateDate = null;
                revenueUnit = null;
                pvYieldUnit = null;
                selfConsumptionValue = null;
                selfSufficiencyValue = null;
                solarPowerUnit = null;
                generation = null;
                income = null;
                gridPowerUnit = null;
                loadPowerUnit = null;
                gridPowerValue = null;
                solarPowerValue = null;
                loadPowerValue = null;
                state = 0;
                isNormal = 0;
                loadPowerVisibility = View.VISIBLE;
                quickSettingVisibility = View.VISIBLE;
                loadDistinguishVisibility = View.VISIBLE;
                gridVisibility = View.VISIBLE;
                loadVisibility = View.VISIBLE;
                gridPowerVisibility = View.VISIBLE;
                solarPowerVisibility = View.VISIBLE;
                energyFlowInfo = null;
                energyFlowInfoData = null;
                gridStatusText = null;
                solarToDeviceVisibility = View.VISIBLE;
            }
        } else {
            energyFlowInfo = null;
            energyFlowInfoData = null;
            workModeText = null;
            carbonValue = null;
            carbonUnit = null;
            sunset = null;
            sunrise = null;
            temperature = null;
            gridStatusText = null;
            status = null;
            lastUpdateDate = null;
            revenueUnit = null;
            pvYieldUnit = null;
            selfConsumptionValue = null;
            selfSufficiencyValue = null;
            solarPowerUnit = null;
            generation = null;
            income = null;
            gridPowerUnit = null;
            loadPowerUnit = null;
            gridPowerValue = null;
            solarPowerValue = null;
            loadPowerValue = null;
            pvPath1Res = 0;
            greenTreeRes = 0;
            pvPathRes = 0;
            pvPath2Res = 0;
            selfConsumptionBackgroundColor = 0;
            homeRes = 0;
            todayPvYieldBackgroundColor = 0;
            headBackgroundRes = 0;
            totalRevenueBackgroundColor = 0;
            selfSufficiencyBackgroundColor = 0;
            loadPathRes = 0;
            flowPointRes = 0;
            state = 0;
            statusBackgroundColor = 0;
            statusTextColor = 0;
            workModeBackgroundColor = 0;
            workModeTextColor = 0;
            loadDividerColor = 0;
            workModeVisibility = View.VISIBLE;
            gridDividerColor = 0;
            refreshBackgroundColor = 0;
            solarDividerColor = 0;
            weatherVisibility = View.VISIBLE;
            solarVisibility = View.VISIBLE;
            flowBackgroundColor = 0;
            solarToDeviceVisibility = View.VISIBLE;
            solarTypeColor = 0;
            temperatureColor = 0;
            loadTypeColor = 0;
            intersectionRes = 0;
            lineFlowPv3Color = 0;
            lineFlowPv2Color = 0;
            lineFlowPv1Color = 0;
            lineFlowLoad1Color = 0;
            isNormal = 0;
            temperatureUnitColor = 0;
            gridTypeColor = 0;
            arrowRightRes = 0;
            lineFlowLoad2Color = 0;
            loadPowerVisibility = View.VISIBLE;
            quickSettingVisibility = View.VISIBLE;
            loadDistinguishVisibility = View.VISIBLE;
            gridVisibility = View.VISIBLE;
            loadVisibility = View.VISIBLE;
            gridPowerVisibility = View.VISIBLE;
            solarPowerVisibility = View.VISIBLE;
        }
        // When the plant is not in the normal state, pick fault, alarm or offline as the status text.
        long dirtyNotNormal = dirtyFlags_1 & 0x1000L;
        // Holds 1 only when the plant state is 2. It stays 0 when the not-normal bit is absent, so
        // it cannot affect a normal plant.
        int isFault;
        if (dirtyNotNormal != 0L) {
            // Fetches the same LiveData again under id 9. With a null model, the locals keep what
            // the energy-flow block found. Because 0x1000 is set only in that block, they already
            // hold this pass's values.
            if (model != null) {
                energyFlowInfoData = model.mPlantEnergyFlowInfo;
            }
            updateLiveDataRegistration(9, energyFlowInfoData);
            if (energyFlowInfoData != null) {
                energyFlowInfo = (PlantEnergyFlowInfoModel) energyFlowInfoData.getValue();
            }
            if (energyFlowInfo != null) {
                status = energyFlowInfo.getStatus();
            }
            if (status != null) {
                state = status.getState();
            }
            // State 2 means fault. The chosen bit, 0x200000 for fault or 0x100000 otherwise,
            // decides whether the alarm/offline step below runs.
            if (state == 2) {
                isFault = 1;
            } else {
                isFault = 0;
            }
            if (dirtyNotNormal != 0L) {
                if (isFault != 0) {
                    dirtyFlags_1 |= 0x200000L;
                } else {
                    dirtyFlags_1 |= 0x100000L;
                }
            }
        } else {
            isFault = 0;
        }
        long dirtyNotFault = dirtyFlags_1 & 0x100000L;
        String abnormalStatusText;
        // This step runs only for a state that is neither 1 nor 2. State 4 gives the alarm string
        // and anything else gives offline. For example, state 3, or state 0 from a missing status,
        // both read offline.
        if (dirtyNotFault != 0L) {
            int isAlarm;
            if (state == 4) {
                isAlarm = 1;
            } else {
                isAlarm = 0;
            }
            if (dirtyNotFault != 0L) {
                dirtyFlags |= isAlarm != 0 ? 524288L : 262144L;
            }
            abnormalStatusText = tvPlantStatus.getResources()
                    .getString(isAlarm != 0 ? com.valroto.foxapp.two.R.string.alarm : com.valroto.foxapp.two.R.string.offline);
        } else {
            abnormalStatusText = null;
        }
        // Runs after the alarm/offline step, so a fault replaces nothing but still sets the text.
        // When the not-normal bit is absent, the text is reset to null, which leaves a normal
        // plant with no abnormal text.
        if ((dirtyFlags_1 & 0x1000L) != 0L) {
            if (isFault != 0) {
                abnormalStatusText = tvPlantStatus.getResources().getString(com.valroto.foxapp.two.R.string.fault);
            }
        } else {
            abnormalStatusText = null;
        }
        long dirtyEnergyFlowViews = dirtyFlags & 0xe00L;
        // Final precedence: state 1 shows normal, 2 shows fault, 4 shows alarm, and every other
        // state shows offline. When the energy-flow section is not dirty, the result is null and
        // tvPlantStatus is not touched.
        String statusText = dirtyEnergyFlowViews != 0L ? isNormal != 0 ? tvPlantStatus.getResources().getString(com.valroto.foxapp.two.R.string.normal) : abnormalStatusText : noStatusText;
        // Writes every day/night value. It uses the same 0xc02 mask that guarded their
        // calculation, so the zero placeholders from a skipped section are never applied.
        if ((dirtyFlags & 0xc02L) != 0L) {
            // Colour ints are wrapped as drawables before being set as view backgrounds; the yield
            // tiles instead get the colour int through setBlSolidColor.
            ViewBindingAdapter.setBackground(viewFlowBackground, Converters.convertColorToDrawable(flowBackgroundColor));
            BindingAdapters.setConstraintLayoutBackground(clFlowHead, headBackgroundRes);
            BindingAdapters.setBlSolidColor(clSelfConsumption, selfConsumptionBackgroundColor);
            BindingAdapters.setBlSolidColor(clSelfSufficiency, selfSufficiencyBackgroundColor);
            BindingAdapters.setBlSolidColor(clTodayPvYield, todayPvYieldBackgroundColor);
            BindingAdapters.setBlSolidColor(clTotalRevenue, totalRevenueBackgroundColor);
            // The same point image goes to the load, solar and grid points.
            ivLoadPoint.setImageResource(flowPointRes);
            ivSolarPoint.setImageResource(flowPointRes);
            ivGreenTree.setImageResource(greenTreeRes);
            ivGridPoint.setImageResource(flowPointRes);
            ivHome.setImageResource(homeRes);
            ivLoadPath.setImageResource(loadPathRes);
            ivPvPath.setImageResource(pvPathRes);
            ivPvPath1.setImageResource(pvPath1Res);
            ivPvPath2.setImageResource(pvPath2Res);
            // The two load flow views and the three PV flow views take the resolved colour int as
            // their path colour.
            loadInFlowView.setFlowPathColor(lineFlowLoad1Color);
            this.loadOutFlowView.setFlowPathColor(lineFlowLoad2Color);
            lineFlowPv1.setFlowPathColor(lineFlowPv1Color);
            lineFlowPv2.setFlowPathColor(lineFlowPv2Color);
            this.lineFlowPv3.setFlowPathColor(lineFlowPv3Color);
            ivFlowIntersection.setImageResource(intersectionRes);
            this.ivArrowRight.setImageResource(arrowRightRes);
            ViewBindingAdapter.setBackground(swipeRefresh, Converters.convertColorToDrawable(refreshBackgroundColor));
            this.tvGridType.setTextColor(gridTypeColor);
            tvLoadType.setTextColor(loadTypeColor);
            tvTemperature.setTextColor(temperatureColor);
            tvTemperatureUnit.setTextColor(temperatureUnitColor);
            tvSolarType.setTextColor(solarTypeColor);
            ViewBindingAdapter.setBackground(this.viewGridDivider, Converters.convertColorToDrawable(gridDividerColor));
            ViewBindingAdapter.setBackground(this.viewLoadDivider, Converters.convertColorToDrawable(loadDividerColor));
            ViewBindingAdapter.setBackground(viewSolarDivider, Converters.convertColorToDrawable(solarDividerColor));
        }
        // Writes the energy-flow section: visibilities first, then texts. Each value view and its
        // unit view share one visibility, so a number is never shown without its unit.
        if (dirtyEnergyFlowViews != 0L) {
            ivLoadDistinguish.setVisibility(loadDistinguishVisibility);
            // One solarToDevice value shows or hides all three PV flow lines together.
            lineFlowPv1.setVisibility(solarToDeviceVisibility);
            lineFlowPv2.setVisibility(solarToDeviceVisibility);
            this.lineFlowPv3.setVisibility(solarToDeviceVisibility);
            llQuickSetting.setVisibility(quickSettingVisibility);
            clGrid.setVisibility(gridVisibility);
            clLoad.setVisibility(loadVisibility);
            // The PV yield unit goes to tvOnePreUnit and the revenue unit to twoValue. The
            // matching amounts go to tvTodayPvYield and tvTotalRevenue at the end of this block.
            TextViewBindingAdapter.setText(tvOnePreUnit, pvYieldUnit);
            TextViewBindingAdapter.setText(twoValue, revenueUnit);
            TextViewBindingAdapter.setText(tvGridValue, gridPowerValue);
            tvGridValue.setVisibility(gridPowerVisibility);
            TextViewBindingAdapter.setText(tvGridUnit, gridPowerUnit);
            tvGridUnit.setVisibility(gridPowerVisibility);
            TextViewBindingAdapter.setText(tvLoadValue, loadPowerValue);
            tvLoadValue.setVisibility(loadPowerVisibility);
            TextViewBindingAdapter.setText(tvLoadUnit, loadPowerUnit);
            tvLoadUnit.setVisibility(loadPowerVisibility);
            // Grid status and plant status are written in the same block, so both reflect one
            // snapshot of the energy-flow info.
            TextViewBindingAdapter.setText(tvGridStatus, gridStatusText);
            TextViewBindingAdapter.setText(tvPlantStatus, statusText);
            TextViewBindingAdapter.setText(tvLastUpdate, lastUpdateDate);
            TextViewBindingAdapter.setText(tvSolarValue, solarPowerValue);
            tvSolarValue.setVisibility(solarPowerVisibility);
            TextViewBindingAdapter.setText(tvSolarUnit, solarPowerUnit);
            tvSolarUnit.setVisibility(solarPowerVisibility);
            TextViewBindingAdapter.setText(tvSelfConsumption, selfConsumptionValue);
            TextViewBindingAdapter.setText(tvSelfSufficiency, selfSufficiencyValue);
            TextViewBindingAdapter.setText(tvTodayPvYield, generation);
            TextViewBindingAdapter.setText(tvTotalRevenue, income);
        }
        // clSolar is written only when the plant detail, the model or a full invalidate was part
        // of this pass.
        if ((dirtyFlags & 0xc80L) != 0L) {
            clSolar.setVisibility(solarVisibility);
        }
        // The weather visibility and its three texts are written together. A null weather object
        // clears the texts and leaves the block INVISIBLE.
        if ((dirtyFlags & 0xc01L) != 0L) {
            this.clWeather.setVisibility(weatherVisibility);
            TextViewBindingAdapter.setText(tvTemperature, temperature);
            TextViewBindingAdapter.setText(tvSunriseTime, sunrise);
            TextViewBindingAdapter.setText(tvSunsetTime, sunset);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            TextViewBindingAdapter.setText(tvCarbonUnit, carbonUnit);
            TextViewBindingAdapter.setText(tvCarbonValue, carbonValue);
        }
        // The work-mode text and its visibility come from one LiveData, so an empty string both
        // clears the text and hides the view.
        if ((dirtyFlags & 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(tvWorkMode, workModeText);
            tvWorkMode.setVisibility(workModeVisibility);
        }
        // The text colour and background of tvWorkMode come from their own LiveData and refresh on
        // their own bits. Either can change without rewriting the text.
        if ((dirtyFlags & 0xc20L) != 0L) {
            tvWorkMode.setTextColor(workModeTextColor);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            BindingAdapters.setBlSolidColor(tvWorkMode, workModeBackgroundColor);
        }
        // The status colours are likewise separate from the status text: id 3 sets the text colour
        // and id 2 sets the background.
        if ((dirtyFlags & 0xc08L) != 0L) {
            tvPlantStatus.setTextColor(statusTextColor);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            BindingAdapters.setBlSolidColor(tvPlantStatus, statusBackgroundColor);
        }
    }

    /**
     * Reports pending work if any bit is set in either flag word. It reads under the same lock
     * that executeBindings uses to clear them.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0 && this.mDirtyFlags_1 == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Bit 11 (2048) is part of every section mask, so the next pass recomputes and writes every
     * section. The second word is cleared here because each pass fills it afresh.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
            this.mDirtyFlags_1 = 0L;
        }
        requestRebind();
    }

    /**
     * Routes a change back by the local id used in updateLiveDataRegistration: 0 weather, 1 day
     * time, 2 and 3 status colours, 4 and 5 work-mode colours, 6 carbon, 7 plant detail, 8 work
     * mode, 9 energy-flow info. An unknown id returns false and asks for no rebind.
     */
    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeModelMPlantRealtimeWeather((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeModelMPlantEnergyFlowIsDayTime((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeModelMPlantEnergyFlowPlantStatusTextBackground((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeModelMPlantEnergyFlowPlantStatusTextColor((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 4) {
            return onChangeModelMPlantEnergyFlowPlantWorkModeTextBackground((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 5) {
            return onChangeModelMPlantEnergyFlowPlantWorkModeTextColor((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 6) {
            return onChangeModelMCarbonInfoModel((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 7) {
            return onChangeModelMCurrentPlantDetail((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 8) {
            return onChangeModelMPlantWorkModeModel((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 9) {
            return onChangeModelMPlantEnergyFlowInfo((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the model first, then sets bit 10 (1024). That bit is in every section mask, so the
     * next pass re-registers all ten LiveData on the new model. notifyPropertyChanged(1) uses the
     * same variable id that setVariable accepts.
     */
    @Override
    public void setModel(PlantViewModel plantViewModel) {
        this.model = plantViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only variable id 1, the model, is accepted. Any other id returns false without changes, and
     * a non-PlantViewModel object under id 1 fails the cast.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (1 != variableId) {
            return false;
        }
        setModel((PlantViewModel) variable);
        return true;
    }

    /**
     * 10 tells the base class how many local observable ids (0 to 9) this binding uses. Each
     * mapped slot is cast to the view type that the BaseDataBinding constructor expects, in the
     * order of its parameters.
     */
    private PlantEnergyFlowBinding3(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 10, (View) bindings[6], (ConstraintLayout) bindings[58], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[70], (ConstraintLayout) bindings[87], (ConstraintLayout) bindings[60], (ConstraintLayout) bindings[66], (ConstraintLayout) bindings[52], (ConstraintLayout) bindings[47], (ConstraintLayout) bindings[49], (ConstraintLayout) bindings[54], (ImageView) bindings[29], (ImageView) bindings[36], (ImageView) bindings[8], (ImageView) bindings[61], (ImageView) bindings[63], (View) bindings[59], (ImageView) bindings[23], (ImageView) bindings[7], (ImageView) bindings[11], (ImageView) bindings[33], (ImageView) bindings[67], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (LineFlowLoadMicroView) bindings[18], (LineFlowLoadMicroView) bindings[19], (LineFlowCommonView) bindings[15], (LineFlowCommonView) bindings[16], (LineFlowCommonView) bindings[17], (LinearLayoutCompat) bindings[72], (LinearLayoutCompat) bindings[71], (LinearLayout) bindings[45], (LinearLayout) bindings[90], (LinearLayout) bindings[88], (LinearLayoutCompat) bindings[82], (LinearLayout) bindings[89], (LinearLayout) bindings[91], (LinearLayoutCompat) bindings[77], (NestedScrollView) bindings[57], (NoScrollSwipeRefreshLayout) bindings[0], (TextView) bindings[62], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[26], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[32], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[73], (TextView) bindings[76], (TextView) bindings[75], (TextView) bindings[74], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[41], (TextView) bindings[42], (TextView) bindings[37], (TextView) bindings[39], (TextView) bindings[38], (TextView) bindings[53], (TextView) bindings[48], (TextView) bindings[68], (TextView) bindings[43], (TextView) bindings[69], (TextView) bindings[44], (TextView) bindings[83], (TextView) bindings[86], (TextView) bindings[85], (TextView) bindings[84], (TextView) bindings[50], (TextView) bindings[56], (TextView) bindings[92], (TextView) bindings[78], (TextView) bindings[81], (TextView) bindings[80], (TextView) bindings[79], (View) bindings[22], (View) bindings[28], (View) bindings[35], (View) bindings[64], (View) bindings[65]);
        // Clears the tags that mapBindings used to find each bound view, so the views carry no
        // binding marker afterwards.
        viewFlowBackground.setTag(null);
        clFlowHead.setTag(null);
        clSelfConsumption.setTag(null);
        clSelfSufficiency.setTag(null);
        clTodayPvYield.setTag(null);
        clTotalRevenue.setTag(null);
        ivLoadPoint.setTag(null);
        ivSolarPoint.setTag(null);
        ivGreenTree.setTag(null);
        ivGridPoint.setTag(null);
        ivHome.setTag(null);
        ivLoadPath.setTag(null);
        ivLoadDistinguish.setTag(null);
        ivPvPath.setTag(null);
        ivPvPath1.setTag(null);
        ivPvPath2.setTag(null);
        loadInFlowView.setTag(null);
        loadOutFlowView.setTag(null);
        lineFlowPv1.setTag(null);
        lineFlowPv2.setTag(null);
        lineFlowPv3.setTag(null);
        llQuickSetting.setTag(null);
        // These eight views have no field in the parent class. They are read from their slots here
        // and kept in the final fields declared above.
        ivFlowIntersection = (ImageView) bindings[20];
        ivFlowIntersection.setTag(null);
        clGrid = (ConstraintLayout) bindings[21];
        clGrid.setTag(null);
        clLoad = (ConstraintLayout) bindings[27];
        clLoad.setTag(null);
        clSolar = (ConstraintLayout) bindings[34];
        clSolar.setTag(null);
        clWeather = (ConstraintLayout) bindings[40];
        clWeather.setTag(null);
        ivArrowRight = (ImageView) bindings[46];
        ivArrowRight.setTag(null);
        tvOnePreUnit = (TextView) bindings[51];
        tvOnePreUnit.setTag(null);
        twoValue = (TextView) bindings[55];
        twoValue.setTag(null);
        swipeRefresh.setTag(null);
        tvCarbonUnit.setTag(null);
        tvCarbonValue.setTag(null);
        tvGridType.setTag(null);
        tvGridValue.setTag(null);
        tvGridUnit.setTag(null);
        tvLoadType.setTag(null);
        tvLoadValue.setTag(null);
        tvLoadUnit.setTag(null);
        tvWorkMode.setTag(null);
        tvGridStatus.setTag(null);
        tvPlantStatus.setTag(null);
        tvLastUpdate.setTag(null);
        tvTemperature.setTag(null);
        tvTemperatureUnit.setTag(null);
        tvSolarValue.setTag(null);
        tvSolarType.setTag(null);
        tvSolarUnit.setTag(null);
        tvSelfConsumption.setTag(null);
        tvSelfSufficiency.setTag(null);
        tvSunriseTime.setTag(null);
        tvSunsetTime.setTag(null);
        tvTodayPvYield.setTag(null);
        tvTotalRevenue.setTag(null);
        viewGridDivider.setTag(null);
        viewLoadDivider.setTag(null);
        viewSolarDivider.setTag(null);
        // Tags the root view with this binding, so the binding can later be found from the view.
        setRootTag(view);
        // Sets bit 11 and requests a rebind, so the first pass binds every section, including the
        // empty state when no model has been set yet.
        invalidateAll();
    }
}
