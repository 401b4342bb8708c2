/*
 * Holds the state behind a device screen and fills it from REST calls. queryDeviceCategory first
 * lists a plant's devices by category (device, microDevice, microStorage, battery, charger,
 * gateway, ems, module, heatpump, hub) into per-category lists, counts and selected indexes.
 * Per-device queries then load details, history, charger schedules, battery settings and heat pump
 * data into observable MutableLiveData fields for the view to observe. Each request is sent
 * asynchronously through HttpRetrofitClientToken with a CallbackNext bound to the caller's
 * DialogViewModel. Results land in fields, not return values, so callers must observe those fields
 * and treat each write as overwriting the last one.
 */
package com.valroto.foxcloud.ui.viewModel.fragment;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.MyApp;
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
import com.valroto.foxcloud.net.model.Value;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.net.model.battery.MinSocModel;
import com.valroto.foxcloud.net.model.charger.ChargerModel;
import com.valroto.foxcloud.net.model.charger.ScheduleModel;
import com.valroto.foxcloud.net.model.device.DeviceCategoryModel;
import com.valroto.foxcloud.net.model.device.DeviceDetailModel;
import com.valroto.foxcloud.net.model.device.DeviceOverviewModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.net.model.ems.EmsSettingModel;
import com.valroto.foxcloud.net.model.heatPump.DeviceMoreInfoModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpDeviceModel;
import com.valroto.foxcloud.net.model.plant.PlantDropListModel;
import com.valroto.foxcloud.net.model.plant.PlantFlowTypeModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.us.BackupRemainingModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

/**
 * Most methods follow one pattern: build or pass a parameter map, create a Retrofit API proxy,
 * enqueue, and on success store a non-null result in one LiveData field. A null result leaves the
 * field unchanged. Some methods use postValue and others setValue; with postValue, several posts
 * made before the main thread runs deliver only the last value, while setValue notifies observers
 * on every call even when the value is equal to the old one.
 */
public class DeviceViewModel extends MyBaseViewModel {

    /**
     * Plain ints, not LiveData, so changing them notifies nobody; queryDeviceCategory sets each to
     * the size of its category's list, and initData sets them back to zero.
     */
    public int deviceCount = 0;
    public int microDeviceCount = 0;
    public int microStorageCount = 0;
    public int batteryCount = 0;
    public int chargerCount = 0;
    public int gatewayCount = 0;
    public int emsCount = 0;
    public int moduleCount = 0;
    public int heatPumpCount = 0;
    /**
     * Set only by queryPlantFlowType and never observable, so callers must read it after that
     * request has completed; until then, and after a failure or a null result, it keeps its
     * previous value, which starts as null.
     */
    public PlantFlowTypeModel plantFlowType = null;
    public int hubCount = 0;
    /**
     * Each category below uses the same trio: a list of DeviceInfo from queryDeviceCategory, an
     * index that starts at 0 and is reset to 0 whenever the list is replaced, and a detail or name
     * value for the selected device.
     */
    public MutableLiveData<PlantDropListModel.PlantBean> plantDrop = new MutableLiveData<>();
    public MutableLiveData<DeviceOverviewModel> deviceOverview = new MutableLiveData<>();
    public MutableLiveData<Integer> deviceIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> deviceList = new MutableLiveData<>();
    /**
     * Starts with a placeholder Device built from dashes, empty strings and fixed numbers, so
     * device.getValue() is non-null before the first queryDeviceDetail("device") response replaces
     * it.
     */
    public MutableLiveData<DeviceDetailModel.Device> device = new MutableLiveData<>(new DeviceDetailModel.Device("", "", "", 3, 2, "", "xx-xx", "", "0", false,
            new Value("--", "W"), new Value("--", "W"),
            1, new Value("--", "kW"), new Value("--", "kW"), ""));
    /**
     * Name fields change only through deviceCustomEdit, which copies the name it sent once the
     * server accepts it; nothing here reads a name back from the server.
     */
    public MutableLiveData<String> deviceName = new MutableLiveData<>();
    public MutableLiveData<String> microDeviceName = new MutableLiveData<>();
    public MutableLiveData<Integer> microDeviceIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> microDeviceList = new MutableLiveData<>();
    public MutableLiveData<DeviceDetailModel.MicroDevice> microDevice = new MutableLiveData<>();
    public MutableLiveData<Integer> microStorageIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> microStorageList = new MutableLiveData<>();
    public MutableLiveData<DeviceDetailModel.MicroStorage> microStorage = new MutableLiveData<>();
    public MutableLiveData<String> microStorageName = new MutableLiveData<>();
    /**
     * Filled by getBatteryTime; on failure it receives an empty BatteryChargingTimeModel rather
     * than null, so observers always get an object from that path.
     */
    public MutableLiveData<BatteryChargingTimeModel> batteryChargingTime = new MutableLiveData<>();
    /**
     * Filled by getBatterySoc; unlike batteryChargingTime it is set to null on failure, so
     * observers must handle null.
     */
    public MutableLiveData<MinSocModel> minSoc = new MutableLiveData<>();
    public MutableLiveData<SchedulerModeModel> schedulerMode = new MutableLiveData<>();
    public MutableLiveData<Integer> batteryIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> batteryList = new MutableLiveData<>();
    public MutableLiveData<DeviceDetailModel.Battery> battery = new MutableLiveData<>();
    public MutableLiveData<String> batteryName = new MutableLiveData<>();
    public MutableLiveData<Integer> chargerIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> chargerList = new MutableLiveData<>();
    public MutableLiveData<ChargerModel> charger = new MutableLiveData<>();
    public MutableLiveData<String> chargerName = new MutableLiveData<>();
    public MutableLiveData<Boolean> chargerStarted = new MutableLiveData<>();
    public MutableLiveData<Integer> gatewayIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> gatewayList = new MutableLiveData<>();
    public MutableLiveData<RailModuleDeviceDetailModel> gatewayDetail = new MutableLiveData<>();
    public MutableLiveData<String> gatewayName = new MutableLiveData<>();
    public MutableLiveData<Integer> emsIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> emsList = new MutableLiveData<>();
    public MutableLiveData<DeviceDetailModel.EMS> ems = new MutableLiveData<>();
    public MutableLiveData<String> emsName = new MutableLiveData<>();
    public MutableLiveData<Integer> moduleIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> moduleList = new MutableLiveData<>();
    public MutableLiveData<DeviceDetailModel.Module> module = new MutableLiveData<>();
    public MutableLiveData<String> moduleName = new MutableLiveData<>();
    /**
     * Becomes true once a category request has finished, including after a failure, so it means
     * the request ended, not that it succeeded; it never goes back to false here.
     */
    public MutableLiveData<Boolean> categoryLoaded = new MutableLiveData<>(false);
    /**
     * Shared by queryDeviceHistoryRaw and queryDeviceHistoryReport, so whichever of the two
     * finishes last decides what observers see.
     */
    public MutableLiveData<PlantHistoryModel> deviceHistoryRaw = new MutableLiveData<>();
    public MutableLiveData<PlantHistoryModel> microDeviceHistory = new MutableLiveData<>();
    public MutableLiveData<PlantHistoryModel> microStorageHistory = new MutableLiveData<>();
    public MutableLiveData<PlantHistoryModel> batteryHistory = new MutableLiveData<>();
    public MutableLiveData<PlantHistoryModel> emsHistory = new MutableLiveData<>();
    public MutableLiveData<PlantHistoryModel> gatewayHistory = new MutableLiveData<>();
    /**
     * Six separate models with identical starting values; each construction creates new inner
     * MutableLiveData objects, so changing one model's fields does not affect the others.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce1 = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce2 = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce3 = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce4 = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce5 = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce6 = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    /**
     * Starts at 1, unlike the category indexes, which start at 0.
     */
    public MutableLiveData<Integer> schedulerIndex = new MutableLiveData<>(1);
    public MutableLiveData<ScheduleModel> schedule = new MutableLiveData<>();
    /**
     * Set to false on failure and true on success; because setValue notifies even when the value
     * is unchanged, observers are told about a failure even though the field already starts as
     * false.
     */
    public MutableLiveData<Boolean> unbindResult = new MutableLiveData<>(false);
    public MutableLiveData<Integer> heatPumpIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> heatPumpList = new MutableLiveData<>();
    public MutableLiveData<DeviceDetailModel.Module> moduleSecond = new MutableLiveData<>();
    public MutableLiveData<String> heatPumpName = new MutableLiveData<>();
    public MutableLiveData<HeatPumpDeviceModel> heatPumpDevice = new MutableLiveData<>();
    public MutableLiveData<HeatPumpArgsModel> heatPumpArgs = new MutableLiveData<>();
    public MutableLiveData<EmsSettingModel> emsSetting = new MutableLiveData<>();
    public MutableLiveData<DeviceMoreInfoModel> deviceMoreInfo = new MutableLiveData<>();
    /**
     * These four hold the outcome of the heat pump set calls; the failure path stores
     * response.body(), which may be null for a failed call, so observers must tell a null body
     * apart from a response with an error code.
     */
    public MutableLiveData<BaseResponse<Object>> deviceModeResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> deviceEcoResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> deviceButtonResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> deviceTempResult = new MutableLiveData<>();
    public MutableLiveData<Integer> hubIndex = new MutableLiveData<>(0);
    public MutableLiveData<List<DeviceCategoryModel.DeviceInfo>> hubList = new MutableLiveData<>();
    public MutableLiveData<DeviceDetailModel.Hub> hub = new MutableLiveData<>();
    public MutableLiveData<String> hubName = new MutableLiveData<>();
    /**
     * Receives getBackupEnergy results through postValue.
     */
    public MutableLiveData<BackupRemainingModel> backupRemaining = new MutableLiveData<>();

    /**
     * Passes the application and context to MyBaseViewModel and does no other setup; every field
     * is already initialised by its declaration.
     */
    public DeviceViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Clears the list and count and resets the index to 0 for all ten categories before a new
     * category result is applied, so a category missing from the next response does not keep
     * devices from an earlier plant. Detail values, names and histories are left untouched, so
     * they can still describe a device that is no longer listed.
     */
    private void initData() {
        deviceList.setValue(null);
        deviceCount = 0;
        deviceIndex.setValue(0);
        microDeviceList.setValue(null);
        microDeviceCount = 0;
        microDeviceIndex.setValue(0);
        microStorageList.setValue(null);
        microStorageCount = 0;
        microStorageIndex.setValue(0);
        batteryList.setValue(null);
        batteryCount = 0;
        batteryIndex.setValue(0);
        chargerList.setValue(null);
        chargerCount = 0;
        chargerIndex.setValue(0);
        gatewayList.setValue(null);
        gatewayCount = 0;
        gatewayIndex.setValue(0);
        emsList.setValue(null);
        emsCount = 0;
        emsIndex.setValue(0);
        moduleList.setValue(null);
        moduleCount = 0;
        moduleIndex.setValue(0);
        heatPumpList.setValue(null);
        heatPumpCount = 0;
        heatPumpIndex.setValue(0);
        hubList.setValue(null);
        hubCount = 0;
        hubIndex.setValue(0);
    }

    public void initTimePicker() {
    }


    /**
     * Sends the fixed chargeMode value 2 for the charger currently held in charger. Precondition:
     * charger must already hold a loaded ChargerModel, or getValue().getSn() throws a
     * NullPointerException before any request is made.
     */
    public void chargeModeSet(DialogViewModel dialogViewModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerID", charger.getValue().getSn());
        params.put("chargeMode", 2);
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).chargeModeSet(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // Reads charger again when the response arrives, so if another detail load
                // replaced charger in between, this refresh targets the newer charger, not the one
                // the mode was sent for.
                queryChargerDetail(charger.getValue().getSn(), dialogViewModel);
            }
        });
    }

    /**
     * The raw Map is sent as is; after success its "name" and "category" entries decide which name
     * field to update locally, so both must be Strings or the casts throw ClassCastException
     * inside the callback.
     */
    public void deviceCustomEdit(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).deviceCustomEdit(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                String name = (String) params.get("name");
                String category = (String) params.get("category");
                // Only device, battery, charger, microDevice and microStorage have a local name
                // field; any other category, or a missing one, is saved on the server but updates
                // nothing here until the data is reloaded.
                if ("device".equals(category)) {
                    deviceName.setValue(name);
                } else if ("battery".equals(category)) {
                    batteryName.setValue(name);
                } else if ("charger".equals(category)) {
                    chargerName.setValue(name);
                } else if ("microDevice".equals(category)) {
                    microDeviceName.setValue(name);
                } else if ("microStorage".equals(category)) {
                    microStorageName.setValue(name);
                }
            }
        });
    }

    /**
     * Sends the caller's map unchanged to the USApi endpoint; the result is posted, not set, so
     * the update reaches observers on the main thread whichever thread runs the callback.
     */
    public void getBackupEnergy(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).getBackupEnergy(params).enqueue(new CallbackNext<BaseResponse<BackupRemainingModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<BackupRemainingModel>> call, Throwable throwable, Response<BaseResponse<BackupRemainingModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<BackupRemainingModel>> call, BaseResponse<BackupRemainingModel> response) {
                // A successful call with no result leaves backupRemaining at its previous value,
                // so observers cannot tell it apart from no reply.
                if (response.getResult() == null) return;
                backupRemaining.postValue(response.getResult());
            }
        });
    }

    /**
     * The parameter named chargerId is passed straight to getBatterySoc; nothing here checks it
     * against the selected charger.
     */
    public void getBatterySoc(String chargerId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).getBatterySoc(chargerId).enqueue(new CallbackNext<BaseResponse<MinSocModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<MinSocModel>> call, Throwable throwable, Response<BaseResponse<MinSocModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
                // Clearing minSoc on failure lets observers drop a value left over from an earlier
                // device, while a successful call with a null result keeps the old value.
                minSoc.setValue(null);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<MinSocModel>> call, BaseResponse<MinSocModel> response) {
                if (response.getResult() == null) return;
                minSoc.setValue(response.getResult());
            }
        });
    }

    /**
     * Same shape as getBatterySoc but fills batteryChargingTime; on failure it stores a new empty
     * model instead of null.
     */
    public void getBatteryTime(String chargerId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).getBatteryTime(chargerId).enqueue(new CallbackNext<BaseResponse<BatteryChargingTimeModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<BatteryChargingTimeModel>> call, Throwable throwable, Response<BaseResponse<BatteryChargingTimeModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
                batteryChargingTime.setValue(new BatteryChargingTimeModel());
            }

            @Override
            public void onSuccessful(Call<BaseResponse<BatteryChargingTimeModel>> call, BaseResponse<BatteryChargingTimeModel> response) {
                if (response.getResult() == null) return;
                batteryChargingTime.setValue(response.getResult());
            }
        });
    }

    /**
     * Loads heat pump arguments into heatPumpArgs; failures are only passed to
     * Utils.printNetOnFailLog, and heatPumpArgs keeps its old value.
     */
    public void getDeviceArgs(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).getDeviceArgs(params).enqueue(new CallbackNext<BaseResponse<HeatPumpArgsModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<HeatPumpArgsModel>> call, Throwable throwable, Response<BaseResponse<HeatPumpArgsModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<HeatPumpArgsModel>> call, BaseResponse<HeatPumpArgsModel> response) {
                if (response.getResult() == null) return;
                heatPumpArgs.setValue(response.getResult());
            }
        });
    }

    /**
     * Loads the heat pump device model into heatPumpDevice; the caller's map chooses which pump.
     */
    public void getDeviceIndex(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).getDeviceIndex(params).enqueue(new CallbackNext<BaseResponse<HeatPumpDeviceModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<HeatPumpDeviceModel>> call, Throwable throwable, Response<BaseResponse<HeatPumpDeviceModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<HeatPumpDeviceModel>> call, BaseResponse<HeatPumpDeviceModel> response) {
                if (response.getResult() == null) return;
                heatPumpDevice.setValue(response.getResult());
            }
        });
    }

    /**
     * Loads extra heat pump information into deviceMoreInfo using the caller's map; a failure or a
     * null result leaves the previous value.
     */
    public void getDeviceMore(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).getDeviceMore(params).enqueue(new CallbackNext<BaseResponse<DeviceMoreInfoModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceMoreInfoModel>> call, Throwable throwable, Response<BaseResponse<DeviceMoreInfoModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceMoreInfoModel>> call, BaseResponse<DeviceMoreInfoModel> response) {
                if (response.getResult() == null) return;
                deviceMoreInfo.setValue(response.getResult());
            }
        });
    }

    /**
     * Passes deviceSn and minsoc to emsSettingSystemGet and stores the result in emsSetting;
     * minsoc is sent as given, and nothing here checks or converts it.
     */
    public void getGeneratorSetting(String deviceSn, String minsoc, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).emsSettingSystemGet(deviceSn, minsoc).enqueue(new CallbackNext<BaseResponse<EmsSettingModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<EmsSettingModel>> call, Throwable throwable, Response<BaseResponse<EmsSettingModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<EmsSettingModel>> call, BaseResponse<EmsSettingModel> response) {
                if (response.getResult() == null) return;
                emsSetting.setValue(response.getResult());
            }
        });
    }

    /**
     * Stores the scheduler status for deviceSn in schedulerMode; a failure goes to
     * Utils.toastNetOnFailLog and keeps the old value.
     */
    public void getSchedulerStatus(String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getSchedulerStatus(deviceSn).enqueue(new CallbackNext<BaseResponse<SchedulerModeModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<SchedulerModeModel>> call, Throwable throwable, Response<BaseResponse<SchedulerModeModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<SchedulerModeModel>> call, BaseResponse<SchedulerModeModel> response) {
                if (response.getResult() == null) return;
                schedulerMode.setValue(response.getResult());
            }
        });
    }


    /**
     * Loads the schedule for one charger; timeRemove also calls it to reload the list after a
     * timer is deleted.
     */
    public void operateGet(String chargerId, DialogViewModel dialogViewModel) {

        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).operateGet(chargerId).enqueue(new CallbackNext<BaseResponse<ScheduleModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<ScheduleModel>> call, Throwable throwable, Response<BaseResponse<ScheduleModel>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<ScheduleModel>> call, BaseResponse<ScheduleModel> response) {
                // dismissLoading runs before the null check, so it runs even when the server
                // returns no schedule; the failure path does not call it.
                dismissLoading();
                if (response.getResult() == null) {
                    return;
                }
                // Posted rather than set; if two loads finish before the main thread handles them,
                // only the later schedule reaches observers.
                schedule.postValue(response.getResult());

            }
        });


    }



    /**
     * Raw and report battery history both write batteryHistory, so issuing both at once leaves
     * whichever finishes last.
     */
    public void queryBatteryHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getBatteryHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                batteryHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Uses the report endpoint but the same target as queryBatteryHistoryRaw; the params map must
     * match what the report endpoint expects.
     */
    public void queryBatteryHistoryReport(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getBatteryHistoryReport(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                batteryHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * A polling variant of queryChargerDetail: it replaces charger only when the state changed for
     * the same charger, so repeated polls with an unchanged state do not notify observers.
     */
    public void queryChargerDetailAuto(String chargerId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).chargerDetailGet(chargerId).enqueue(new CallbackNext<BaseResponse<ChargerModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<ChargerModel>> call, Throwable throwable, Response<BaseResponse<ChargerModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<ChargerModel>> call, BaseResponse<ChargerModel> response) {
                if (response.getResult() == null) return;
                // When charger is still null, both checks are skipped and the first result is
                // always stored.
                if (charger.getValue() != null) {
                    // The state check runs first. Example: current id A, state 1: a response with
                    // id A, state 2 is stored; id B, state 2 returns at the id check; id B, state
                    // 1 returns at the state check. A result for another charger is never stored
                    // while one is held.
                    if (charger.getValue().getState() == response.getResult().getState())
                        return;//state doesn't change
                    // Objects.equals handles null ids on either side, so two null ids count as the
                    // same charger.
                    if (!Objects.equals(charger.getValue().getId(), response.getResult().getId()))
                        return;//device changed
                }
                charger.setValue(response.getResult());
            }
        });
    }

    /**
     * Stores every non-null result, unlike queryChargerDetailAuto, so observers are notified even
     * when nothing changed; chargeModeSet uses this one after a mode change.
     */
    public void queryChargerDetail(String chargerId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).chargerDetailGet(chargerId).enqueue(new CallbackNext<BaseResponse<ChargerModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<ChargerModel>> call, Throwable throwable, Response<BaseResponse<ChargerModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<ChargerModel>> call, BaseResponse<ChargerModel> response) {
                if (response.getResult() == null) return;
                charger.setValue(response.getResult());
            }
        });
    }

    public void queryDeviceCategory(String plantId, DialogViewModel dialogViewModel) {
        // Chooses the USApi proxy in the US build and the DeviceApi proxy otherwise; the cast on
        // the next line needs USApi to be a subtype of DeviceApi, since the proxy created for
        // USApi implements only that interface.
        Class<?> c = MyApp.isUsVersion() ? USApi.class : DeviceApi.class;
        ((DeviceApi) HttpRetrofitClientToken.getInstance().create(c)).getDeviceCategory(plantId).enqueue(new CallbackNext<BaseResponse<DeviceCategoryModel>>(dialogViewModel) {


            @Override
            protected void onFail(Call<BaseResponse<DeviceCategoryModel>> call, Throwable throwable, Response<BaseResponse<DeviceCategoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
                // On failure, every list and count is cleared before categoryLoaded is set, so the
                // view sees an empty plant rather than the previous plant's devices.
                initData();
                categoryLoaded.setValue(true);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceCategoryModel>> call, BaseResponse<DeviceCategoryModel> response) {
                // Clears before the null check, so a null result leaves all categories empty and
                // returns without setting categoryLoaded, which then keeps its previous value.
                initData();
                if (response.getResult() == null) return;
                // Each category entry replaces only its own slot; a category that appears twice
                // keeps the later entry, and unknown category strings are ignored. Example:
                // entries device with 2 items and battery with 1 give deviceCount 2, batteryCount
                // 1, and 0 for the other eight after initData.
                for (DeviceCategoryModel.Device device : response.getResult().getCategories()) {
                    // An entry with no info list is skipped, so that category stays cleared with
                    // count 0 rather than being set to a null-sized list.
                    if (device.getInfo() == null) continue;
                    if ("device".equals(device.getCategory())) {
                        deviceList.setValue(device.getInfo());
                        deviceCount = device.getInfo().size();
                        deviceIndex.setValue(0);
                    } else if ("microDevice".equals(device.getCategory())) {
                        microDeviceList.setValue(device.getInfo());
                        microDeviceCount = device.getInfo().size();
                        microDeviceIndex.setValue(0);
                    } else if ("microStorage".equals(device.getCategory())) {
                        microStorageList.setValue(device.getInfo());
                        microStorageCount = device.getInfo().size();
                        microStorageIndex.setValue(0);
                    } else if ("battery".equals(device.getCategory())) {
                        batteryList.setValue(device.getInfo());
                        batteryCount = device.getInfo().size();
                        batteryIndex.setValue(0);
                    } else if ("charger".equals(device.getCategory())) {
                        chargerList.setValue(device.getInfo());
                        chargerCount = device.getInfo().size();
                        chargerIndex.setValue(0);
                    } else if ("gateway".equals(device.getCategory())) {
                        gatewayList.setValue(device.getInfo());
                        gatewayCount = device.getInfo().size();
                        gatewayIndex.setValue(0);
                    } else if ("ems".equals(device.getCategory())) {
                        emsList.setValue(device.getInfo());
                        emsCount = device.getInfo().size();
                        emsIndex.setValue(0);
                    } else if ("module".equals(device.getCategory())) {
                        moduleList.setValue(device.getInfo());
                        moduleCount = device.getInfo().size();
                        moduleIndex.setValue(0);
                    } else if ("heatpump".equals(device.getCategory())) {
                        heatPumpList.setValue(device.getInfo());
                        heatPumpCount = device.getInfo().size();
                        heatPumpIndex.setValue(0);
                    } else if ("hub".equals(device.getCategory())) {
                        hubList.setValue(device.getInfo());
                        hubCount = device.getInfo().size();
                        hubIndex.setValue(0);
                    }
                }
                // Set only after every entry is processed, so an observer of categoryLoaded can
                // read every list and count at once.
                categoryLoaded.setValue(true);
            }
        });
    }

    /**
     * The category argument, not the response, chooses which field to fill, and the matching
     * getter on the result is used. Categories without a branch, such as charger, gateway or
     * heatpump, update nothing here; those details come from queryChargerDetail,
     * queryGatewayDetail and the heat pump calls.
     */
    public void queryDeviceDetail(String deviceSn, String category, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceDetail(deviceSn, category).enqueue(new CallbackNext<BaseResponse<DeviceDetailModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceDetailModel>> call, Throwable throwable, Response<BaseResponse<DeviceDetailModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceDetailModel>> call, BaseResponse<DeviceDetailModel> response) {
                // A null result leaves the selected category's detail unchanged; a non-null result
                // whose matching sub-object is null still sets that field to null.
                if (response.getResult() == null) return;
                if ("device".equals(category)) {
                    device.setValue(response.getResult().getDevice());
                } else if ("microDevice".equals(category)) {
                    microDevice.setValue(response.getResult().getMicroDevice());
                } else if ("microStorage".equals(category)) {
                    microStorage.setValue(response.getResult().getMicroStorage());
                } else if ("battery".equals(category)) {
                    battery.setValue(response.getResult().getBattery());
                } else if ("ems".equals(category)) {
                    ems.setValue(response.getResult().getEms());
                } else if ("hub".equals(category)) {
                    hub.setValue(response.getResult().getHub());
                } else if ("module".equals(category)) {
                    module.setValue(response.getResult().getModule());
                }
            }
        });
    }

    /**
     * Raw history for the main device goes to deviceHistoryRaw; queryMicroDeviceHistoryRaw and
     * queryMicroStorageHistoryRaw use the same endpoint, and only the target field differs.
     */
    public void queryDeviceHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                deviceHistoryRaw.postValue(response.getResult());
            }
        });
    }

    /**
     * Report history also goes to deviceHistoryRaw, so the field holds whichever of raw or report
     * arrived last.
     */
    public void queryDeviceHistoryReport(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryReport(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                deviceHistoryRaw.postValue(response.getResult());
            }
        });
    }

    /**
     * Stores the overview for deviceSn; a null result or a failure leaves deviceOverview
     * unchanged.
     */
    public void queryDeviceOverview(String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceOverview(deviceSn).enqueue(new CallbackNext<BaseResponse<DeviceOverviewModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceOverviewModel>> call, Throwable throwable, Response<BaseResponse<DeviceOverviewModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceOverviewModel>> call, BaseResponse<DeviceOverviewModel> response) {
                if (response.getResult() != null)
                    deviceOverview.setValue(response.getResult());
            }
        });
    }

    /**
     * Raw EMS history is posted to emsHistory, which queryEmsHistoryReport also writes.
     */
    public void queryEmsHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getEmsHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                emsHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Report variant for the EMS; it shares emsHistory with the raw query, so a later response of
     * either kind replaces the earlier one.
     */
    public void queryEmsHistoryReport(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getEmsHistoryReport(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                emsHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Gateway details come from the rail module endpoint, not from queryDeviceDetail, and are
     * stored whole in gatewayDetail.
     */
    public void queryGatewayDetail(String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceDetail(deviceSn).enqueue(new CallbackNext<BaseResponse<RailModuleDeviceDetailModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<RailModuleDeviceDetailModel>> call, Throwable throwable, Response<BaseResponse<RailModuleDeviceDetailModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<RailModuleDeviceDetailModel>> call, BaseResponse<RailModuleDeviceDetailModel> response) {
                if (response.getResult() == null) return;
                gatewayDetail.setValue(response.getResult());
            }
        });
    }

    /**
     * Raw gateway history from the rail module endpoint, posted to gatewayHistory.
     */
    public void queryGatewayHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                gatewayHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Report variant of the gateway history; it writes the same gatewayHistory field as the raw
     * query.
     */
    public void queryGatewayHistoryReport(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceHistoryReport(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                gatewayHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Same endpoint as queryDeviceHistoryRaw, but the result goes to microDeviceHistory; the
     * params map is what picks the device.
     */
    public void queryMicroDeviceHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                microDeviceHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Uses the shared device report endpoint and posts to microDeviceHistory.
     */
    public void queryMicroDeviceHistoryReport(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryReport(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                microDeviceHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Same raw endpoint again, here written to microStorageHistory so micro storage charts do not
     * overwrite the main device's history.
     */
    public void queryMicroStorageHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryRaw(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                microStorageHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Report variant for micro storage; it shares the device report endpoint and writes
     * microStorageHistory.
     */
    public void queryMicroStorageHistoryReport(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getDeviceHistoryReport(params).enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable throwable, Response<BaseResponse<PlantHistoryModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                if (response.getResult() == null) return;
                microStorageHistory.postValue(response.getResult());
            }
        });
    }

    /**
     * Only writes the plain plantFlowType field; since no observer is told, callers must check it
     * after the request is done.
     */
    public void queryPlantFlowType(String plantId, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class).getPlantFlowType(plantId).enqueue(new CallbackNext<BaseResponse<PlantFlowTypeModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<PlantFlowTypeModel>> call, Throwable throwable, Response<BaseResponse<PlantFlowTypeModel>> response) {
                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<PlantFlowTypeModel>> call, BaseResponse<PlantFlowTypeModel> response) {
                if (response.getResult() == null) return;
                plantFlowType = response.getResult();
            }
        });
    }

    /**
     * soc picks which map entry is reported back on success: 1 returns "minGridSOC", any other
     * value returns "minSOC". The entry must be an Integer or the cast throws ClassCastException;
     * a missing key passes null to the callback.
     */
    public void setBatterySoc(Map map, DialogViewModel dialogViewModel, int soc, ResultCallback<Integer> resultCallback) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).setBatterySoc(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // Example: soc 1 with map {minGridSOC=20} calls back with 20; soc 0 with map
                // {minSOC=10} calls back with 10. The callback runs before the toast.
                if (soc == 1) {
                    resultCallback.callBack((Integer) map.get("minGridSOC"));
                }else {
                    resultCallback.callBack((Integer) map.get("minSOC"));
                }
                ToastUtils.showShort("set succeed");

            }

            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                // -1 is reported to the callback on failure, before the failure is passed to
                // Utils.toastNetOnFailLog.
                resultCallback.callBack(-1);
                Utils.toastNetOnFailLog(throwable, response);
            }
        });
    }

    /**
     * Sends the caller's map unchanged and shows a toast on success; nothing is stored, so callers
     * that need the new times must call getBatteryTime again.
     */
    public void setBatteryTime(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).setBatteryTime(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                ToastUtils.showShort("set succeed");
            }
        });
    }

    /**
     * The outcome is stored in deviceButtonResult on both paths: the parsed response on success
     * and response.body() on failure.
     */
    public void setDeviceButton(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).setDeviceButton(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                deviceButtonResult.setValue(response.body());
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                deviceButtonResult.setValue(response);
            }
        });
    }

    /**
     * Same pattern as setDeviceButton, storing the outcome in deviceEcoResult.
     */
    public void setDeviceEco(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).setDeviceEco(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                deviceEcoResult.setValue(response.body());
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                deviceEcoResult.setValue(response);
            }
        });
    }

    /**
     * Same pattern, storing the outcome in deviceModeResult for observers to check.
     */
    public void setDeviceMode(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).setDeviceMode(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                deviceModeResult.setValue(response.body());
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                deviceModeResult.setValue(response);
            }
        });
    }

    /**
     * Same pattern, storing the outcome of the temperature change in deviceTempResult.
     */
    public void setDeviceTemp(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(HeatPumpApi.class).setDeviceTemp(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                deviceTempResult.setValue(response.body());
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                deviceTempResult.setValue(response);
            }
        });
    }

    /**
     * Builds the operate request: cmd is "start" or "stop", and "model" with "immediately" is
     * added only when starting, so a stop request carries just chargerID and cmd.
     */
    public void startAndStopCharger(String deviceSn, boolean start, DialogViewModel dialogViewModel) {
        Map<String, Object> params = new HashMap<>();
        params.put("chargerID", deviceSn);
        params.put("cmd", start ? "start" : "stop");
        if (start) {
            params.put("model", "immediately");
        }

        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).operateSet(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(throwable, response);

            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // chargerStarted receives true after either command succeeds, so it signals that
                // the command finished rather than whether the charger is now running.
                chargerStarted.setValue(true);
            }
        });
    }

    /**
     * Deletes one timer of a charger and, on success, reloads that charger's schedule through
     * operateGet.
     */
    public void timeRemove(String chargerID, String timerID, DialogViewModel dialogViewModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("chargerID", chargerID);
        map.put("timerID", timerID);
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).timeRemove(map).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                // onSuccessful can be reached with a non-zero errno, so the errno is checked here:
                // 0 turns on the progress display and reloads, while any other value shows the
                // server's message.
                if (response.getErrno() == 0) {
                    // The progress flag is set before operateGet, whose successful callback calls
                    // dismissLoading once the reload completes.
                    dialogViewModel.showProgressData.setValue(true);
                    operateGet(chargerID, dialogViewModel);
                } else {
                    ToastUtils.showShort(response.getMsg());
                }
            }
        });
    }

    /**
     * Reports the outcome only through unbindResult; the category lists are not refreshed here, so
     * callers must reload them with queryDeviceCategory after an unbind.
     */
    public void unbindDevice(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).unbindDevice(params).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable throwable, Response<BaseResponse<Object>> response) {
                // Set before the failure is logged, so observers are told even if the logging step
                // throws.
                unbindResult.setValue(false);

                Utils.printNetOnFailLog(throwable, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                unbindResult.setValue(true);
            }
        });
    }
}
