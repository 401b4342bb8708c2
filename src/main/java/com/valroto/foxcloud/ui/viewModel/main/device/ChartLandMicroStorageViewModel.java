/*
 * Loads history for a micro storage device through the same two DeviceApi endpoints the inverter
 * model uses, one for raw data and one for report data. Each method enqueues an asynchronous
 * request. The callback clears loading and, when the response carries a result, posts it to
 * historyData. Both queries share that one historyData field, so the response that arrives last is
 * the one observers keep.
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

public class ChartLandMicroStorageViewModel extends MyBaseViewModel {
    /**
     * Each part is its own MutableLiveData, so a part can change without replacing the outer
     * model.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeRange = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true),
            new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));

    /**
     * Starts with no value, so observers are not called until the first non-null result is posted.
     */
    public MutableLiveData<PlantHistoryModel> historyData = new MutableLiveData<>();
    /**
     * Every callback below resets this flag to false, whatever the outcome.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public ChartLandMicroStorageViewModel(Application application, Context context) {
        super(application, context);
    }


    /**
     * 查询设备历史数据
     */
    public void queryDeviceHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        // Passes params unchanged to getDeviceHistoryRaw. The method returns before the response
        // arrives.
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .getDeviceHistoryRaw(params)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        // On failure the error is only logged, and historyData keeps its previous
                        // value.
                        loading.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call,
                                             BaseResponse<PlantHistoryModel> response) {
                        loading.postValue(false);
                        // loading has already been cleared at this point. A null result is
                        // skipped, so the chart data from an earlier query survives.
                        if (response.getResult() == null) {
                            return;
                        }
                        // postValue queues the value for the main thread. If two results are
                        // posted before it runs, only the later one is delivered.
                        historyData.postValue(response.getResult());
                    }
                });
    }


    /**
     * 查询设备历史数据
     */
    public void queryDeviceHistoryReport(Map params, DialogViewModel dialogViewModel) {
        // Same as the raw query, but against getDeviceHistoryReport. A report answer replaces raw
        // data in historyData and vice versa.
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
                        // For example, a raw result followed by a report with a null result leaves
                        // the raw data in historyData.
                        if (response.getResult() == null) {
                            return;
                        }
                        historyData.postValue(response.getResult());
                    }
                });
    }

}
