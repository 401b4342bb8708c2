/*
 * Loads panel history for a micro device through DeviceApi and publishes it to historyData.
 * loading is cleared when the single asynchronous request either fails or succeeds. timeRange
 * starts with fixed values, and nothing in this class changes it.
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

public class ChartLandMicroPanelViewModel extends MyBaseViewModel {
    public MutableLiveData<TimeIncreaseReduceModel> timeRange = new MutableLiveData<>(new TimeIncreaseReduceModel(new MutableLiveData<>(true),
            new MutableLiveData<>(false), new MutableLiveData<>(""), new MutableLiveData<>(1)));
    public MutableLiveData<PlantHistoryModel> historyData = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public ChartLandMicroPanelViewModel(Application application, Context context) {
        super(application, context);
    }

    public void getMicroDevicePanelHistoryRaw(Map params, DialogViewModel dialogViewModel) {
        DeviceApi api = HttpRetrofitClientToken.getInstance().create(DeviceApi.class);
        // The params map is passed to getMicroDevicePanelHistoryRaw unchanged.
        Call<BaseResponse<PlantHistoryModel>> call = api.getMicroDevicePanelHistoryRaw(params);
        call.enqueue(new CallbackNext<BaseResponse<PlantHistoryModel>>(dialogViewModel) {
            @Override
            public void onSuccessful(Call<BaseResponse<PlantHistoryModel>> call, BaseResponse<PlantHistoryModel> response) {
                // loading is cleared before the null check, so an empty result also ends the
                // loading state.
                loading.postValue(false);
                if (response.getResult() == null) {
                    return;
                }
                // setValue notifies active observers at once and must be called on the main
                // thread. A null result returns early, so the previous history stays in place.
                historyData.setValue(response.getResult());
            }

            @Override
            protected void onFail(Call<BaseResponse<PlantHistoryModel>> call, Throwable t, Response<BaseResponse<PlantHistoryModel>> response) {
                loading.postValue(false);
                // Failures go through toastNetOnFailLog rather than printNetOnFailLog, and
                // historyData is left unchanged.
                Utils.toastNetOnFailLog(t, response);
            }

        });
    }
}
