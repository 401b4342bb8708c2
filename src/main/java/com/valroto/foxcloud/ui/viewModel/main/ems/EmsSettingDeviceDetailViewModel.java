/*
 * Supports editing an EMS device. It fetches the available device types and submits edits through
 * the same emsSettingDevice call that the add screen makes; only the LiveData receiving the answer
 * differs. Calls run asynchronously through the token client, and failures are shown through
 * Utils.toastNetOnFailLog, leaving both fields untouched.
 */
package com.valroto.foxcloud.ui.viewModel.main.ems;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.ems.EmsSettingDeviceType;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class EmsSettingDeviceDetailViewModel extends MyBaseViewModel {
    /**
     * Holds the full response envelope, not just the result, and is set only when that result is
     * non-null.
     */
    public MutableLiveData<BaseResponse<EmsSettingDeviceType>> deviceTypeResponse = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> editDeviceResponse = new MutableLiveData<>();

    public EmsSettingDeviceDetailViewModel(Application application, Context context) {
        super(application,context);
    }


    public void emsSettingDeviceTypeGet(DialogViewModel dialogViewModel){
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).emsSettingDeviceTypeGet().enqueue(new CallbackNext<BaseResponse<EmsSettingDeviceType>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<EmsSettingDeviceType>> call, Throwable t, Response<BaseResponse<EmsSettingDeviceType>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<EmsSettingDeviceType>> call, BaseResponse<EmsSettingDeviceType> data) {
                // Skipping a null result keeps deviceTypeResponse at its previous value instead of
                // publishing an empty envelope.
                if (data.getResult() == null) {
                    return;
                }
                deviceTypeResponse.setValue(data);
            }
        });
    }

    /**
     * Sends body unchanged to emsSettingDevice, the same call the add screen makes; the response
     * is posted to editDeviceResponse without any check of its result.
     */
    public void emsSettingDevice(Map body, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).emsSettingDevice(body).enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> data) {
                // postValue can be called off the main thread; if two edits finish before it is
                // dispatched, observers see only the later response.
                editDeviceResponse.postValue(data);
            }
        });

    }
}
