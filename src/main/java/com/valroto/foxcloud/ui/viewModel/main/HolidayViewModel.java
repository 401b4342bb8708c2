/*
 * Reads and changes a heat pump's holiday settings: the holiday mode and its zones, the home and
 * away dates, the device index data and the device arguments. Every method builds a token-backed
 * HeatPumpApi service and enqueues one asynchronous call with a CallbackNext bound to the caller's
 * DialogViewModel. Some methods take a caller-built map; others build the map from typed
 * arguments. The three read methods publish only a non-null result and only log failures. The
 * write methods publish the whole BaseResponse, and the zone and mode-button writes also publish a
 * failed response's body.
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
import com.valroto.foxcloud.net.model.heatPump.HeatPumpArgsModel;
import com.valroto.foxcloud.net.model.heatPump.HeatPumpDeviceModel;
import com.valroto.foxcloud.net.model.heatPump.HolidayZoneAdaptModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class HolidayViewModel extends MyBaseViewModel {
    /**
     * Receives both successful replies and, from onFail, the body of a failed response, so
     * observers must not treat every value as a success.
     */
    public MutableLiveData<BaseResponse<Object>> holidayHomeZoneButtonResult = new MutableLiveData<>();
    public MutableLiveData<HeatPumpDeviceModel> heatPumpDevice = new MutableLiveData<>();

    /**
     * Published with postValue, unlike the other read results, so delivery is deferred to the main
     * thread.
     */
    public MutableLiveData<HolidayZoneAdaptModel> holidayMode = new MutableLiveData<>();
    public MutableLiveData<HeatPumpArgsModel> deviceArgs = new MutableLiveData<>();
    /**
     * This field and the two zone fields after it each hold the raw reply of their own zone write,
     * so an observer knows which action answered.
     */
    public MutableLiveData<BaseResponse<Object>> holidayHomeZoneAdd = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> holidayHomeZoneDelete = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> holidayHomeZoneEdit = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> holidayModeButton = new MutableLiveData<>();
    /**
     * This date field and the one below it receive a value only on success; a failed date request
     * leaves them untouched.
     */
    public MutableLiveData<BaseResponse<Object>> holidayHomeDate = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> holidayAwayDate = new MutableLiveData<>();

    public HolidayViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Forwards the caller's map as the delete parameters; the map's contents decide which zone is
     * removed.
     */
    public void delHolidayHomeZone(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .delHolidayHomeZone(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        // The failed response's body is published too, and Retrofit gives null
                        // here for an error status, so observers see both outcomes of a delete.
                        holidayHomeZoneDelete.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        holidayHomeZoneDelete.setValue(response);
                    }
                });
    }

    /**
     * Loads the device's argument model, passing the caller's map through unchanged.
     */
    public void getDeviceArgs(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .getDeviceArgs(map)
                .enqueue(new CallbackNext<BaseResponse<HeatPumpArgsModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<HeatPumpArgsModel>> call, Throwable e, Response<BaseResponse<HeatPumpArgsModel>> response) {
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<HeatPumpArgsModel>> call, BaseResponse<HeatPumpArgsModel> response) {
                        // Null results are dropped, leaving deviceArgs as it was.
                        if (response.getResult() == null) {
                            return;
                        }
                        deviceArgs.setValue(response.getResult());
                    }
                });
    }

    /**
     * Loads the heat pump's index data into heatPumpDevice; like getDeviceArgs, it only logs
     * failures and drops null results.
     */
    public void getDeviceIndex(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .getDeviceIndex(map)
                .enqueue(new CallbackNext<BaseResponse<HeatPumpDeviceModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<HeatPumpDeviceModel>> call, Throwable e, Response<BaseResponse<HeatPumpDeviceModel>> response) {
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<HeatPumpDeviceModel>> call, BaseResponse<HeatPumpDeviceModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        heatPumpDevice.setValue(response.getResult());
                    }
                });
    }

    /**
     * Builds its own request, with the serial number under sn as the only parameter.
     */
    public void getHolidayMode(String sn, DialogViewModel viewModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .getHolidayMode(map)
                .enqueue(new CallbackNext<BaseResponse<HolidayZoneAdaptModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<HolidayZoneAdaptModel>> call, Throwable e, Response<BaseResponse<HolidayZoneAdaptModel>> response) {
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<HolidayZoneAdaptModel>> call, BaseResponse<HolidayZoneAdaptModel> response) {
                        if (response.getResult() == null) {
                            return;
                        }
                        // Uses postValue rather than the setValue used elsewhere; if two results
                        // are posted before the main thread runs, only the later one is delivered.
                        holidayMode.postValue(response.getResult());
                    }
                });
    }

    /**
     * Sends the caller-built away-date map and publishes the whole reply on success.
     */
    public void setHolidayAwayDate(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .setHolidayAwayDate(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        holidayAwayDate.setValue(response);
                    }
                });
    }

    /**
     * Builds the request from typed arguments under the keys sn, startTime, endTime and
     * holidayButton, keeping the flag a Boolean rather than a string. The time strings are sent as
     * given, without parsing or any check on their order.
     */
    public void setHolidayHomeDate(String sn, String startTime, String endTime, boolean holidayButton, DialogViewModel viewModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("holidayButton", holidayButton);
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .setHolidayHomeDate(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        // A failure is only logged, so holidayHomeDate gets no value and an
                        // observer waiting for the reply is not notified.
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        holidayHomeDate.setValue(response);
                    }
                });
    }

    /**
     * Adds a zone from the caller's map. Success publishes the reply, and failure publishes the
     * failed response's body.
     */
    public void setHolidayHomeZoneAdd(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .setHolidayHomeZoneAdd(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        holidayHomeZoneAdd.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        holidayHomeZoneAdd.setValue(response);
                    }

                });
    }

    /**
     * Switches a zone's holiday button using the caller's map; both outcomes are published to
     * holidayHomeZoneButtonResult.
     */
    public void setHolidayHomeZoneButton(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .setHolidayHomeZoneButton(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        holidayHomeZoneButtonResult.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        holidayHomeZoneButtonResult.setValue(response);
                    }

                });
    }

    /**
     * Edits a zone from the caller's map; as with add and delete, both outcomes are published to
     * holidayHomeZoneEdit.
     */
    public void setHolidayHomeZoneEdit(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .setHolidayHomeZoneEdit(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        holidayHomeZoneEdit.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        holidayHomeZoneEdit.setValue(response);
                    }
                });
    }

    /**
     * Builds the request from sn, type and button, sending type as the caller's string and button
     * as a Boolean. For example, sn "A1", type "t" and button true give the map {sn=A1, type=t,
     * button=true}.
     */
    public void setHolidayModeButton(String sn, String type, boolean button, DialogViewModel viewModel) {
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        map.put("type", type);
        map.put("button", button);
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .setHolidayModeButton(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        // A failure publishes the failed body, which can be null, so observers
                        // must handle null as well as error replies.
                        holidayModeButton.setValue(response.body());
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        holidayModeButton.setValue(response);
                    }
                });
    }
}
