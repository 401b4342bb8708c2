/*
 * Backs a landscape EMS chart: it holds the chart's settings model, fetches history data through
 * DeviceApi and tracks a loading flag. queryEmsHistoryRaw and queryEmsHistoryReport differ only in
 * the endpoint. Both pass the query map unchanged and post a non-null result to the same
 * historyLiveData, so the chart shows whichever reply arrived last. Both clear loadingLiveData on
 * success and on failure. Errors go to Utils.printNetOnFailLog rather than toastNetOnFailLog.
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

public class ChartLandEmsViewModel extends MyBaseViewModel {
    /**
     * Given a model in the constructor, so observers receive a non-null settings value from their
     * first subscription.
     */
    public MutableLiveData<TimeIncreaseReduceModel> chartSettingsLiveData;
    public MutableLiveData<PlantHistoryModel> historyLiveData;
    /**
     * Starts false, and this class only ever resets it to false, on either outcome of a request.
     */
    public MutableLiveData<Boolean> loadingLiveData;

    public ChartLandEmsViewModel(Application application, Context context) {
        super(application, context);
        // The settings model is created once here, and its four starting values are each wrapped
        // in their own MutableLiveData.
        chartSettingsLiveData = new MutableLiveData<>(new TimeIncreaseReduceModel(
                new MutableLiveData<>(true),
                new MutableLiveData<>(false),
                new MutableLiveData<>(""),
                new MutableLiveData<>(1)
        ));
        historyLiveData = new MutableLiveData<>();
        loadingLiveData = new MutableLiveData<>(false);
    }

    /**
     * Requests raw EMS history for queryMap. It returns immediately, and the result arrives later
     * on historyLiveData.
     */
    public void queryEmsHistoryRaw(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .getEmsHistoryRaw(queryMap)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        // Loading is cleared on failure too, so the indicator never stays on after
                        // an error.
                        loadingLiveData.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> baseResponse) {
                        // Cleared before the null check, so an empty reply ends loading while the
                        // previous chart data stays in historyLiveData.
                        loadingLiveData.postValue(false);
                        if (baseResponse.getResult() == null)return;
                        historyLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Same flow as queryEmsHistoryRaw against the report endpoint. Both share historyLiveData, so
     * the later reply wins regardless of which query was sent last.
     */
    public void queryEmsHistoryReport(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .getEmsHistoryReport(queryMap)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        loadingLiveData.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> baseResponse) {
                        // Loading ends first, and only a non-null result replaces the chart data.
                        loadingLiveData.postValue(false);
                        if (baseResponse.getResult() == null)return;
                        historyLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

}
