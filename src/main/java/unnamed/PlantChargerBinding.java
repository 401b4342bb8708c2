/*
 * Binds a PlantViewModel to the plant charger screen by watching three LiveData values on it (the
 * charger, the realtime weather and a day-time flag) and turning them into visibilities, images,
 * texts and text colors. Each change sets a bit in mDirtyFlags (0x1 charger, 0x2 weather, 0x4 day
 * flag, 0x8 new model, 0x10 full invalidation) and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes the view groups whose mask matches them. The LiveData
 * registrations are renewed inside executeBindings, so a new model must go through a binding pass
 * before its LiveData changes reach the views.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.RealtimeWeatherModel;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.ui.view.widget.SlideToggleView;
import com.valroto.foxcloud.ui.view.widget.flow.LineFlowCommonView;
import com.valroto.foxcloud.ui.view.widget.progress.CirclePlantChargingProgressView;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
public class PlantChargerBinding extends PlantChargerBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that have no binding expression to their slots in the array built
     * by mapBindings; these take slots 22 to 43, while slots 0 to 21 hold the tagged views that
     * the constructor binds.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeLayout, 22);
        sViewsWithIds.put(R.id.nsv_conotainer, 23);
        sViewsWithIds.put(R.id.cl_single_charger, 24);
        sViewsWithIds.put(R.id.cl_charger_container, 25);
        sViewsWithIds.put(R.id.bg_charging_state, 26);
        sViewsWithIds.put(R.id.iv_charger, 27);
        sViewsWithIds.put(R.id.tv_charger_state, 28);
        sViewsWithIds.put(R.id.charging_progress, 29);
        sViewsWithIds.put(R.id.iv_plant_weather, 30);
        sViewsWithIds.put(R.id.tv_sunrise, 31);
        sViewsWithIds.put(R.id.tv_sunset, 32);
        sViewsWithIds.put(R.id.iv_charger_network_state, 33);
        sViewsWithIds.put(R.id.tv_unplugged, 34);
        sViewsWithIds.put(R.id.tv_charger_offline, 35);
        sViewsWithIds.put(R.id.view, 36);
        sViewsWithIds.put(R.id.tv_device_power_title, 37);
        sViewsWithIds.put(R.id.tv_time_used_hour_unit, 38);
        sViewsWithIds.put(R.id.tv_time_used_min_unit, 39);
        sViewsWithIds.put(R.id.tv_time_used_title, 40);
        sViewsWithIds.put(R.id.tv_charge_stop, 41);
        sViewsWithIds.put(R.id.cl_charger_list, 42);
        sViewsWithIds.put(R.id.rv_charger, 43);
    }

    private final ImageView ivChargerLine;
    private final ImageView ivCarState;
    /**
     * Starts with every bit set, so hasPendingBindings is true from creation; invalidateAll in the
     * constructor then narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public PlantChargerBinding(DataBindingComponent bindingComponent, View view) {
        // 44 is the size of the view array; every index cast below must stay under it and match
        // the layout.
        this(bindingComponent, view,
                mapBindings(bindingComponent, view, 44, sIncludes, sViewsWithIds));
    }

    private PlantChargerBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 3 is the count of observed fields, matching the localFieldIds 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, view, 3
                , (ImageView) objects[26]
                , (CirclePlantChargingProgressView) objects[29]
                , (ConstraintLayout) objects[12]
                , (ConstraintLayout) objects[20]
                , (ConstraintLayout) objects[11]
                , (ConstraintLayout) objects[25]
                , (ConstraintLayout) objects[42]
                , (ConstraintLayout) objects[14]
                , (ConstraintLayout) objects[0]
                , (ConstraintLayout) objects[24]
                , (ConstraintLayout) objects[5]
                , (ImageView) objects[27]
                , (ImageView) objects[33]
                , (ImageView) objects[3]
                , (ImageView) objects[13]
                , (ImageView) objects[30]
                , (ImageView) objects[10]
                , (LineFlowCommonView) objects[4]
                , (NestedScrollView) objects[23]
                , (RecyclerView) objects[43]
                , (SlideToggleView) objects[21]
                , (SwipeRefreshLayout) objects[22]
                , (TextView) objects[19]
                , (TextView) objects[41]
                , (TextView) objects[35]
                , (TextView) objects[28]
                , (TextView) objects[15]
                , (TextView) objects[37]
                , (TextView) objects[16]
                , (TextView) objects[6]
                , (TextView) objects[7]
                , (TextView) objects[31]
                , (TextView) objects[8]
                , (TextView) objects[32]
                , (TextView) objects[9]
                , (TextView) objects[38]
                , (TextView) objects[17]
                , (TextView) objects[39]
                , (TextView) objects[18]
                , (TextView) objects[40]
                , (TextView) objects[34]
                , (View) objects[36]
        );
        // Views found through binding tags have their tags reset to null once they are mapped.
        this.clWaiting.setTag(null);
        this.clFault.setTag(null);
        this.clUpgrading.setTag(null);
        this.clChargerFlow.setTag(null);
        this.clRoot.setTag(null);
        this.clWeather.setTag(null);
        this.ivChargerFlowLine.setTag(null);
        this.ivWaiting.setTag(null);
        this.ivUpgrading.setTag(null);
        this.lineFlowFault.setTag(null);
        // These two image views are held here and not passed to the base class, so only this
        // binding can update them.
        this.ivChargerLine = (ImageView) objects[1];
        this.ivChargerLine.setTag(null);
        this.ivCarState = (ImageView) objects[2];
        this.ivCarState.setTag(null);
        this.slideToggleCharging.setTag(null);
        this.tvChargerChange.setTag(null);
        this.tvEnergyChargedValue.setTag(null);
        this.tvEnergyChargedUnit.setTag(null);
        this.tvTemperature.setTag(null);
        this.tvDayTimeText.setTag(null);
        this.tvSunriseTime.setTag(null);
        this.tvSunsetTime.setTag(null);
        this.tvTimeUsedHour.setTag(null);
        this.tvTimeUsedMin.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that every writer of mDirtyFlags takes.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask in executeBindings (0x19, 0x1a, 0x1c, 0x1f), so the next
            // pass recomputes all views and renews all three LiveData registrations.
            this.mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 charger, 1 weather, 2
        // day flag. Any other id is reported as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeModelMCurrentChargerDevice((MutableLiveData<ChargerModel>) object, fieldId);
            case 1:
                return onChangeModelMPlantRealtimeWeather((MutableLiveData<RealtimeWeatherModel>) object, fieldId);
            case 2:
                return onChangeModelMPlantEnergyFlowIsDayTime((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelMCurrentChargerDevice(MutableLiveData<ChargerModel> charger, int fieldId) {
        // fieldId 0 is a change of the whole LiveData value. Only then is the charger bit set and
        // true returned, so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantRealtimeWeather(MutableLiveData<RealtimeWeatherModel> realtimeWeather, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantEnergyFlowIsDayTime(MutableLiveData<Boolean> isDayTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(PlantViewModel Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 1, the model, is known; any other id returns false.
        if (1 == variableId) {
            setModel((PlantViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // With a null model every LiveData lookup below is null, so the registrations are dropped,
        // texts are cleared and the state views take their hidden defaults.
        PlantViewModel plantModel = this.mModel;
        int integerChargerState = 0;
        String strChargerEnergyStr = null;
        String strChargerEnergyUnit = null;
        String strTimeUsedMin = null;
        String strTimeUsedHour = null;
        boolean stateCharging = false;
        boolean stateCompleted = false;
        boolean stateStandby = false;
        boolean stateFault = false;
        int iChargingTimeVisibility = 0;
        int iChargerWaitViewVisibility = 0;
        int iCompletedVisibility = 0;
        int iUpgradingVisibility = 0;
        int iFaultVisibility = 0;
        int iWeatherVisibility = 0;
        String Weather_temperature = null;
        String Weather_sunrise = null;
        String Weather_sunset = null;
        int temperatureTextColor = 0;
        int dayTimeTextColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 充电信息
            if ((dirtyFlags & 0x19L) != 0) {
                // Slot 0 is registered again on every charger pass, which also moves the observer
                // when the model now holds a different LiveData.
                LiveData charger1 = plantModel != null ? plantModel.charger : null;
                updateLiveDataRegistration(0, charger1);
                // A missing charger leaves state 0, which matches none of the codes below, so
                // every state-driven view is hidden and the car image is off.
                ChargerModel charger = charger1 != null ? (ChargerModel) charger1.getValue() : null;
                ChargerModel.HourMin charger_timeUsedHourly = null;
                Value charger_energyCharged = null;

                if (charger != null) {
                    strChargerEnergyStr = charger.getEnergyChargedValue();
                    integerChargerState = charger.getState();
                    charger_timeUsedHourly = charger.getTimeUsedHourly();
                    charger_energyCharged = charger.getEnergyCharged();
                }

                // Each flag is true for exactly one state code. For example, state 4 sets only
                // stateCompleted, which shows ivChargerLine, turns the car image on and shows the
                // flow.
                stateCharging = integerChargerState == 2;
                boolean stateWaiting = integerChargerState == 7;
                stateCompleted = integerChargerState == 4;
                stateStandby = integerChargerState == 1;
                boolean stateUpgrading = integerChargerState == 6;
                stateFault = integerChargerState == 3;

                // These higher bits record which branch was taken in this pass. Of them, only
                // 0x800 and 0x80000 are read again further down.
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= stateCharging ?
                            0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= stateWaiting ?
                            0x10000000L : 0x8000000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= stateCompleted ?
                            0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x800L) != 0) {
                    dirtyFlags |= stateCompleted ?
                            0x4000000L : 0x2000000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    // 0x800 marks "not standby" and selects the regular line drawable below
                    dirtyFlags |= stateStandby ?
                            0x1000L | 0x400000L : 0x800L | 0x200000L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= stateUpgrading ?
                            0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    dirtyFlags |= stateFault ?
                            0x40000000L | 0x1000000000L : 0x20000000L | 0x800000000L;
                }

                // Hour and minute stay null when the charger has no usage data, which clears both
                // text fields.
                if (charger_timeUsedHourly != null) {
                    strTimeUsedMin = charger_timeUsedHourly.getMinute();
                    strTimeUsedHour = charger_timeUsedHourly.getHour();
                }
                if (charger_energyCharged != null) {
                    strChargerEnergyUnit = charger_energyCharged.getUnit();
                }
                // GONE removes a view from the layout. INVISIBLE, used here for the completed
                // line, keeps its space.
                iChargingTimeVisibility = stateCharging ? View.VISIBLE : View.GONE;
                iChargerWaitViewVisibility = stateWaiting ? View.VISIBLE : View.GONE;
                iCompletedVisibility = stateCompleted ? View.VISIBLE : View.INVISIBLE;
                iUpgradingVisibility = stateUpgrading ? View.VISIBLE : View.GONE;
                iFaultVisibility = stateFault ? View.VISIBLE : View.GONE;
            }

            // 天气信息
            if ((dirtyFlags & 0x1aL) != 0) {
                // Weather uses slot 1. Its pass runs on bits 0x2, 0x8 or 0x10, so a charger-only
                // change (0x1) leaves the weather views untouched.
                LiveData realtimeWeather1 = plantModel != null ? plantModel.mPlantRealtimeWeather : null;
                updateLiveDataRegistration(1, realtimeWeather1);
                RealtimeWeatherModel realtimeWeather = realtimeWeather1 != null
                        ? (RealtimeWeatherModel) realtimeWeather1.getValue() : null;
                boolean value_isDisplay = false;
                RealtimeWeatherModel.Weather weather = null;
                if (realtimeWeather != null) {
                    value_isDisplay = realtimeWeather.isDisplay();
                    weather = realtimeWeather.getWeather();
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                    dirtyFlags |= value_isDisplay ? 0x40L : 0x20L;
                }

                // The weather block stays INVISIBLE, keeping its space, unless the model marks it
                // for display. Its texts are still written while it is hidden.
                iWeatherVisibility = value_isDisplay ? View.VISIBLE : View.INVISIBLE;

                if (weather != null) {
                    Weather_temperature = weather.getTemperature();
                    Weather_sunrise = weather.getSunrise();
                    Weather_sunset = weather.getSunset();
                }
            }

            // 日夜文字颜色
            if ((dirtyFlags & 0x1cL) != 0) {
                LiveData isDayTime1 = plantModel != null ? plantModel.mPlantEnergyFlowIsDayTime : null;
                updateLiveDataRegistration(2, isDayTime1);
                // safeUnbox turns a missing value into false, so an unset flag selects the _E3E3E4
                // colors.
                boolean value = safeUnbox(isDayTime1 != null ? (Boolean) isDayTime1.getValue() : null);
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= value ?
                            0x4000L | 0x100000000L : 0x2000L | 0x80000000L;
                }
                // Each color is resolved through the resources of the view it will be applied to.
                temperatureTextColor = value ?
                        getColorFromResource(this.tvTemperature, R.color._ffffff)
                        : getColorFromResource(this.tvTemperature, R.color._E3E3E4);
                dayTimeTextColor = value ?
                        getColorFromResource(this.tvDayTimeText, R.color._ffffff)
                        : getColorFromResource(this.tvDayTimeText, R.color._E3E3E4);
            }
        }

        boolean standbyOrFault = false;
        boolean chargingOrFault = false;
        if ((dirtyFlags & 0x19L) != 0) {
            // For example, state 3 (fault) makes both combined flags true, which shows the car as
            // on and hides tvChargerChange.
            standbyOrFault = stateStandby || stateFault;
            chargingOrFault = stateCharging || stateFault;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= standbyOrFault ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // 0x80000 marks "neither charging nor fault"
                dirtyFlags |= chargingOrFault ? 0x100000L : 0x80000L;
            }
        }

        // The line drawable depends on 0x800, which is set when not in standby. In that case a
        // completed charger gets the completed line and any other state the regular line. Standby
        // then overrides it with its own line. Outside a charger pass the value is 0 and is never
        // applied.
        int iChargerLine = (dirtyFlags & 0x800L) != 0
                ? stateCompleted ? R.drawable.image_plant_charger_line_completed
                : R.drawable.image_plant_charger_line : 0;
        if ((dirtyFlags & 0x19L) != 0) {
            if (stateStandby) {
                iChargerLine = R.drawable.image_plant_charger_line_stantdy;
            }
        } else {
            iChargerLine = 0;
        }

        // For example, state 5 is neither charging nor fault, so 0x80000 is set and
        // tvChargerChange is hidden. States 2 and 3 are hidden below through chargingOrFault, and
        // every other state leaves it visible.
        boolean chargerChangeGone = (dirtyFlags & 0x80000L) != 0 && integerChargerState == 5;

        int carState = 0;
        int iChargerFlowVisibility = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            // The car is on, and the flow is shown, for completed, standby or fault. Charging
            // (state 2) shows car_off with the flow INVISIBLE.
            boolean carOn = stateCompleted || standbyOrFault;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= carOn ?
                        0x400000000L | 0x4000000000L : 0x200000000L | 0x2000000000L;
            }
            carState = carOn ?
                    R.mipmap.image_plant_charger_car_on
                    : R.mipmap.image_plant_charger_car_off;
            iChargerFlowVisibility = carOn ? View.VISIBLE : View.INVISIBLE;
        }

        int chargerChangeState = 0;
        if ((dirtyFlags & 0x19L) != 0) {
            if (chargingOrFault) {
                chargerChangeGone = true;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= chargerChangeGone ? 0x10000L : 0x8000L;
            }
            chargerChangeState = chargerChangeGone ? View.GONE : View.VISIBLE;
        }

        // Views are written under the same masks that guarded their computation, so a group is
        // only written when its values were computed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {
            this.clWaiting.setVisibility(iChargerWaitViewVisibility);
            this.clFault.setVisibility(iFaultVisibility);
            this.clUpgrading.setVisibility(iUpgradingVisibility);
            this.clChargerFlow.setVisibility(iChargerFlowVisibility);
            this.ivChargerFlowLine.setVisibility(iChargerFlowVisibility);
            this.ivChargerFlowLine.setImageResource(iChargerLine);
            this.ivWaiting.setVisibility(iChargerWaitViewVisibility);
            this.ivUpgrading.setVisibility(iUpgradingVisibility);
            this.lineFlowFault.setVisibility(iFaultVisibility);
            this.ivChargerLine.setVisibility(iCompletedVisibility);
            this.ivCarState.setImageResource(carState);
            this.slideToggleCharging.setVisibility(iChargingTimeVisibility);
            this.tvChargerChange.setVisibility(chargerChangeState);
            TextViewBindingAdapter.setText(this.tvEnergyChargedValue, strChargerEnergyStr);
            TextViewBindingAdapter.setText(this.tvEnergyChargedUnit, strChargerEnergyUnit);
            TextViewBindingAdapter.setText(this.tvTimeUsedHour, strTimeUsedHour);
            TextViewBindingAdapter.setText(this.tvTimeUsedMin, strTimeUsedMin);
        }

        // Applied only on weather, model or full passes, so a day-flag change alone leaves these
        // texts as they are.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.clWeather.setVisibility(iWeatherVisibility);
            TextViewBindingAdapter.setText(this.tvTemperature, Weather_temperature);
            TextViewBindingAdapter.setText(this.tvSunriseTime, Weather_sunrise);
            TextViewBindingAdapter.setText(this.tvSunsetTime, Weather_sunset);
        }
        // The text colors change on day-flag, model or full passes.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.tvTemperature.setTextColor(temperatureTextColor);
            this.tvDayTimeText.setTextColor(dayTimeTextColor);
        }
    }
}
