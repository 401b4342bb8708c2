/*
 * Backs a landscape battery chart: it holds the chart's settings model, fetches history data
 * through DeviceApi and tracks a loading flag. queryBatteryHistoryRaw and
 * queryBatteryHistoryReport differ only in the endpoint. Both pass the query map unchanged and
 * post a non-null result to the same historyLiveData, so the chart shows whichever reply arrived
 * last. Both clear loadingLiveData on success and on failure. Errors go to Utils.printNetOnFailLog
 * rather than toastNetOnFailLog.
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

public class ChartLandBatteryViewModel extends MyBaseViewModel {
    /**
     * Created in the constructor with a model already inside, so observers never start from an
     * empty value.
     */
    public MutableLiveData<TimeIncreaseReduceModel> chartSettingsLiveData;
    public MutableLiveData<PlantHistoryModel> historyLiveData;
    /**
     * Starts false, and this class only ever resets it to false, on either outcome of a request.
     */
    public MutableLiveData<Boolean> loadingLiveData;

    public ChartLandBatteryViewModel(Application application, Context context) {
        super(application, context);
        // The settings model is built once here, and its four starting values are each wrapped in
        // their own MutableLiveData.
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
     * Requests raw history for the parameters in queryMap. It returns immediately, and the result
     * arrives later on historyLiveData.
     */
    public void queryBatteryHistoryRaw(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .getBatteryHistoryRaw(queryMap)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        // The loading flag is cleared before logging, so the indicator stops even
                        // though no data arrives.
                        loadingLiveData.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> baseResponse) {
                        // Cleared before the null check, so a reply without a result still ends
                        // the loading state while historyLiveData keeps its previous data.
                        loadingLiveData.postValue(false);
                        if (baseResponse.getResult() == null)return;
                        historyLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * Same flow as queryBatteryHistoryRaw against the report endpoint. Both write historyLiveData,
     * so a slow reply from one can overwrite a newer reply from the other.
     */
    public void queryBatteryHistoryReport(Map queryMap, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(DeviceApi.class)
                .getBatteryHistoryReport(queryMap)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        loadingLiveData.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> baseResponse) {
                        // As in the raw query, loading ends first, and only a non-null result
                        // replaces the chart data.
                        loadingLiveData.postValue(false);
                        if (baseResponse.getResult() == null)return;
                        historyLiveData.postValue(baseResponse.getResult());
                    }
                });
    }

}
