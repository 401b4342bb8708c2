/*
 * Gathers the heat-pump calls behind one ViewModel. Each method sends its map of parameters
 * through HeatPumpApi and, when the answer arrives, stores it in a matching LiveData field for
 * screens to observe. Read calls unwrap the result, publish only when it is non-null, and log
 * failures. The settings writes and settingsDevice publish the whole envelope on both success and
 * failure, while the three weather-curve writes publish nothing. Calls are asynchronous and
 * independent, so they may finish in any order, and each field reflects only the latest answer for
 * it.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.HeatPumpApi;
import com.valroto.foxcloud.net.model.device.SetGetModel;
import com.valroto.foxcloud.net.model.device.SetUiModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;
import com.valroto.foxcloud.net.model.heatPump.PumpDataMoreModel;
import com.valroto.foxcloud.net.model.heatPump.PumpDataTempRawModel;
import com.valroto.foxcloud.net.model.heatPump.PumpEnergyRawModel;
import com.valroto.foxcloud.net.model.heatPump.PumpEnergyReportModel;
import com.valroto.foxcloud.net.model.heatPump.SettingsDeviceModel;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveButtonModel;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveHeatingModel;
import com.valroto.foxcloud.net.model.heatPump.WeatherCurveTempModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class PumpDataViewModel extends MyBaseViewModel {

    /**
     * Filled by settingsDevice with the whole envelope on success, or with the error body on
     * failure, which can be null.
     */
    public MutableLiveData<BaseResponse<SettingsDeviceModel>> settingsDeviceData = new MutableLiveData<>();
    /**
     * Unwrapped result of getSettingsUI; unchanged when that call fails or returns no result.
     */
    public MutableLiveData<SetUiModel> settingsUi = new MutableLiveData<>();
    /**
     * Receives the setArgZoneNameEdit outcome either way, so a single observer handles success and
     * failure alike.
     */
    public MutableLiveData<BaseResponse<Object>> zoneNameEditResult = new MutableLiveData<>();
    /**
     * Same pattern as zoneNameEditResult, fed by setSettingsDevice.
     */
    public MutableLiveData<BaseResponse<Object>> settingsDeviceResult = new MutableLiveData<>();
    /**
     * Unwrapped result of getSettingsDevice. Despite the similar name, settingsDeviceData is fed
     * by a different method, settingsDevice.
     */
    public MutableLiveData<SetGetModel> settingsGet = new MutableLiveData<>();
    /**
     * Set by getWeatherCurveCooling. The cooling curve uses WeatherCurveTempModel, not a
     * cooling-specific type like the heating field below.
     */
    public MutableLiveData<WeatherCurveTempModel> weatherCurveCooling = new MutableLiveData<>();
    public MutableLiveData<WeatherCurveHeatingModel> weatherCurveHeating = new MutableLiveData<>();
    public MutableLiveData<WeatherCurveButtonModel> weatherCurveButton = new MutableLiveData<>();
    /**
     * Set by getDeviceArgs with the unwrapped result only.
     */
    public MutableLiveData<HeatPumpArgsModel> deviceArgs = new MutableLiveData<>();

    /**
     * This field and the three below are written with postValue, unlike most fields here, so they
     * can be updated from any thread. If two answers post before the main thread runs, observers
     * see only the last one.
     */
    public MutableLiveData<PumpDataMoreModel> pumpDataMore = new MutableLiveData<>();

    public MutableLiveData<PumpDataTempRawModel> pumpDataTempRaw = new MutableLiveData<>();

    public MutableLiveData<PumpEnergyRawModel> pumpEnergyRaw = new MutableLiveData<>();

    public MutableLiveData<PumpEnergyReportModel> pumpEnergyReport = new MutableLiveData<>();

    /**
     * Starts null, unlike the fields below, which start with values so that observers receive
     * something as soon as they subscribe.
     */
    public MutableLiveData<String> stringValue = new MutableLiveData<>();

    /**
     * Starts at 1 rather than null, so an observer can unbox it without checking first.
     */
    public MutableLiveData<Integer> integerValue = new MutableLiveData<>(1);

    /**
     * This flag and booleanFlag both start false, and no method in this class changes either of
     * them.
     */
    public MutableLiveData<Boolean> booleanValue = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> booleanFlag = new MutableLiveData<>(false);

    /**
     * Starts with a ready TimeIncreaseReduceModel whose own four LiveData begin as true, false, an
     * empty string and 1. Bindings to those inner fields therefore have values before any input.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeIncreaseReduce = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true), new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));


    public PumpDataViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Requests the device arguments and, on a success with a result, stores the unwrapped model in
     * deviceArgs.
     */
    public void getDeviceArgs(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getDeviceArgs(map)
                .enqueue(new CallbackNext<BaseResponse<HeatPumpArgsModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<HeatPumpArgsModel>> call, Throwable t, Response<BaseResponse<HeatPumpArgsModel>> response) {
                        // Failures are logged only, leaving deviceArgs at its last value with no
                        // message shown.
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<HeatPumpArgsModel>> call, BaseResponse<HeatPumpArgsModel> response) {
                        // An empty result is dropped, so deviceArgs never goes back to null after
                        // holding a value.
                        if (response.getResult() == null) return;
                        // LiveData allows setValue only on the main thread, so this relies on
                        // CallbackNext calling onSuccessful there. The postValue calls in the next
                        // four getters have no such need.
                        deviceArgs.setValue(response.getResult());
                    }
                });
    }

    /**
     * Fetches raw energy data; a value posted here may reach observers a moment after this
     * callback returns.
     */
    public void getPumpDataEnergyRaw(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getPumpDataEnergyRaw(map)
                .enqueue(new CallbackNext<BaseResponse<PumpEnergyRawModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PumpEnergyRawModel>> call, Throwable t, Response<BaseResponse<PumpEnergyRawModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PumpEnergyRawModel>> call, BaseResponse<PumpEnergyRawModel> response) {
                        if (response.getResult() == null) return;
                        pumpEnergyRaw.postValue(response.getResult());
                    }
                });
    }

    /**
     * Energy-report counterpart of getPumpDataEnergyRaw, with the same null guard, logging and
     * posting.
     */
    public void getPumpDataEnergyReport(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getPumpDataEnergyReport(map)
                .enqueue(new CallbackNext<BaseResponse<PumpEnergyReportModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PumpEnergyReportModel>> call, Throwable t, Response<BaseResponse<PumpEnergyReportModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PumpEnergyReportModel>> call, BaseResponse<PumpEnergyReportModel> response) {
                        if (response.getResult() == null) return;
                        pumpEnergyReport.postValue(response.getResult());
                    }
                });
    }

    /**
     * Loads the extra pump data into pumpDataMore; a null result keeps the earlier data on screen.
     */
    public void getPumpDataMore(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getPumpDataMore(map)
                .enqueue(new CallbackNext<BaseResponse<PumpDataMoreModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PumpDataMoreModel>> call, Throwable t, Response<BaseResponse<PumpDataMoreModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PumpDataMoreModel>> call, BaseResponse<PumpDataMoreModel> response) {
                        if (response.getResult() == null) return;
                        pumpDataMore.postValue(response.getResult());
                    }
                });
    }

    /**
     * Loads raw temperature data into pumpDataTempRaw; failures are only logged.
     */
    public void getPumpDataTempRaw(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getPumpDataTempRaw(map)
                .enqueue(new CallbackNext<BaseResponse<PumpDataTempRawModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PumpDataTempRawModel>> call, Throwable t, Response<BaseResponse<PumpDataTempRawModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PumpDataTempRawModel>> call, BaseResponse<PumpDataTempRawModel> response) {
                        if (response.getResult() == null) return;
                        pumpDataTempRaw.postValue(response.getResult());
                    }
                });
    }

    /**
     * Reads the device settings into settingsGet. Its write counterpart, setSettingsDevice,
     * reports to settingsDeviceResult instead, so reading back after a write needs a new call
     * here.
     */
    public void getSettingsDevice(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getSettingsDevice(map)
                .enqueue(new CallbackNext<BaseResponse<SetGetModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<SetGetModel>> call, Throwable t, Response<BaseResponse<SetGetModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SetGetModel>> call, BaseResponse<SetGetModel> response) {
                        if (response.getResult() == null) return;
                        settingsGet.setValue(response.getResult());
                    }
                });
    }

    /**
     * Reads into settingsUi with the same null guard and logging as the other getters.
     */
    public void getSettingsUI(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getSettingsUI(map)
                .enqueue(new CallbackNext<BaseResponse<SetUiModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<SetUiModel>> call, Throwable t, Response<BaseResponse<SetUiModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SetUiModel>> call, BaseResponse<SetUiModel> response) {
                        if (response.getResult() == null) return;
                        settingsUi.setValue(response.getResult());
                    }
                });
    }

    /**
     * Each weather-curve getter has a matching setter below that publishes nothing. Calling the
     * getter again is therefore the only way in this class to refresh a curve after writing it.
     */
    public void getWeatherCurveButton(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getWeatherCurveButton(map)
                .enqueue(new CallbackNext<BaseResponse<WeatherCurveButtonModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<WeatherCurveButtonModel>> call, Throwable t, Response<BaseResponse<WeatherCurveButtonModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<WeatherCurveButtonModel>> call, BaseResponse<WeatherCurveButtonModel> response) {
                        if (response.getResult() == null) return;
                        weatherCurveButton.setValue(response.getResult());
                    }
                });
    }

    /**
     * Cooling-curve read; it publishes through setValue, so it has the same main-thread rule as
     * getDeviceArgs.
     */
    public void getWeatherCurveCooling(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getWeatherCurveCooling(map)
                .enqueue(new CallbackNext<BaseResponse<WeatherCurveTempModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<WeatherCurveTempModel>> call, Throwable t, Response<BaseResponse<WeatherCurveTempModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<WeatherCurveTempModel>> call, BaseResponse<WeatherCurveTempModel> response) {
                        if (response.getResult() == null) return;
                        weatherCurveCooling.setValue(response.getResult());
                    }
                });
    }

    /**
     * Heating-curve read; null results and failures leave weatherCurveHeating unchanged.
     */
    public void getWeatherCurveHeating(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .getWeatherCurveHeating(map)
                .enqueue(new CallbackNext<BaseResponse<WeatherCurveHeatingModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<WeatherCurveHeatingModel>> call, Throwable t, Response<BaseResponse<WeatherCurveHeatingModel>> response) {
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<WeatherCurveHeatingModel>> call, BaseResponse<WeatherCurveHeatingModel> response) {
                        if (response.getResult() == null) return;
                        weatherCurveHeating.setValue(response.getResult());
                    }
                });
    }

    /**
     * Writes the zone name, and both callbacks feed zoneNameEditResult so one observer sees every
     * outcome.
     */
    public void setArgZoneNameEdit(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .setArgZoneNameEdit(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        // On failure the observer gets response.body(), which Retrofit leaves null
                        // for unsuccessful HTTP responses, so observers must accept null here.
                        zoneNameEditResult.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // Success passes the whole envelope on, with or without a result, because
                        // there is no null guard.
                        zoneNameEditResult.setValue(response);
                    }
                });
    }

    /**
     * Writes device settings and reports through settingsDeviceResult, exactly as
     * setArgZoneNameEdit does through its own field.
     */
    public void setSettingsDevice(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .setSettingsDevice(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        // Same rule as in setArgZoneNameEdit: the body can be null, so the
                        // observer may receive null on failure.
                        settingsDeviceResult.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        settingsDeviceResult.setValue(response);
                    }
                });
    }

    /**
     * Sends the write and discards the answer: onSuccessful is empty and onFail is not overridden
     * here, so failure handling is left to CallbackNext.
     */
    public void setWeatherCurveButton(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .setWeatherCurveButton(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                    }
                });
    }

    /**
     * Same shape as setWeatherCurveButton, for the cooling curve; no LiveData changes either way.
     */
    public void setWeatherCurveCooling(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .setWeatherCurveCooling(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                    }
                });
    }

    /**
     * Same again for the heating curve; nothing in this class tells observers that the write
     * finished.
     */
    public void setWeatherCurveHeating(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .setWeatherCurveHeating(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                    }
                });
    }


    /**
     * Sends a device-settings request and routes both outcomes to settingsDeviceData: the envelope
     * on success and the error body on failure.
     */
    public void settingsDevice(Map map, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(HeatPumpApi.class)
                .settingsDevice(map)
                .enqueue(new CallbackNext<BaseResponse<SettingsDeviceModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<SettingsDeviceModel>> call, Throwable t, Response<BaseResponse<SettingsDeviceModel>> response) {
                        // response.body() can be null here, so settingsDeviceData may switch to
                        // null after holding data.
                        settingsDeviceData.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<SettingsDeviceModel>> call, BaseResponse<SettingsDeviceModel> response) {
                        // Published without a result check, unlike the getters above.
                        settingsDeviceData.setValue(response);
                    }
                });
    }


}
