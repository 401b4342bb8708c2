/*
 * Fetches history for an inverter device, raw or report, plus a set of its current variables, all
 * through DeviceApi, and publishes the results to LiveData that the view observes. Each public
 * method enqueues one asynchronous request and returns at once. The callbacks later fill
 * historyData or deviceVariables and always clear the shared loading flag.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.device.DeviceVariablesModel;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ChartLandInverterViewModel extends MyBaseViewModel {
    /**
     * Each part of the time range is its own MutableLiveData, so a part can change without
     * replacing the outer model. The outer holder is never null from the start.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeRange = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true),
            new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));

    /**
     * Both history queries write here. Until the first non-null result arrives, getValue() returns
     * null and observers are not called.
     */
    public MutableLiveData<PlantHistoryModel> historyData = new MutableLiveData<>();
    /**
     * Starts false. Every callback below sets it back to false, whether the request fails, returns
     * no result or succeeds.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * Only getDeviceVariables writes this field, and it uses setValue. setValue delivers to active
     * observers at once and must be called on the main thread.
     */
    public MutableLiveData<DeviceVariablesModel> deviceVariables = new MutableLiveData<>();

    public ChartLandInverterViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * 获取设备信息
     *
     * @param deviceSN 设备的序列号
     */
    public void getDeviceVariables(String deviceSN, String variables, DialogViewModel dialogViewModel) {
        // deviceSN and variables go to the API unchanged. A new DeviceApi proxy is created on
        // every call.
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .getDeviceVariables(deviceSN, variables)
                .enqueue(new CallbackNext<BaseResponse<DeviceVariablesModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<DeviceVariablesModel>> call, Throwable t, Response<BaseResponse<DeviceVariablesModel>> response) {
                        loading.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceVariablesModel>> call,
                                             BaseResponse<DeviceVariablesModel> response) {
                        // loading is cleared before the null check, so a response with no result
                        // still ends the loading state.
                        loading.postValue(false);
                        if (response.getResult() == null) {
                            // A null result is dropped rather than published, so deviceVariables
                            // keeps its earlier value.
                            return;
                        }
                        deviceVariables.setValue(response.getResult());
                    }
                });
    }

    /**
     * 查询设备历史数据
     */
    public void queryDeviceHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        // The params map goes to getDeviceHistoryRaw unchanged, and this class reads none of its
        // keys.
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .getDeviceHistoryRaw(params)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        // A failure only logs, so historyData keeps the last successful result,
                        // whether that came from this query or from the report query.
                        loading.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call,
                                             BaseResponse<PlantHistoryModel> response) {
                        loading.postValue(false);
                        if (response.getResult() == null) {
                            return;
                        }
                        // postValue hands the value to the main thread. If two history results are
                        // posted before it runs, only the later one reaches observers.
                        historyData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 查询设备历史数据
     */
    public void queryDeviceHistoryReport(Map params, DialogViewModel dialogViewModel) {
        // Same flow as queryDeviceHistoryRaw, but against getDeviceHistoryReport. Both write one
        // historyData, so whichever response arrives last decides what observers see.
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .getDeviceHistoryReport(params)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        loading.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call,
                                             BaseResponse<PlantHistoryModel> response) {
                        loading.postValue(false);
                        if (response.getResult() == null) {
                            return;
                        }
                        // If a raw query succeeds and a later report comes back with a null
                        // result, historyData still holds the raw data.
                        historyData.postValue(response.getResult());
                    }
                });
    }
}
