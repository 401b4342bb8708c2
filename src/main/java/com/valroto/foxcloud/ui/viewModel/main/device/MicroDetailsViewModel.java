/*
 * Fetches the information model for one micro device by sn and publishes it in microDeviceInfo for
 * the details screen. The request is enqueued through the HttpRetrofitClientToken DeviceApi
 * client, and the result is written with setValue.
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
import com.valroto.foxcloud.net.model.device.MicroDeviceInfoModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class MicroDetailsViewModel extends MyBaseViewModel {
    /**
     * Starts empty and only ever receives a non-null model.
     */
    public MutableLiveData<MicroDeviceInfoModel> microDeviceInfo = new MutableLiveData<>();

    public MicroDetailsViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * A failure is toasted through toastNetOnFailLog and leaves the previous model in place, and a
     * null result is ignored the same way.
     */
    public void getMicroDeviceInfo(String sn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .getMicroDeviceInfo(sn)
                .enqueue(new CallbackNext<BaseResponse<MicroDeviceInfoModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<MicroDeviceInfoModel>> call, Throwable t, Response<BaseResponse<MicroDeviceInfoModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<MicroDeviceInfoModel>> call, BaseResponse<MicroDeviceInfoModel> response) {
                        if (response.getResult() == null) return;
                        MicroDeviceInfoModel microDeviceInfoModel = response.getResult();
                        // setValue is used rather than postValue, which relies on Retrofit running
                        // this callback on the main thread.
                        microDeviceInfo.setValue(microDeviceInfoModel);
                    }
                });
    }
}
