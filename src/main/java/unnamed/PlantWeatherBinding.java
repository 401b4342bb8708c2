/*
 * Binds a plant screen layout to a PlantViewModel, turning five LiveData values (realtime weather,
 * a day/night flag, energy-flow info, status background colour and status text colour) into
 * visibility, text, colours and backgrounds. Each LiveData change or model swap ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock and recomputes only the groups whose bits are set. Bits 0–4 match the local field ids given
 * to updateLiveDataRegistration and routed back through onFieldChange; bit 5 marks a new model and
 * bit 6 a full refresh. All views come from one mapBindings array, whose slots the private
 * constructor hands to the base class.
 */
package unnamed;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.net.model.RealtimeWeatherModel;
import com.valroto.foxcloud.net.model.plant.PlantEnergyFlowInfoModel;
import com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.MutableLiveData;
/**
 * Keeps the root layout, the last-update text and the status text itself; all other bound views
 * are reached through fields of the base class.
 */
public class PlantWeatherBinding extends PlantBindingBase {
    
    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    
    /**
     * Maps view ids to slots 17–66 of the bindings array, for views that have an id but no binding
     * expression.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipeLayout, 17);
        viewsWithIds.put(R.id.iv_plant_weather, 18);
        viewsWithIds.put(R.id.tv_sunrise, 19);
        viewsWithIds.put(R.id.tv_sunset, 20);
        viewsWithIds.put(R.id.iv_zone1_bg, 21);
        viewsWithIds.put(R.id.iv_zone1, 22);
        viewsWithIds.put(R.id.tv_zone1_line, 23);
        viewsWithIds.put(R.id.tv_zone1_line_num, 24);
        viewsWithIds.put(R.id.iv_zone2_bg, 25);
        viewsWithIds.put(R.id.iv_zone2, 26);
        viewsWithIds.put(R.id.tv_zone2_line, 27);
        viewsWithIds.put(R.id.tv_zone2_line_num, 28);
        viewsWithIds.put(R.id.iv_zone4_bg, 29);
        viewsWithIds.put(R.id.iv_zone4, 30);
        viewsWithIds.put(R.id.tv_zone4_line, 31);
        viewsWithIds.put(R.id.tv_zone4_line_num, 32);
        viewsWithIds.put(R.id.iv_zone3_bg, 33);
        viewsWithIds.put(R.id.iv_zone3, 34);
        viewsWithIds.put(R.id.tv_zone3_line, 35);
        viewsWithIds.put(R.id.tv_zone3_line_num, 36);
        viewsWithIds.put(R.id.cl_group1, 37);
        viewsWithIds.put(R.id.tv_zone1, 38);
        viewsWithIds.put(R.id.set1, 39);
        viewsWithIds.put(R.id.weather_state1, 40);
        viewsWithIds.put(R.id.weather1, 41);
        viewsWithIds.put(R.id.ll_btn_zone1, 42);
        viewsWithIds.put(R.id.btn_zone1, 43);
        viewsWithIds.put(R.id.ic_zone1_btn, 44);
        viewsWithIds.put(R.id.tv_zone2, 45);
        viewsWithIds.put(R.id.set2, 46);
        viewsWithIds.put(R.id.weather_state2, 47);
        viewsWithIds.put(R.id.weather2, 48);
        viewsWithIds.put(R.id.ll_btn_zone2, 49);
        viewsWithIds.put(R.id.btn_zone2, 50);
        viewsWithIds.put(R.id.ic_zone2_btn, 51);
        viewsWithIds.put(R.id.cl_group2, 52);
        viewsWithIds.put(R.id.tv_zone3, 53);
        viewsWithIds.put(R.id.set3, 54);
        viewsWithIds.put(R.id.weather_state3, 55);
        viewsWithIds.put(R.id.weather3, 56);
        viewsWithIds.put(R.id.ll_btn_zone3, 57);
        viewsWithIds.put(R.id.btn_zone3, 58);
        viewsWithIds.put(R.id.ic_zone3_btn, 59);
        viewsWithIds.put(R.id.tv_zone4, 60);
        viewsWithIds.put(R.id.set4, 61);
        viewsWithIds.put(R.id.weather_state4, 62);
        viewsWithIds.put(R.id.weather4, 63);
        viewsWithIds.put(R.id.ll_btn_dhw, 64);
        viewsWithIds.put(R.id.btn_dhw, 65);
        viewsWithIds.put(R.id.ic_dhw_btn, 66);
    }
    private final ConstraintLayout clRoot;
    private final AppCompatTextView tvLastUpdate;
    private final AppCompatTextView tvStatus;

    public PlantWeatherBinding(DataBindingComponent bindingComponent, View root) {
        // Scans root into an array of 67 slots: slots 0–16 hold views found by their binding tags
        // and slots 17–66 the ids listed in viewsWithIds, and the private constructor then casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock, so a change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every group in this pass uses the same instance even if
        // setModel runs meanwhile.
        PlantViewModel model = mModel;
        // These defaults stand when the model or a value is null: ints stay 0 and strings and
        // drawables stay null, so the matching text views are cleared.
        int scrollBackgroundColor = 0;
        PlantEnergyFlowInfoModel.Status status = null;
        PlantEnergyFlowInfoModel energyFlowInfo = null;
        boolean isNormal = false;
        int temperatureTextColor = 0;
        String lastUpdateDate = null;
        Drawable pumpDeviceBackground = null;
        Drawable zone4Background = null;
        Drawable pumpStatusBackground = null;
        int statusTextColor = 0;
        String temperature = null;
        String gridText = null;
        Drawable zone1Background = null;
        Drawable zone2Background = null;
        int weatherInfoTextColor = 0;
        Drawable zone3Background = null;
        int weatherVisibility = 0;
        LiveData energyFlowInfoData = null;
        String sunset = null;
        int state = 0;
        String sunrise = null;
        int statusBackgroundColor = 0;

        // 0x7f covers bits 0–6, the LiveData, model and full-refresh bits. Higher bits are only
        // ORed into the local copy as branch markers for this pass.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the weather bit, the model bit and the full-refresh bit, so weather is
            // recomputed when the weather changes, the model is swapped or everything is
            // invalidated.
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData realtimeWeather = null;
                if (model != null) {
                    realtimeWeather = model.realtimeWeather;
                }
                // Registers realtimeWeather as local field 0, so its changes come back through
                // onFieldChange as bit 0x1; registering null drops any earlier observer in that
                // slot.
                updateLiveDataRegistration(0, realtimeWeather);

                RealtimeWeatherModel realtimeWeatherValue = null;
                if (realtimeWeather != null) {
                    realtimeWeatherValue = (RealtimeWeatherModel) realtimeWeather.getValue();
                }

                boolean isDisplay = false;
                RealtimeWeatherModel.Weather weather = null;
                if (realtimeWeatherValue != null) {
                    isDisplay = realtimeWeatherValue.isDisplay();
                    weather = realtimeWeatherValue.getWeather();
                }
                // The 0x4000/0x2000 markers only record which branch was taken; they live in the
                // local copy and are never written back to mDirtyFlags.
                if ((dirtyFlags & 0x61L) != 0) {
                    if (isDisplay) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // INVISIBLE rather than GONE keeps the weather layout's space, so the views around
                // it do not shift when the display flag flips.
                weatherVisibility = isDisplay ? View.VISIBLE : View.INVISIBLE;

                // A null weather leaves temperature, sunrise and sunset null, which clears the
                // three text views.
                if (weather != null) {
                    temperature = weather.getTemperature();
                    sunrise = weather.getSunrise();
                    sunset = weather.getSunset();
                }
            }

            // 0x62 is the day/night bit plus the model and full-refresh bits; every background and
            // colour chosen in this block depends on dayTime.
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData isDayTime = null;
                if (model != null) {
                    isDayTime = model.isDayTime;
                }
                updateLiveDataRegistration(1, isDayTime);

                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // picks the night resources.
                boolean dayTime = ViewDataBinding.safeUnbox(isDayTime != null ? (Boolean) isDayTime.getValue() : null);
                if ((dirtyFlags & 0x62L) != 0) {
                    if (dayTime) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                }

                // Each drawable is loaded with the context of the view it will go on. For example,
                // dayTime true gives bg_plant_pump_device for the pump device layout, and false
                // gives shape_zone_state.
                pumpDeviceBackground = AppCompatResources.getDrawable(pumpDeviceLayout.getContext(), dayTime ? R.drawable.bg_plant_pump_device : R.drawable.shape_zone_state);
                zone2Background = AppCompatResources.getDrawable(zoneLayout2.getContext(), dayTime ? R.drawable.shape_zone_state_day : R.drawable.shape_zone_state);
                // Colours are resolved through the target view, so the text turns _ffffff in the
                // day and _E3E3E4 at night.
                temperatureTextColor = ViewDataBinding.getColorFromResource(temperatureText, dayTime ? R.color._ffffff : R.color._E3E3E4);
                // The scroll view's colour is applied later as a drawable through
                // Converters.convertColorToDrawable.
                scrollBackgroundColor = ViewDataBinding.getColorFromResource(scrollView, dayTime ? R.color._8CA8B5 : R.color._000000);
                zone1Background = AppCompatResources.getDrawable(zoneLayout1.getContext(), dayTime ? R.drawable.shape_zone_state_day : R.drawable.shape_zone_state);
                pumpStatusBackground = AppCompatResources.getDrawable(pumpStatusLayout.getContext(), dayTime ? R.drawable.bg_plant_pump_status : R.drawable.shape_zone_state);
                zone3Background = AppCompatResources.getDrawable(zoneLayout3.getContext(), dayTime ? R.drawable.shape_zone_state_day : R.drawable.shape_zone_state);
                weatherInfoTextColor = ViewDataBinding.getColorFromResource(weatherInfoText, dayTime ? R.color._ffffff : R.color._E3E3E4);
                zone4Background = AppCompatResources.getDrawable(zoneLayout4.getContext(), dayTime ? R.drawable.shape_zone_state_day : R.drawable.shape_zone_state);
            }

            // 0x64 is the energy-flow bit plus the model and full-refresh bits; the grid text,
            // last-update date and the normal/not-normal decision all come from here.
            if ((dirtyFlags & 0x64L) != 0) {
                if (model != null) {
                    energyFlowInfoData = model.energyFlowInfo;
                }
                // Local field 2; the fault check below registers the same LiveData in the same
                // slot again, which changes nothing.
                updateLiveDataRegistration(2, energyFlowInfoData);

                if (energyFlowInfoData != null) {
                    energyFlowInfo = (PlantEnergyFlowInfoModel) energyFlowInfoData.getValue();
                }

                PlantEnergyFlowInfoModel.Status lastUpdateStatus = null;
                if (energyFlowInfo != null) {
                    // status and lastUpdateStatus come from the same getStatus call, so both are
                    // null together or both are set.
                    status = energyFlowInfo.getStatus();
                    lastUpdateStatus = energyFlowInfo.getStatus();
                }

                // With no status, grid and state stay 0, which gives "off grid" and, through the
                // chain below, "offline".
                int grid = 0;
                if (status != null) {
                    grid = status.getGrid();
                    state = status.getState();
                }
                if (lastUpdateStatus != null) {
                    lastUpdateDate = lastUpdateStatus.getLastUpdateDate();
                }

                // Only grid 1 counts as on grid; 0, 2 or any other value shows off_grid.
                boolean onGrid = grid == 1;
                isNormal = state == 1;

                if ((dirtyFlags & 0x64L) != 0) {
                    if (onGrid) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // Setting 0x200000 when state is not 1 is what turns on the fault check further
                // down; a normal state skips the fault and alarm steps entirely.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (isNormal) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                // The string is looked up through gridStatusText's resources, the view it is later
                // set on.
                gridText = gridStatusText.getResources().getString(onGrid ? R.string.on_grid : R.string.off_grid);
            }

            // 0x68 is the status-background bit plus the model and full-refresh bits.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData statusBackground = null;
                if (model != null) {
                    statusBackground = model.statusBackground;
                }
                updateLiveDataRegistration(3, statusBackground);

                // The LiveData holds a colour resource id, not a colour, so it is resolved with
                // getColor on the root's context.
                int backgroundColorRes = ViewDataBinding.safeUnbox(statusBackground != null ? (Integer) statusBackground.getValue() : null);
                statusBackgroundColor = getRoot().getContext().getColor(backgroundColorRes);
            }

            // 0x70 is the status-text-colour bit plus the model and full-refresh bits; the value
            // is again a resource id resolved through the root's context.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData statusTextColorData = null;
                if (model != null) {
                    statusTextColorData = model.statusTextColor;
                }
                updateLiveDataRegistration(4, statusTextColorData);

                int textColorRes = ViewDataBinding.safeUnbox(statusTextColorData != null ? (Integer) statusTextColorData.getValue() : null);
                statusTextColor = getRoot().getContext().getColor(textColorRes);
            }
        }

        // state is not "normal": check for fault
        boolean isFault = false;
        // 0x200000 can only have been set by the 0x64 block in this same pass, so
        // energyFlowInfoData, status and state already hold their values and reading them again
        // yields the same state.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (model != null) {
                energyFlowInfoData = model.energyFlowInfo;
            }
            updateLiveDataRegistration(2, energyFlowInfoData);

            if (energyFlowInfoData != null) {
                energyFlowInfo = (PlantEnergyFlowInfoModel) energyFlowInfoData.getValue();
            }
            if (energyFlowInfo != null) {
                status = energyFlowInfo.getStatus();
            }
            if (status != null) {
                state = status.getState();
            }

            // State 2 is a fault and needs no further test; any other value sets 0x8000 to choose
            // between alarm and offline.
            isFault = state == 2;
            if ((dirtyFlags & 0x200000L) != 0) {
                if (isFault) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }

        // neither normal nor fault: alarm or offline
        String statusText = null;
        if ((dirtyFlags & 0x8000L) != 0) {
            // State 4 shows alarm. Any other state that reaches here (0, 3, 5 or more, or a null
            // status read as 0) shows offline; for example, state 3 fails 1, then 2, then 4, and
            // ends as offline.
            boolean isAlarm = state == 4;
            if ((dirtyFlags & 0x8000L) != 0) {
                if (isAlarm) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            statusText = tvStatus.getResources().getString(isAlarm ? R.string.alarm : R.string.offline);
        }

        // The fault text overwrites the alarm/offline text only when isFault is true; when not
        // fault, the alarm or offline text set above is kept.
        if ((dirtyFlags & 0x200000L) != 0) {
            if (isFault) {
                statusText = tvStatus.getResources().getString(R.string.fault);
            }
        }
        else {
            // 0x8000 is only ever set inside the 0x200000 block, so clearing the text here cannot
            // drop an alarm or offline text.
            statusText = null;
        }

        // Normal is written last. For example, state 1 never sets 0x200000, so only this write
        // happens and the text is "normal"; state 2 sets 0x200000 and 0x10000 but not 0x8000, so
        // the text ends as "fault".
        if ((dirtyFlags & 0x64L) != 0) {
            if (isNormal) {
                statusText = tvStatus.getResources().getString(R.string.normal);
            }
        }
        else {
            // When 0x64 is clear, the status text is not applied below anyway, so null here has no
            // effect on the view.
            statusText = null;
        }

        // Each apply step uses the same mask as the block that computed its values, so a view is
        // only touched when its inputs were actually recomputed.
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingAdapter.setBackground(this.pumpStatusLayout, pumpStatusBackground);
            ViewBindingAdapter.setBackground(this.pumpDeviceLayout, pumpDeviceBackground);
            // The colour int is wrapped in a ColorDrawable, because setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.scrollView, Converters.convertColorToDrawable(scrollBackgroundColor));
            ViewBindingAdapter.setBackground(this.zoneLayout1, zone1Background);
            ViewBindingAdapter.setBackground(this.zoneLayout2, zone2Background);
            ViewBindingAdapter.setBackground(this.zoneLayout3, zone3Background);
            ViewBindingAdapter.setBackground(this.zoneLayout4, zone4Background);
            this.temperatureText.setTextColor(temperatureTextColor);
            this.weatherInfoText.setTextColor(weatherInfoTextColor);
        }
        // Visibility and the weather texts are applied together, so a hidden layout still receives
        // the current values.
        if ((dirtyFlags & 0x61L) != 0) {
            this.weatherLayout.setVisibility(weatherVisibility);
            TextViewBindingAdapter.setText(this.temperatureText, temperature);
            TextViewBindingAdapter.setText(this.sunriseText, sunrise);
            TextViewBindingAdapter.setText(this.sunsetText, sunset);
        }
        // The status text is tied to the energy-flow bit because it is derived only from the
        // energy-flow state.
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.tvLastUpdate, lastUpdateDate);
            TextViewBindingAdapter.setText(this.tvStatus, statusText);
            TextViewBindingAdapter.setText(this.gridStatusText, gridText);
        }
        // The text colour is applied separately from the status text, so a colour change does not
        // reset the text.
        if ((dirtyFlags & 0x70L) != 0) {
            this.tvStatus.setTextColor(statusTextColor);
        }
        // The same resolved colour goes to both tvStatus and statusIndicator, so the two always
        // match.
        if ((dirtyFlags & 0x68L) != 0) {
            BindingAdapters.setBlSolidColor(this.tvStatus, statusBackgroundColor);
            BindingAdapters.setBlSolidColor(this.statusIndicator, statusBackgroundColor);
        }
    }

    // bits 0-4: observed LiveData fields, bit 5: model, bit 6: invalidateAll
    private long mDirtyFlags = 0xffffffffffffffffL;
    
    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including one ORed in after the last pass began, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits; this is enough because every
                // mask in executeBindings includes 0x40, so every group is recomputed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only fieldId 0, which stands for a change of the whole LiveData value, marks bit 0x1; any
     * other id returns false and no rebind is scheduled. The four handlers below do the same for
     * bits 0x2 to 0x10.
     */
    private boolean onChangeModelMPlantRealtimeWeather(MutableLiveData<RealtimeWeatherModel> ViewDataBindingObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantEnergyFlowIsDayTime(MutableLiveData<Boolean> ViewDataBindingObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantEnergyFlowInfo(MutableLiveData<PlantEnergyFlowInfoModel> ViewDataBindingObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantEnergyFlowPlantStatusTextBackground(MutableLiveData<Integer> ViewDataBindingObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMPlantEnergyFlowPlantStatusTextColor(MutableLiveData<Integer> ViewDataBindingObject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int mLocalFieldId, java.lang.Object ViewDataBindingObject, int fieldId) {
        // mLocalFieldId is the slot passed to updateLiveDataRegistration, so slot n maps to bit 1
        // << n; an unknown slot returns false.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeModelMPlantRealtimeWeather((MutableLiveData<RealtimeWeatherModel>) ViewDataBindingObject, fieldId);
            case 1 :
                return onChangeModelMPlantEnergyFlowIsDayTime((MutableLiveData<Boolean>) ViewDataBindingObject, fieldId);
            case 2 :
                return onChangeModelMPlantEnergyFlowInfo((MutableLiveData<PlantEnergyFlowInfoModel>) ViewDataBindingObject, fieldId);
            case 3 :
                return onChangeModelMPlantEnergyFlowPlantStatusTextBackground((MutableLiveData<Integer>) ViewDataBindingObject, fieldId);
            case 4 :
                return onChangeModelMPlantEnergyFlowPlantStatusTextColor((MutableLiveData<Integer>) ViewDataBindingObject, fieldId);
        }
        return false;
    }

    @Override
    public  boolean setVariable(int variableId, java.lang.Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id leaves the binding unchanged and returns false.
        if (1 == variableId) {
            setModel((com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.valroto.foxcloud.ui.viewModel.fragment.PlantViewModel model) {
        // The field is written before the lock is taken; the next executeBindings reads it after
        // seeing bit 0x20, which covers weather, day/night, energy-flow and both status colours.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Property 1 is the model, so observers of this binding learn that the model was replaced
        // before the rebind is requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    private PlantWeatherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching ids 0–4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (AppCompatImageView) bindings[65]
            , (AppCompatImageView) bindings[43]
            , (AppCompatImageView) bindings[50]
            , (AppCompatImageView) bindings[58]
            , (LinearLayoutCompat) bindings[37]
            , (LinearLayoutCompat) bindings[52]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[2]
            , (AppCompatImageView) bindings[66]
            , (AppCompatImageView) bindings[44]
            , (AppCompatImageView) bindings[51]
            , (AppCompatImageView) bindings[59]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[18]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[21]
            , (AppCompatImageView) bindings[26]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[34]
            , (AppCompatImageView) bindings[33]
            , (AppCompatImageView) bindings[30]
            , (AppCompatImageView) bindings[29]
            , (ConstraintLayout) bindings[64]
            , (ConstraintLayout) bindings[42]
            , (ConstraintLayout) bindings[49]
            , (ConstraintLayout) bindings[57]
            , (NestedScrollView) bindings[1]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[39]
            , (AppCompatTextView) bindings[46]
            , (AppCompatTextView) bindings[54]
            , (AppCompatTextView) bindings[61]
            , (SwipeRefreshLayout) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[19]
            , (TextView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[38]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[24]
            , (AppCompatTextView) bindings[45]
            , (AppCompatTextView) bindings[27]
            , (AppCompatTextView) bindings[28]
            , (AppCompatTextView) bindings[53]
            , (AppCompatTextView) bindings[35]
            , (AppCompatTextView) bindings[36]
            , (AppCompatTextView) bindings[60]
            , (AppCompatTextView) bindings[31]
            , (AppCompatTextView) bindings[32]
            , (AppCompatTextView) bindings[41]
            , (AppCompatTextView) bindings[48]
            , (AppCompatTextView) bindings[56]
            , (AppCompatTextView) bindings[63]
            , (AppCompatImageView) bindings[40]
            , (AppCompatImageView) bindings[47]
            , (AppCompatImageView) bindings[55]
            , (AppCompatImageView) bindings[62]
            );
        // Clearing the binding tags that mapBindings used to locate these views hands the views
        // back to the layout.
        this.pumpStatusLayout.setTag(null);
        this.weatherLayout.setTag(null);
        this.pumpDeviceLayout.setTag(null);
        // Slot 0 holds the root layout, which receives the same tag treatment as the base-class
        // views.
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvLastUpdate = (AppCompatTextView) bindings[11];
        this.tvLastUpdate.setTag(null);
        this.tvStatus = (AppCompatTextView) bindings[8];
        this.tvStatus.setTag(null);
        this.scrollView.setTag(null);
        this.zoneLayout1.setTag(null);
        this.zoneLayout2.setTag(null);
        this.zoneLayout3.setTag(null);
        this.zoneLayout4.setTag(null);
        this.statusIndicator.setTag(null);
        this.gridStatusText.setTag(null);
        this.temperatureText.setTag(null);
        this.weatherInfoText.setTag(null);
        this.sunriseText.setTag(null);
        this.sunsetText.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the root
        // view.
        setRootTag(root);
        // Sets the full-refresh bit and requests the first pass, which fills every view and
        // registers all five LiveData observers.
        invalidateAll();
    }
}
