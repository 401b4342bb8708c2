/*
 * Fetches a plant's current and historical alarms from the plant API and publishes each result
 * through its own LiveData for the screen to observe. Both queries build a token-backed Retrofit
 * service and pass the caller's map through unchanged as the query parameters. Each call is
 * enqueued asynchronously with a CallbackNext bound to the caller's DialogViewModel. On failure
 * the matching LiveData is set to null. A success with a null result returns without writing, so
 * observers are not notified and keep the previous value.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.model.warning.PlantWarningCurrentModel;
import com.valroto.foxcloud.net.model.warning.PlantWarningHistoryModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class AlarmActivityViewModel extends MyBaseViewModel {
    public String pendingString = "";
    public String pendingString2 = "";

    /**
     * Holds null after a failed request and otherwise the last non-null current-alarm result
     * received.
     */
    public MutableLiveData<PlantWarningCurrentModel> plantWarningCurrent = new MutableLiveData<>();
    public MutableLiveData<PlantWarningHistoryModel> plantWarningHistory = new MutableLiveData<>();

    public AlarmActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    //查询现有告警
    public void queryPlantWarningCurrent(Map<String, Object> map, DialogViewModel viewModel) {
        // The request runs asynchronously, so this method returns before any value is set. Each
        // call starts its own request, so overlapping calls write their results in the order the
        // responses arrive.
        HttpRetrofitClientToken
                .getInstance()
                .create(PlantApi.class)
                .plantAlarmCurrent(map)
                .enqueue(new CallbackNext<BaseResponse<PlantWarningCurrentModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantWarningCurrentModel>> call, Throwable e, Response<BaseResponse<PlantWarningCurrentModel>> response) {
                        // Setting null means observers are notified on failure too, so they must
                        // handle a null value.
                        plantWarningCurrent.setValue(null);
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantWarningCurrentModel>> call, BaseResponse<PlantWarningCurrentModel> response) {
                        // A success without a result returns early, leaving the previous value in
                        // place and notifying no observer.
                        if (response.getResult() == null) {
                            return;
                        }
                        PlantWarningCurrentModel model = response.getResult();
                        plantWarningCurrent.setValue(model);
                    }
                });
    }

    //电站历史告警
    public void queryPlantWarningHistory(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(PlantApi.class)
                .plantAlarmHistory(map)
                .enqueue(new CallbackNext<BaseResponse<PlantWarningHistoryModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<PlantWarningHistoryModel>> call, Throwable e, Response<BaseResponse<PlantWarningHistoryModel>> response) {
                        // As with the current alarms, a failure publishes null rather than keeping
                        // the earlier history.
                        plantWarningHistory.setValue(null);
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<PlantWarningHistoryModel>> call, BaseResponse<PlantWarningHistoryModel> response) {
                        // A null history result is dropped, and plantWarningHistory keeps its last
                        // value.
                        if (response.getResult() == null) {
                            return;
                        }
                        PlantWarningHistoryModel model = response.getResult();
                        plantWarningHistory.setValue(model);

                    }
                });

    }
}
