/*
 * Reads and changes a device's network connection settings through USApi with
 * HttpRetrofitClientToken. Each method enqueues one request and puts the outcome into its own
 * LiveData. The fields are created in the constructor, so they are non-null for any observer.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.USApi;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkModel;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkRequest;
import com.valroto.foxcloud.net.model.us.DeviceNetWorkSetRequest;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ActiveConnectionActivityViewModel extends MyBaseViewModel {
    /**
     * Receives only responses whose result is non-null; failures show a toast and set nothing.
     */
    public MutableLiveData<BaseResponse<DeviceNetWorkModel>> netWorkResult;
    public MutableLiveData<BaseResponse<Object>> setNetWorkResult;

    public ActiveConnectionActivityViewModel(Application application, Context context) {
        super(application, context);
        netWorkResult = new MutableLiveData<>();
        setNetWorkResult = new MutableLiveData<>();
    }

    public void getNetWork(DeviceNetWorkRequest request, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(USApi.class).getNetWork(request).enqueue(new CallbackNext<BaseResponse<DeviceNetWorkModel>>(dialog) {
            @Override
            protected void onFail(Call<BaseResponse<DeviceNetWorkModel>> call, Throwable t, Response<BaseResponse<DeviceNetWorkModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<DeviceNetWorkModel>> call, BaseResponse<DeviceNetWorkModel> response) {
                if (response.getResult() == null) return;
                netWorkResult.setValue(response);
            }
        });
    }

    /**
     * 设置连接方式
     */
    public void setNetWork(DeviceNetWorkSetRequest request, DialogViewModel dialog) {
        // Unlike getNetWork, both outcomes write into the same LiveData, so one observer handles
        // success and failure.
        HttpRetrofitClientToken.getInstance().create(USApi.class).setNetWork(request).enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
            // Posts the failed response's body, which Retrofit leaves null for error responses, so
            // observers must allow null here.
            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                setNetWorkResult.setValue(response.body());
            }

            // Stored without checking its result, since the payload is typed as Object.
            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                setNetWorkResult.setValue(response);
            }
        });
    }
}
