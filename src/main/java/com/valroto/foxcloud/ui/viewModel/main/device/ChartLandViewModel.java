/*
 * Loads plant-level history through PlantApi, as raw data or as a report, and posts any non-null
 * result to historyData. loading is cleared on every outcome. Three final aliases expose the same
 * LiveData instances under second names. Because the aliases hold the same references, a value
 * posted to historyData also reaches observers bound to mHistoryModel, and the same holds for the
 * other two pairs.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.model.plant.PlantHistoryModel;
import com.valroto.foxcloud.net.model.user.TimeIncreaseReduceModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ChartLandViewModel extends MyBaseViewModel {
    /**
     * Each part is its own MutableLiveData, so a part can change without replacing the outer
     * model.
     */
    public MutableLiveData<TimeIncreaseReduceModel> timeRange = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true),
            new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));

    /**
     * Both queries write here, so the later non-null response replaces the earlier one, whichever
     * kind it was.
     */
    public MutableLiveData<PlantHistoryModel> historyData = new MutableLiveData<>();

    /**
     * Starts false, and each callback below resets it to false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    /**
     * The landscape layout's binding reads the three fields above under these names.
     */
    public final MutableLiveData<TimeIncreaseReduceModel> mTimeIncreaseReduce = timeRange;
    /**
     * Field initializers run in textual order, so these aliases must stay below the fields they
     * copy. Declared above them, they would hold null.
     */
    public final MutableLiveData<PlantHistoryModel> mHistoryModel = historyData;
    public final MutableLiveData<Boolean> mQueryStatus = loading;

    public ChartLandViewModel(Application application, Context context) {
        super(application, context);
    }


    /**
     * 查询电站历史数据
     */
    public void queryPlantHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        // params is passed to plantHistoryRaw unchanged, and the call returns before any response.
        HttpRetrofitClientToken.getInstance()
                .create(PlantApi.class)
                .plantHistoryRaw(params)
                .enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {

                    @Override
                    protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                        // Failure only logs, and historyData keeps its last value.
                        loading.postValue(false);
                        Utils.printNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call,
                                             BaseResponse<PlantHistoryModel> response) {
                        // loading is cleared before the null check, so an empty result still ends
                        // loading.
                        loading.postValue(false);
                        if (response.getResult() == null) {
                            return;
                        }
                        // postValue queues the value for the main thread. Two posts before it runs
                        // deliver only the later one.
                        historyData.postValue(response.getResult());
                    }
                });
    }

    /**
     * 查询电站历史数据
     */
    public void queryPlantHistoryReport(Map params, DialogViewModel dialogViewModel) {
        // Same flow as queryPlantHistoryRaw, but via plantHistoryReport. A raw result followed by
        // a report result leaves the report in historyData.
        HttpRetrofitClientToken.getInstance()
                .create(PlantApi.class)
                .plantHistoryReport(params)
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
                        // A null report result is skipped, so the previous raw or report data
                        // remains.
                        if (response.getResult() == null) {
                            return;
                        }
                        historyData.postValue(response.getResult());
                    }
                });
    }
}
