/*
 * Backs a plant dashboard screen by turning many REST calls into observable LiveData values. Each
 * public query builds its service interface from the HttpRetrofitClientToken singleton, enqueues
 * the call with a CallbackNext tied to the caller's DialogViewModel, and on success writes the
 * result into one MutableLiveData field. On failure it either logs or toasts, and a few calls also
 * reset a field. The constructor builds every field and then fills the energy-flow view with
 * placeholders through initFlowViewModel. Later, energy-flow responses drive the day/night flag
 * and the icon and colour resource fields, and the selected plant is read to discard responses for
 * a plant no longer shown.
 */
package com.valroto.foxcloud.ui.viewModel.fragment;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.BatteryApi;
import com.valroto.foxcloud.net.api.ChargerApi;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.api.HeatPumpApi;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.api.USApi;
import com.valroto.foxcloud.net.api.UserService;
import com.valroto.foxcloud.net.model.RealtimeWeatherModel;
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupStatusModel;
import com.valroto.foxcloud.net.model.battery.MinSocModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.net.model.device.WorkModeListModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpPlantButtonModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpPlantModel;
import com.valroto.foxcloud.net.model.plant.PlantAssociatedPath;
import com.valroto.foxcloud.net.model.plant.PlantDevicesQuickSettingsModel;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.plant.PlantEnergyFlowInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantEnergyInfoModel;
import com.valroto.foxcloud.net.model.plant.PlantFlowTypeModel;
import com.valroto.foxcloud.net.model.plant.PlantGreenEnergyModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.plant.PlantMicroHistoryModel;
import com.valroto.foxcloud.net.model.plant.PlantWorkModeModel;
import com.valroto.foxcloud.net.model.us.USSettingGetModel;
import com.valroto.foxcloud.net.model.user.CarbonInfoModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.net.model.warning.PlantWarningCurrentModel;
import com.valroto.foxcloud.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * Holds no request state beyond its LiveData fields and the two filter dates, so many calls can be
 * in flight at once. When two calls write the same field, the response that arrives last wins.
 */
public class PlantViewModel extends MyBaseViewModel {
    /**
     * Receives the whole response wrapper rather than its result, so observers can inspect the
     * status of the delete themselves.
     */
    public MutableLiveData<BaseResponse<Object>> deleteResult;
    public MutableLiveData<BaseResponse<PlantDropListModel>> plantDropList;
    public MutableLiveData<BaseResponse<PlantAssociatedPath>> plantRelatePath;
    /**
     * This class only reads this value and never sets it. The flow-type and work-mode callbacks
     * compare its plant ID against their response to drop answers for a plant that is no longer
     * selected.
     */
    public MutableLiveData<PlantDropListModel.PlantBean> selectedPlant;
    public MutableLiveData<PlantFlowTypeModel> plantFlowType;//更換flow模式
    /**
     * Starts at 0 and afterwards holds the number of entries in the current-alarm list, so with
     * three alarms returned it becomes 3.
     */
    public MutableLiveData<Integer> warningCount;
    /**
     * A null value means the server marked the energy panel as not to be displayed. It starts with
     * a non-null placeholder model whose display flag is false.
     */
    public MutableLiveData<PlantEnergyInfoModel> energyInfo;
    public MutableLiveData<PlantGreenEnergyModel> greenEnergy;
    public MutableLiveData<PlantHistoryModel> history;
    public MutableLiveData<PlantMicroHistoryModel> microHistory;
    /**
     * Each holds a TimeIncreaseReduceModel that initFlowViewModel edits in place. The outer
     * LiveData is never re-set after construction.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeFilterFirst, timeFilterSecond;
    public MutableLiveData<SchedulerModeModel> schedulerMode;
    public MutableLiveData<MinSocModel> minSoc;
    public MutableLiveData<WorkModeListModel> workModeList;
    public MutableLiveData<DeviceOverviewModel> deviceOverview;
    public MutableLiveData<ChargerModel> charger;
    /**
     * Only ever set to true, after a start or stop command succeeds. A failed command leaves it
     * unchanged.
     */
    public MutableLiveData<Boolean> chargerOperation;
    public MutableLiveData<CarbonInfoModel> carbonInfo;
    public MutableLiveData<HeatPumpPlantModel> heatPumpPlant;
    public MutableLiveData<BaseResponse<Object>> plantButtonResult;
    /**
     * This field and batteryWarmupStatusPop are filled from the same warm-up endpoint by two
     * separate methods, so an observer of one is not triggered by a fetch made for the other.
     */
    public MutableLiveData<BatteryWarmupStatusModel> batteryWarmupStatus;
    public MutableLiveData<BatteryWarmupStatusModel> batteryWarmupStatusPop;
    //us设置相关
    public MutableLiveData<USSettingGetModel> usSetting;
    /**
     * Set to true after a successful save and cleared to null by initFlowViewModel. Because
     * LiveData replays its last value, the reset keeps an observer that attaches later from seeing
     * an earlier true.
     */
    public MutableLiveData<Boolean> usSettingSaved;
    //流程图相关
    public MutableLiveData<PlantEnergyFlowInfoModel> energyFlowInfo;
    public MutableLiveData<String> workMode;
    public MutableLiveData<RealtimeWeatherModel> realtimeWeather;
    /**
     * Starts as true and is then replaced by the time flag of each energy-flow response, before
     * updateView reads it.
     */
    public MutableLiveData<Boolean> isDayTime;//昼夜标记
    /**
     * Holds a drawable resource ID, not a bitmap. Its initial night-on icon is replaced on each
     * energy-flow response.
     */
    public MutableLiveData<Integer> chargerIcon;//充电桩图标
    /**
     * All four hold colour resource IDs. They stay transparent until the first energy-flow
     * response and go back to transparent whenever initFlowViewModel runs.
     */
    public MutableLiveData<Integer> statusTextColor, statusBackground, workModeTextColor, workModeBackground;
    public MutableLiveData<PlantDevicesQuickSettingsModel> devicesQuickSettings;
    /**
     * The layouts' bindings read the fields above under these names; each is the same object,
     * set at the end of initData.
     */
    public MutableLiveData<PlantDropListModel.PlantBean> mCurrentPlant;
    public MutableLiveData<Integer> mCurrentPlantWarningCurrentCount;
    public MutableLiveData<PlantFlowTypeModel> mCurrentPlantDetail;
    public MutableLiveData<Boolean> mPlantEnergyFlowIsDayTime;
    public MutableLiveData<PlantEnergyFlowInfoModel> mPlantEnergyFlowInfo;
    public MutableLiveData<Integer> mPlantEnergyFlowPlantStatusTextColor, mPlantEnergyFlowPlantStatusTextBackground,
            mPlantEnergyFlowPlantWorkModeTextColor, mPlantEnergyFlowPlantWorkModeTextBackground;
    public MutableLiveData<String> mPlantWorkModeModel;
    public MutableLiveData<RealtimeWeatherModel> mPlantRealtimeWeather;
    public MutableLiveData<CarbonInfoModel> mCarbonInfoModel;

    /**
     * These two dates are public and mutable so callers can move the filters. initFlowViewModel
     * sets both back to the current time.
     */
    public Date firstFilterDate = new Date();
    public Date secondFilterDate = new Date();


    /**
     * Every LiveData is created here, before any binding can read it, so none of the fields is
     * null once construction returns.
     */
    public PlantViewModel(Application application, Context context) {
        super(application, context);
        initData();
    }


    /**
     * Creation order matters only in one respect: the mirrored fields and initFlowViewModel both
     * need the fields above them to already exist.
     */
    private void initData() {
        deleteResult = new MutableLiveData<>();
        plantDropList = new MutableLiveData<>();
        plantRelatePath = new MutableLiveData<>();
        selectedPlant = new MutableLiveData<>();
        plantFlowType = new MutableLiveData<>();

        // Starts at 0 rather than null so a binding that shows the count has a number from the
        // start.
        warningCount = new MutableLiveData<>(0);

        // Starts with a model whose display flag is false instead of null, which gives bindings an
        // object to read before the first response.
        energyInfo = new MutableLiveData<>(new PlantEnergyInfoModel(false, null, null, false));
        realtimeWeather = new MutableLiveData<>();
        //流程图相关
        energyFlowInfo = new MutableLiveData<>();
        workMode = new MutableLiveData<>("");
        isDayTime = new MutableLiveData<>(true);
        // The night-on icon is only a starting value; updateView picks the real one from the day
        // flag and the charger flow.
        chargerIcon = new MutableLiveData<>(R.mipmap.icon_flow_charger_night_on);
        statusTextColor = new MutableLiveData<>(R.color.transparent);
        statusBackground = new MutableLiveData<>(R.color.transparent);
        workModeTextColor = new MutableLiveData<>(R.color.transparent);
        workModeBackground = new MutableLiveData<>(R.color.transparent);
        devicesQuickSettings = new MutableLiveData<>();
        greenEnergy = new MutableLiveData<>();
        history = new MutableLiveData<>();
        microHistory = new MutableLiveData<>();
        // The two filters start with identical models: reduce shown, increase hidden, an empty
        // time text and picker type 1. initFlowViewModel later fills in the date text.
        timeFilterFirst = new MutableLiveData<>(new TimeIncreaseReduceModel(
                new MutableLiveData<>(true),
                new MutableLiveData<>(false),
                new MutableLiveData<>(""),
                new MutableLiveData<>(1)));

        timeFilterSecond = new MutableLiveData<>(new TimeIncreaseReduceModel(
                new MutableLiveData<>(true),
                new MutableLiveData<>(false),
                new MutableLiveData<>(""),
                new MutableLiveData<>(1)));

        schedulerMode = new MutableLiveData<>();
        minSoc = new MutableLiveData<>();
        workModeList = new MutableLiveData<>();
        deviceOverview = new MutableLiveData<>();
        charger = new MutableLiveData<>();
        chargerOperation = new MutableLiveData<>();
        carbonInfo = new MutableLiveData<>();
        heatPumpPlant = new MutableLiveData<>();
        plantButtonResult = new MutableLiveData<>();
        batteryWarmupStatus = new MutableLiveData<>();
        batteryWarmupStatusPop = new MutableLiveData<>();

        //us设置相关
        usSetting = new MutableLiveData<>();
        usSettingSaved = new MutableLiveData<>();

        // These lines copy references, not values, so a setValue on either name reaches the
        // observers of both. Replacing one of the original fields with a new MutableLiveData would
        // break that link.
        mCurrentPlant = selectedPlant;
        mCurrentPlantWarningCurrentCount = warningCount;
        mCurrentPlantDetail = plantFlowType;
        mPlantEnergyFlowIsDayTime = isDayTime;
        mPlantEnergyFlowInfo = energyFlowInfo;
        mPlantEnergyFlowPlantStatusTextColor = statusTextColor;
        mPlantEnergyFlowPlantStatusTextBackground = statusBackground;
        mPlantEnergyFlowPlantWorkModeTextColor = workModeTextColor;
        mPlantEnergyFlowPlantWorkModeTextBackground = workModeBackground;
        mPlantWorkModeModel = workMode;
        mPlantRealtimeWeather = realtimeWeather;
        mCarbonInfoModel = carbonInfo;

        // Runs last because it calls setValue on fields created above, such as warningCount,
        // energyFlowInfo, the colour fields and the time filters. Running it earlier would hit
        // null fields.
        initFlowViewModel();
    }

    /**
     * Publishes only a non-null result, so a reply with no result leaves the previous quick
     * settings in place. A failure is only logged.
     */
    public void plantDevicesQuickSettings(String plantId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantDevicesQuickSettings(plantId)
                .enqueue(new CallbackNext<BaseResponse<PlantDevicesQuickSettingsModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantDevicesQuickSettingsModel>> call, Throwable t, Response<BaseResponse<PlantDevicesQuickSettingsModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantDevicesQuickSettingsModel>> call, BaseResponse<PlantDevicesQuickSettingsModel> response) {
                        // A null result is ignored rather than published. This leaves the null set
                        // by initFlowViewModel, or the previous settings, in place.
                        if (response.getResult() != null){
                            devicesQuickSettings.setValue(response.getResult());
                        }
                    }
                });
    }



    /**
     * The map is sent as given. Observers of deleteResult learn the outcome only on success,
     * because the failure path only logs.
     */
    public void deletePlant(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .deletePlant(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Published without a null check on the result, since the whole response
                        // is what observers receive.
                        deleteResult.setValue(response);
                    }
                });
    }


    /**
     * 查询下拉电站列表
     */
    public void queryPlantDropList(boolean isToast, int currPage, int pageSize, boolean isUpdate, DialogViewModel dialogViewModel) {
        // The isToast flag is sent to the API with the paging values. The isUpdate flag never
        // leaves this class; it is stamped onto the result instead.
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantDropList(isToast, currPage, pageSize)
                .enqueue(new CallbackNext<BaseResponse<PlantDropListModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantDropListModel>> call, Throwable t, Response<BaseResponse<PlantDropListModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantDropListModel>> call, BaseResponse<PlantDropListModel> response) {
                        // An empty result is dropped before setUpdate, so the stamp below never
                        // runs on null.
                        if (response.getResult() == null) return;
                        // Stores the caller's isUpdate flag on the result so observers get it
                        // together with the page of plants.
                        response.getResult().setUpdate(isUpdate);
                        plantDropList.setValue(response);
                    }
                });
    }

    /**
     * Publishes the whole wrapper, but only when it carries a result. A reply without one leaves
     * the previous path in place.
     */
    public void getPlantRelatePath(String plantId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantRelatePath(plantId)
                .enqueue(new CallbackNext<BaseResponse<PlantAssociatedPath>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantAssociatedPath>> call, Throwable t, Response<BaseResponse<PlantAssociatedPath>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantAssociatedPath>> call, BaseResponse<PlantAssociatedPath> response) {
                        if (response.getResult() == null) return;
                        plantRelatePath.setValue(response);
                    }
                });
    }


    /**
     * The isUpdate flag is copied onto the published model, as in queryPlantDropList.
     */
    public void queryPlantFlowType(String plantID, boolean isUpdate, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantFlowType(plantID)
                .enqueue(new CallbackNext<BaseResponse<PlantFlowTypeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantFlowTypeModel>> call, Throwable t, Response<BaseResponse<PlantFlowTypeModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantFlowTypeModel>> call, BaseResponse<PlantFlowTypeModel> response) {
                        // Checks for null first because the plant-ID comparison below dereferences
                        // the result.
                        if (response.getResult() == null) return;
                        // Drops a response for a plant other than the selected one. For example,
                        // if plant A is selected and a late reply for plant B arrives, nothing is
                        // published. When no plant is selected at all, the reply is accepted.
                        if (selectedPlant.getValue() != null && !selectedPlant.getValue().getPlantID().equals(response.getResult().getPlantID())) {
                            return;
                        }
                        // Set on the result before publishing, so observers see the flag in the
                        // same update as the data.
                        response.getResult().setUpdate(isUpdate);
                        plantFlowType.setValue(response.getResult());
                    }
                });
    }


    /**
     * The map carries whatever request fields the caller supplies. Only the size of the returned
     * data list is kept.
     */
    public void queryPlantWarningCurrent(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantAlarmCurrent(map)
                .enqueue(new CallbackNext<BaseResponse<PlantWarningCurrentModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantWarningCurrentModel>> call, Throwable t, Response<BaseResponse<PlantWarningCurrentModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantWarningCurrentModel>> call, BaseResponse<PlantWarningCurrentModel> response) {
                        if (response.getResult() == null) return;
                        PlantWarningCurrentModel result = response.getResult();
                        // The count is the list size itself. An empty list gives 0, and a result
                        // whose data list is null is not guarded here.
                        warningCount.setValue(result.getData().size());
                    }
                });
    }

    /**
     * Builds a fresh placeholder tree on every call, with "-" kW readings and every display flag
     * false.
     */
    private PlantEnergyFlowInfoModel.Node getNode() {
        // the same placeholder node is shared by three positions
        PlantEnergyFlowInfoModel.FlowNode flowNode = new PlantEnergyFlowInfoModel.FlowNode(
                false, new Value("-", "kW")
        );
        // The same flowNode object fills three constructor positions. Editing that object through
        // any one position therefore changes what all three show.
        return new PlantEnergyFlowInfoModel.Node(
                flowNode,
                new PlantEnergyFlowInfoModel.Grid(
                        false,
                        1,
                        new Value("-", "kW")
                ),
                new PlantEnergyFlowInfoModel.Bat(
                        false,
                        new Value("-", "kW"),
                        0,
                        false
                ),
                flowNode,
                new PlantEnergyFlowInfoModel.Load(
                        false,
                        1,
                        new Value("-", "kW"),
                        false,
                        new Value("-", "kW"),
                        new Value("-", "kW"),
                        false
                ),
                new PlantEnergyFlowInfoModel.Charger(
                        false,
                        new Value("-", "kW"),
                        1,
                        0
                ),
                flowNode,
                new PlantEnergyFlowInfoModel.Gen(
                        false,
                        2,
                        new Value("-", "kW")
                )
        );
    }

    /**
     * Uses the user service rather than the plant API. Only a non-null result replaces the current
     * weather.
     */
    public void queryPlantRealtimeWeather(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(UserService.class)
                .weatherRealtime(map)
                .enqueue(new CallbackNext<BaseResponse<RealtimeWeatherModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<RealtimeWeatherModel>> call, Throwable t, Response<BaseResponse<RealtimeWeatherModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<RealtimeWeatherModel>> call, BaseResponse<RealtimeWeatherModel> response) {
                        if (response.getResult() == null) return;
                        realtimeWeather.setValue(response.getResult());
                    }
                });
    }


    /**
     * Public so the screen can be reset to placeholders at any time; initData also calls it once
     * during construction. It resets the alarm count, the flow model, the work mode, the colours,
     * the time filters and several cached results.
     */
    public void  initFlowViewModel() {
        // Zero is the same starting count initData gives, so a reset looks like a fresh screen.
        warningCount.setValue(0);
        // The placeholder shows "--" and "-" texts, a zero for every flow value and a "day"
        // marker. It comes from getNode, so every node shows "-" kW until a real response arrives.
        energyFlowInfo.setValue(new PlantEnergyFlowInfoModel(
                new PlantEnergyFlowInfoModel.Yield(
                        new Value("--", "", false),
                        new Value("--", "", false),
                        new PlantEnergyFlowInfoModel.PvYield(
                                "-", "kW", false
                        ),
                        new PlantEnergyFlowInfoModel.Revenue(
                                "-", "$", false
                        )
                ),
                new PlantEnergyFlowInfoModel.Status(
                        2,
                        "",
                        3, ""
                ),
                getNode(),
                new PlantEnergyFlowInfoModel.Flow(
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0,
                        0),
                "day",
                false
        ));
        // An empty string rather than null, matching the initial value and the failure path of
        // queryPlantWorkMode.
        workMode.setValue("");
        statusTextColor.setValue(R.color.transparent);
        statusBackground.setValue(R.color.transparent);
        workModeTextColor.setValue(R.color.transparent);
        workModeBackground.setValue(R.color.transparent);

        // Both dates are reset before the filters are filled, so each filter's selectTime becomes
        // the current day in yyyy-MM-dd form.
        firstFilterDate = new Date();
        secondFilterDate = new Date();
        // The model is changed in place without calling setValue on timeFilterFirst, so observers
        // of timeFilterFirst itself are not notified by these edits.
        if (timeFilterFirst.getValue() != null) {
            timeFilterFirst.getValue().setReduceShow(true);
            timeFilterFirst.getValue().setIncreaseShow(false);
            timeFilterFirst.getValue().setSelectTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstFilterDate));
            timeFilterFirst.getValue().setTimePickerType(1);
        }

        if (timeFilterSecond.getValue() != null) {
            timeFilterSecond.getValue().setReduceShow(true);
            timeFilterSecond.getValue().setIncreaseShow(false);
            timeFilterSecond.getValue().setSelectTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(firstFilterDate));
            timeFilterSecond.getValue().setTimePickerType(1);
        }

        // Cleared to null so a previous plant's quick settings, warm-up status and US settings are
        // not shown after the reset.
        devicesQuickSettings.setValue(null);
        // History is reset to an empty model rather than null, unlike the fields around it, so
        // readers of history still get an object.
        history.setValue(new PlantHistoryModel());
        // Both warm-up fields are cleared, since they are filled by separate calls.
        batteryWarmupStatus.setValue(null);
        batteryWarmupStatusPop.setValue(null);

        //us设置相关
        usSetting.setValue(null);
        // Clearing this prevents a late observer from receiving the earlier true through
        // LiveData's replay of its last value.
        usSettingSaved.setValue(null);
    }

    /**
     * On success it does three things in a set order: it sets the day flag, publishes the model,
     * then derives icons and colours. Failures are shown as a toast rather than only logged.
     */
    public void queryPlantEnergyFlowInfo(String plantId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantEnergyFlowInfo(plantId)
                .enqueue(new CallbackNext<BaseResponse<PlantEnergyFlowInfoModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantEnergyFlowInfoModel>> call, Throwable t, Response<BaseResponse<PlantEnergyFlowInfoModel>> response) {
                        // Nothing is reset on failure, so the placeholders or the last good flow
                        // stay on screen.
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantEnergyFlowInfoModel>> call, BaseResponse<PlantEnergyFlowInfoModel> response) {
                        if (response.getResult() == null) return;
                        PlantEnergyFlowInfoModel result = response.getResult();
                        // Must run before updateView, which reads isDayTime.getValue() to choose
                        // between the day and night resources.
                        isDayTime.setValue(response.getResult().getTimeFlag());
                        // A microstorage load is hidden by turning off its display flag before the
                        // model is published, so observers never see it shown.
                        if (result.getNode() != null) {
                            if (result.getNode().getLoad() != null) {
                                if (result.getNode().getLoad().isMicroStorage()) {
                                    result.getNode().getLoad().setDisplay(false);
                                }
                            }
                        }

                        // Published with setValue, so observers get the model at once. The
                        // resource fields updated next use postValue and so change one main-loop
                        // pass later.
                        energyFlowInfo.setValue(result);
                        // Requires the result to carry both a flow and a status, since updateView
                        // reads from each without a null check.
                        updateView(result);
                    }
                });
    }

    /**
     * Maps the day flag, the charger flow value and the plant state to resource IDs. It posts
     * these with postValue, so only the last posted value before the main thread runs is
     * delivered.
     */
    private void updateView(PlantEnergyFlowInfoModel result) {
        // Any non-zero charger value picks the "on" icon; only exactly 0 picks "off".
        int chargerToHidden = result.getFlow().getChargerToHidden();
        int state = result.getStatus().getState();
        // Unboxes the flag set just before this call. A null time flag in the response would fail
        // here.
        boolean isDay = isDayTime.getValue();
        // Example: day is true, the charger value is 3 and the state is 2. This gives the
        // day-time-on icon, the fault text colour and the day background.
        if (isDay) {
            if (chargerToHidden != 0) {
                chargerIcon.postValue(R.mipmap.icon_flow_charger_day_time_on);
            } else {
                chargerIcon.postValue(R.mipmap.icon_flow_charger_day_time_off);
            }

            // States other than 1, 2 and 4 all fall through to the offline colours, so a new state
            // value needs its own branch here and in the night branch.
            if (state == 1) {
                //正常
                statusTextColor.postValue(R.color.color_plant_status_normal_text_color);
                statusBackground.postValue(R.color.color_plant_status_text_day_background);

            } else if (state == 2) {
                //异常
                statusTextColor.postValue(R.color.color_plant_status_fault_text_color);
                statusBackground.postValue(R.color.color_plant_status_text_day_background);
            } else if (state == 4) {
                statusTextColor.postValue(R.color.color_plant_work_mode_text_color);
                statusBackground.postValue(R.color.color_plant_status_text_day_background);
            } else {
                //离线
                statusTextColor.postValue(R.color.color_plant_status_offline_text_color);
                statusBackground.postValue(R.color.color_plant_status_text_day_background);
            }
            workModeTextColor.postValue(R.color.color_plant_work_mode_text_color);
            workModeBackground.postValue(R.color.color_plant_status_text_day_background);


        } else {
            // The night branch mirrors the day branch but uses a separate background for each
            // state. With state 1 at night, for example, the text is the normal colour on the
            // normal background.
            if (chargerToHidden != 0) {
                chargerIcon.postValue(R.mipmap.icon_flow_charger_night_on);
            } else {
                chargerIcon.postValue(R.mipmap.icon_flow_charger_night_off);
            }

            // Same state order as in the day branch: 1, then 2, then 4, with every other value
            // handled as offline.
            if (state == 1) {
                //正常
                statusTextColor.postValue(R.color.color_plant_status_normal_text_color);
                statusBackground.postValue(R.color.color_plant_status_normal_text_background);

            } else if (state == 2) {
                //异常
                statusTextColor.postValue(R.color.color_plant_status_fault_text_color);
                statusBackground.postValue(R.color.color_plant_status_fault_text_background);
            } else if (state == 4) {
                statusTextColor.postValue(R.color.color_plant_work_mode_text_color);
                statusBackground.postValue(R.color.color_plant_work_mode_text_night_background);
            } else {
                //离线
                statusTextColor.postValue(R.color.color_plant_status_offline_text_color);
                statusBackground.postValue(R.color.color_plant_status_offline_text_background);
            }
            workModeTextColor.postValue(R.color.color_plant_work_mode_text_color);
            workModeBackground.postValue(R.color.color_plant_work_mode_text_night_background);
        }
    }


    /**
     * The server decides through the model's display flag whether the energy panel is shown at
     * all.
     */
    public void queryPlantEnergyInfo(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantEnergyInfo(map)
                .enqueue(new CallbackNext<BaseResponse<PlantEnergyInfoModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantEnergyInfoModel>> call, Throwable t, Response<BaseResponse<PlantEnergyInfoModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantEnergyInfoModel>> call, BaseResponse<PlantEnergyInfoModel> response) {
                        if (response.getResult() == null) return;
                        PlantEnergyInfoModel result = response.getResult();
                        // Example: a result whose display flag is false is published as null, so
                        // observers hide the panel rather than show stale numbers.
                        if (result.isDisplay()) {
                            energyInfo.setValue(result);
                        } else {
                            // Null here means "hidden", not "still loading". Observers must handle
                            // null after the first response as well.
                            energyInfo.setValue(null);
                        }
                    }
                });
    }


    /**
     * Publishes only a non-null result. A failure is only logged and leaves the previous value in
     * place.
     */
    public void queryPlantGreenEnergy(String plantId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantGreenEnergy(plantId)
                .enqueue(new CallbackNext<BaseResponse<PlantGreenEnergyModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantGreenEnergyModel>> call, Throwable t, Response<BaseResponse<PlantGreenEnergyModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantGreenEnergyModel>> call, BaseResponse<PlantGreenEnergyModel> response) {
                        // A null result leaves the previous green-energy value unchanged.
                        PlantGreenEnergyModel result = response.getResult();
                        if (result != null) {
                            greenEnergy.setValue(result);
                        }
                    }
                });
    }
    /**
     * Unlike queryPlantFlowType, this drops the response when no plant is selected, and it
     * compares the plantId argument rather than an ID inside the result.
     */
    public void queryPlantWorkMode(String plantId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantWorkMode(plantId)
                .enqueue(new CallbackNext<BaseResponse<PlantWorkModeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantWorkModeModel>> call, Throwable t, Response<BaseResponse<PlantWorkModeModel>> response) {
                        // Shows the failure and clears the work mode, so no text from an earlier
                        // plant remains after a failed call.
                        Utils.toastNetOnFailLog(t, response);
                        // An empty string, matching the value that initFlowViewModel sets.
                        workMode.setValue("");
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantWorkModeModel>> call, BaseResponse<PlantWorkModeModel> response) {
                        if (response.getResult() == null) return;
                        // Example: the work mode for plant A is requested, and plant B is selected
                        // before the reply arrives. The reply is discarded.
                        if (selectedPlant.getValue() != null) {
                            if (plantId.equals(selectedPlant.getValue().getPlantID())) {
                                workMode.setValue(response.getResult().getWorkMode());
                            }
                        }
                    }
                });
    }

    /**
     * Fire-and-forget: success publishes nothing, and failure only shows a toast.
     */
    public void setWarmupRemind(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class)
                .setWarmupRemind(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    // Success is intentionally silent here, so callers get no LiveData signal that
                    // the remind setting was stored.
                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        //不显示不用消息
                    }
                });
    }

    /**
     * Same endpoint and arguments as getBatteryStatus. The result goes to the popup field instead.
     */
    public void getBatteryStatusFromPop(String sn, String type, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class)
                .getWarmupStatus(sn, type)
                .enqueue(new CallbackNext<BaseResponse<BatteryWarmupStatusModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<BatteryWarmupStatusModel>> call, Throwable t, Response<BaseResponse<BatteryWarmupStatusModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BatteryWarmupStatusModel>> call, BaseResponse<BatteryWarmupStatusModel> response) {
                        if (response.getResult() == null) return;
                        batteryWarmupStatusPop.setValue(response.getResult());
                    }
                });
    }


    /**
     * Writes the page-level warm-up field. Only non-null results are published, and failures show
     * a toast.
     */
    public void getBatteryStatus(String sn, String type, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class)
                .getWarmupStatus(sn, type)
                .enqueue(new CallbackNext<BaseResponse<BatteryWarmupStatusModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<BatteryWarmupStatusModel>> call, Throwable t, Response<BaseResponse<BatteryWarmupStatusModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BatteryWarmupStatusModel>> call, BaseResponse<BatteryWarmupStatusModel> response) {
                        if (response.getResult() == null) return;
                        batteryWarmupStatus.setValue(response.getResult());
                    }
                });
    }

    /**
     * The value passed to resultCallback comes from the request map, not from the server. The map
     * must hold an Integer under the key chosen by type, because it is cast directly.
     */
    public void setBatterySoc(Map map, DialogViewModel dialogViewModel, int type, ResultCallback<Integer> resultCallback) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class)
                .setBatterySoc(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // With type 1 the callback gets the map's minGridSOC value; with any other
                        // type it gets minSOC. A key that is absent yields a null Integer.
                        if (type == 1) {
                            resultCallback.callBack((Integer) map.get("minGridSOC"));
                        } else {
                            resultCallback.callBack((Integer) map.get("minSOC"));
                        }
                        // The toast text is fixed English, not a string resource, so it is not
                        // localised.
                        ToastUtils.showShort("set succeed");
                    }

                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        // Failure reports -1 to the callback. Callers must treat -1 as failure
                        // rather than as a SOC value.
                        resultCallback.callBack(-1);
                        Utils.toastNetOnFailLog(t, response);
                    }
                });
    }


    /**
     * Publishes only a non-null result to minSoc. Failures show a toast.
     */
    public void getBatterySoc(String deviceSN, DialogViewModel dialogViewModel) {


        HttpRetrofitClientToken.getInstance().create(BatteryApi.class)
                .getBatterySoc(deviceSN)
                .enqueue(new CallbackNext<BaseResponse<MinSocModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<MinSocModel>> call, Throwable t, Response<BaseResponse<MinSocModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<MinSocModel>> call, BaseResponse<MinSocModel> response) {
                        if (response.getResult() != null) {
                            minSoc.setValue(response.getResult());
                        }
                    }
                });
    }

    /**
     * Only a non-null result replaces usSetting. Failures show a toast and leave the previous
     * value, or the null from initFlowViewModel, in place.
     */
    public void getUsSettingGetModel(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class)
                .getSettingGet(map)
                .enqueue(new CallbackNext<BaseResponse<USSettingGetModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<USSettingGetModel>> call, Throwable t, Response<BaseResponse<USSettingGetModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<USSettingGetModel>> call, BaseResponse<USSettingGetModel> response) {
                        if (response.getResult() != null) {
                            usSetting.setValue(response.getResult());
                        }
                    }
                });

    }

    /**
     * The map is sent as given. Only success touches usSettingSaved; failure shows a toast.
     */
    public void setUsSettingSetModel(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class)
                .setSettingSet(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Sets true on each success, so observers get a new event even if the
                        // value was already true.
                        usSettingSaved.setValue(true);
                    }
                });
    }


    /**
     * Publishes only a non-null scheduler result for the given serial. Failures show a toast.
     */
    public void getSchedulerStatus(String sn, DialogViewModel dialogViewModel) {


        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .getSchedulerStatus(sn)
                .enqueue(new CallbackNext<BaseResponse<SchedulerModeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<SchedulerModeModel>> call, Throwable t, Response<BaseResponse<SchedulerModeModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SchedulerModeModel>> call, BaseResponse<SchedulerModeModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        schedulerMode.setValue(response.getResult());
                    }
                });
    }

    /**
     * The classify argument is sent with the plant ID. A null result or a failure leaves
     * deviceOverview unchanged, and failures are only logged.
     */
    public void queryPlantDeviceOverview(String plantId, String classify, DialogViewModel
            dialogViewModel) {


        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .getPlantDeviceOverview(plantId, classify).enqueue(new CallbackNext<BaseResponse<DeviceOverviewModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceOverviewModel>> call, Throwable t, Response<BaseResponse<DeviceOverviewModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceOverviewModel>> call, BaseResponse<DeviceOverviewModel> response) {
                if (response.getResult() == null) return;
                deviceOverview.setValue(response.getResult());
            }
        });
    }


    /**
     * Writes the same field as queryPlantMicroHistoryPower, so if both are in flight, the one that
     * returns last decides what microHistory holds.
     */
    public void queryPlantMicroHistoryEnergy(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantMicroHistoryEnergy(map)
                .enqueue(new CallbackNext<BaseResponse<PlantMicroHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantMicroHistoryModel>> call, Throwable t, Response<BaseResponse<PlantMicroHistoryModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantMicroHistoryModel>> call, BaseResponse<PlantMicroHistoryModel> response) {
                        if (response.getResult() == null) return;
                        microHistory.setValue(response.getResult());
                    }
                });
    }

    /**
     * Shares microHistory with the energy query above. Observers cannot tell from the field alone
     * which query produced the value.
     */
    public void queryPlantMicroHistoryPower(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantMicroHistoryPower(map)
                .enqueue(new CallbackNext<BaseResponse<PlantMicroHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantMicroHistoryModel>> call, Throwable t, Response<BaseResponse<PlantMicroHistoryModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantMicroHistoryModel>> call, BaseResponse<PlantMicroHistoryModel> response) {
                        if (response.getResult() == null) return;
                        microHistory.setValue(response.getResult());
                    }
                });
    }


    /**
     * Only the response object is checked here, not its result, so a reply without a result
     * publishes null to workModeList.
     */
    public void getWorkModeList(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .getWorkModeList(sn)
                .enqueue(new CallbackNext<BaseResponse<WorkModeListModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<WorkModeListModel>> call, Throwable t, Response<BaseResponse<WorkModeListModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<WorkModeListModel>> call, BaseResponse<WorkModeListModel> response) {
                        // Guards only the wrapper; the null-result case described above still
                        // reaches setValue.
                        if (response == null) return;
                        workModeList.setValue(response.getResult());
                    }
                });
    }

    /**
     * Raw and report queries both write history. The value that arrives last is what history
     * holds.
     */
    public void queryPlantHistoryRaw(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantHistoryRaw(map)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                        if (response.getResult() == null) return;
                        history.setValue(response.getResult());
                    }
                });
    }

    /**
     * Same target field as queryPlantHistoryRaw. A null result is skipped, and failures are only
     * logged.
     */
    public void queryPlantHistoryReport(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantHistoryReport(map)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                        if (response.getResult() == null) return;
                        history.setValue(response.getResult());
                    }
                });
    }


    /**
     * Builds the request map here instead of taking one from the caller.
     */
    public void startAndStopCharger(String chargerID, boolean isStart, DialogViewModel dialogViewModel) {
        // Example: stopping charger "c1" sends chargerID c1 and cmd stop. Starting it also sends
        // model immediately.
        Map map = new HashMap();
        map.put("chargerID", chargerID);
        map.put("cmd", isStart ? "start" : "stop");
        // The model entry is only added for a start command; stop requests never carry it.
        if (isStart) {
            map.put("model", "immediately");
        }
        // The result body is ignored; success is only signalled through chargerOperation.
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class)
                .operateSet(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Always true, because failures never reach this line.
                        chargerOperation.setValue(true);
                    }
                });
    }

    /**
     * The charge mode is fixed at 2; callers can only choose the charger.
     */
    public void chargeModeSet(String chargerId, DialogViewModel dialogViewModel) {
        Map map = new HashMap();
        map.put("chargerID", chargerId);
        // Stored as an Integer in the raw map, which is how it is serialised in the request.
        map.put("chargeMode", 2);
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class)
                .chargeModeSet(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Re-reads the charger by the serial of the currently held charger, not by
                        // the chargerId argument. Precondition: charger must already hold a value
                        // when this reply arrives.
                        queryChargerDetail(charger.getValue().getSn(), dialogViewModel);
                    }
                });
    }



    /**
     * The parameter is named chargerID, but chargeModeSet passes the charger's serial here. A null
     * result or a failure leaves charger unchanged.
     */
    public void queryChargerDetail(String chargerID, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class)
                .chargerDetailGet(chargerID)
                .enqueue(new CallbackNext<BaseResponse<ChargerModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ChargerModel>> call, Throwable t, Response<BaseResponse<ChargerModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ChargerModel>> call, BaseResponse<ChargerModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        charger.setValue(response.getResult());
                    }
                });
    }

    /**
     * The server's access flag is narrowed by a locally stored identity before the model is
     * published.
     */
    public void getCarbonInfo(boolean countRevenue, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(UserService.class)
                .getCarbonInfo(countRevenue)
                .enqueue(new CallbackNext<BaseResponse<CarbonInfoModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<CarbonInfoModel>> call, Throwable t, Response<BaseResponse<CarbonInfoModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<CarbonInfoModel>> call, BaseResponse<CarbonInfoModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        // Defaults to -1 when nothing is stored, which counts as "not 1" below.
                        int spIdentity = SPUtils.getInstance()
                                .getInt("spIdentity", -1);
                        CarbonInfoModel carbonInfoModel = response.getResult();
                        boolean isShow = response.getResult().isAccess();
                        // Example: the server says access is true. A stored identity of 1 keeps it
                        // true; an absent identity, read as -1, turns it false. A server value of
                        // false always stays false.
                        carbonInfoModel.setAccess(isShow && spIdentity == 1);
                        carbonInfo.setValue(response.getResult());
                    }
                });
    }

    /**
     * Heat-pump overview for a plant. Only a non-null result is published, and failures show a
     * toast.
     */
    public void getPlantIndex(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class)
                .getPlantIndex(map)
                .enqueue(new CallbackNext<BaseResponse<HeatPumpPlantModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<HeatPumpPlantModel>> call, Throwable t, Response<BaseResponse<HeatPumpPlantModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<HeatPumpPlantModel>> call, BaseResponse<HeatPumpPlantModel> response) {
                        if (response.getResult() == null) return;
                        heatPumpPlant.setValue(response.getResult());
                    }
                });
    }

    /**
     * Sends the plant ID, unit key and on/off state as one body object. Both outcomes write
     * plantButtonResult.
     */
    public void setPlantButton(String plantID, String unitKey, boolean isOpen, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class)
                .setPlantButton(new HeatPumpPlantButtonModel(
                        plantID,
                        unitKey,
                        isOpen
                ))
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        // Failure publishes the body of the failed response. Observers must handle
                        // a null payload, because they cannot tell success from failure by the
                        // field alone.
                        plantButtonResult.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Success publishes the whole wrapper, so observers read the server's
                        // result from it.
                        plantButtonResult.setValue(response);
                    }
                });
    }

}
