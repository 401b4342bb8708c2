/*
 * Loads history through DeviceApi's rail module endpoints, as raw data or as a report, and posts
 * any non-null result to historyData. Each query enqueues one asynchronous request. Both clear
 * loading in every callback and share historyData, so the latest non-null response wins.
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
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ChartLandRailViewModel extends MyBaseViewModel {

    /**
     * Starts with four fixed inner values. Nothing in this class changes it.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeRange = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true),
            new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    public MutableLiveData<PlantHistoryModel> historyData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public ChartLandRailViewModel(Application application, Context context) {
        super(application, context);
    }

    public void queryGatewayHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        DeviceApi api = HttpRetrofitClientToken.getInstance().create(DeviceApi.class);
        // Calls getRailModuleDeviceHistoryRaw with params unchanged.
        Call<BaseResponse<PlantHistoryModel>> call = api.getRailModuleDeviceHistoryRaw(params);
        call.enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                // Cleared before the null check, so an empty response still ends loading.
                loading.postValue(false);
                if (response.getResult() == null) {
                    return;
                }
                // postValue queues the value for the main thread. Two results posted before it
                // runs collapse to the later one.
                historyData.postValue(response.getResult());
            }

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                loading.postValue(false);
                // Only logs, so historyData keeps the last successful result from either query.
                Utils.printNetOnFailLog(t,response);
            }

        });
    }

    public void queryGatewayHistoryReport(Map params, DialogViewModel dialogViewModel) {
        DeviceApi api = HttpRetrofitClientToken.getInstance().create(DeviceApi.class);
        // Identical flow to the raw query, but with getRailModuleDeviceHistoryReport. Its result
        // overwrites raw data in the same historyData.
        Call<BaseResponse<PlantHistoryModel>> call = api.getRailModuleDeviceHistoryReport(params);
        call.enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                loading.postValue(false);
                // A null report result leaves whatever the raw query last posted.
                if (response.getResult() == null) {
                    return;
                }
                historyData.postValue(response.getResult());
            }

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                loading.postValue(false);
                Utils.printNetOnFailLog(t,response);
            }

        });
    }


}
