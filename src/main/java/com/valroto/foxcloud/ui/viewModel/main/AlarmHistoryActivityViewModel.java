/*
 * Loads a device's alarm history from the plant API and publishes a non-null result through
 * deviceWarningHistory. The caller's map becomes the request parameters unchanged, and the call is
 * enqueued asynchronously with a CallbackNext bound to the given DialogViewModel.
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
import com.valroto.foxcloud.net.model.warning.DeviceWarningHistoryModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class AlarmHistoryActivityViewModel extends MyBaseViewModel {

    public MutableLiveData<DeviceWarningHistoryModel> deviceWarningHistory = new MutableLiveData<>();

    public AlarmHistoryActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    public void queryDeviceWarningHistory(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(PlantApi.class)
                .deviceAlarmHistory(map)
                .enqueue(new CallbackNext<BaseResponse<DeviceWarningHistoryModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<DeviceWarningHistoryModel>> call, Throwable e, Response<BaseResponse<DeviceWarningHistoryModel>> response) {
                        // A failure is only logged. Unlike the plant alarm view model, this one
                        // leaves the LiveData at its earlier value, so observers are not notified.
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceWarningHistoryModel>> call, BaseResponse<DeviceWarningHistoryModel> response) {
                        // A null result is dropped in the same way, so observers only ever receive
                        // non-null history models.
                        if (response.getResult() == null) {
                            return;
                        }
                        DeviceWarningHistoryModel model = response.getResult();
                        deviceWarningHistory.setValue(model);
                    }
                });

    }
}
