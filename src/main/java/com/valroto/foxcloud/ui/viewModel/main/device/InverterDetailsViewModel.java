/*
 * Fetches one device's real-time data by sn and publishes it in realTimeData for the inverter
 * details screen. The call is enqueued asynchronously, and the result is written with setValue on
 * the callback.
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
import com.valroto.foxcloud.net.model.device.InverterRealTimeDataModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class InverterDetailsViewModel extends MyBaseViewModel {
    /**
     * Starts empty and is only ever set to a non-null model, so observers see nothing until the
     * first successful call.
     */
    public MutableLiveData<InverterRealTimeDataModel> realTimeData = new MutableLiveData<>();

    public InverterDetailsViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * Each call issues a fresh request. A failure is toasted and keeps the last value, so a
     * refresh that fails still shows the older data.
     */
    public void getRealTimeData(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .deviceRealTimeData(sn)
                .enqueue(new CallbackNext<BaseResponse<InverterRealTimeDataModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<InverterRealTimeDataModel>> call, Throwable t, Response<BaseResponse<InverterRealTimeDataModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<InverterRealTimeDataModel>> call, BaseResponse<InverterRealTimeDataModel> response) {
                        if (response.getResult() == null) return;
                        InverterRealTimeDataModel realTimeDataModel = response.getResult();
                        // setValue requires the main thread. That holds here because Retrofit
                        // delivers enqueue callbacks on the Android main thread.
                        realTimeData.setValue(realTimeDataModel);
                    }
                });
    }
}
