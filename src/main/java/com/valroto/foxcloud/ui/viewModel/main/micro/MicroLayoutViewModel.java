/*
 * Sends the plant's micro-layout requests (create, get, update) and a device-identify request
 * through the token Retrofit client, and publishes each outcome into its own LiveData field for
 * observers. Each method builds an API proxy from HttpRetrofitClientToken's shared instance,
 * enqueues one asynchronous call and hands the caller's DialogViewModel to CallbackNext. The
 * create and update paths publish both a success envelope and a parsed error body into the same
 * field, so an observer has to inspect the BaseResponse itself to tell them apart. The methods
 * share no state besides these fields, so they can be called in any order, and each result arrives
 * whenever its response comes back.
 */
package com.valroto.foxcloud.ui.viewModel.main.micro;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.api.PlantApi;
import com.valroto.foxcloud.net.model.device.DeviceIdentifyModel;
import com.valroto.foxcloud.net.model.micro.MicroLayoutGet;
import com.valroto.foxcloud.net.model.micro.MicroResultModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class MicroLayoutViewModel extends MyBaseViewModel {
    /**
     * Receives the create outcome: the success envelope, or on failure the error body when one was
     * parsed; a failure with no response or no body leaves the field unchanged.
     */
    public MutableLiveData<BaseResponse<MicroResultModel>> createResult = new MutableLiveData<>();
    /**
     * Same contract as createResult, but written only by plantMicroLayoutUpdate.
     */
    public MutableLiveData<BaseResponse<MicroResultModel>> updateResult = new MutableLiveData<>();
    /**
     * Set on success only when the result is non-null, and on any failure that has a response, in
     * which case the published body may be null.
     */
    public MutableLiveData<BaseResponse<MicroLayoutGet>> layoutGetResult = new MutableLiveData<>();
    /**
     * Holds only the unwrapped result, never the BaseResponse envelope, so observers cannot see
     * the response's other fields.
     */
    public MutableLiveData<DeviceIdentifyModel> deviceIdentify = new MutableLiveData<>();

    public MicroLayoutViewModel(Application application, Context context) {
        super(application, context);
    }

    public void checkDeviceType(String plantId, String sn, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class)
                .getDeviceIdentify(plantId, sn)
                .enqueue(new CallbackNext<BaseResponse<DeviceIdentifyModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<DeviceIdentifyModel>> call, Throwable e, Response<BaseResponse<DeviceIdentifyModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DeviceIdentifyModel>> call, BaseResponse<DeviceIdentifyModel> response) {
                        // An empty result is dropped, so observers keep their previous value and
                        // get no signal that the lookup returned nothing.
                        if (response.getResult() == null) return;
                        // postValue may be called from any thread and delivers later on the main
                        // thread, unlike the setValue used elsewhere; two posts in quick
                        // succession can collapse so only the later one is seen.
                        deviceIdentify.postValue(response.getResult());
                    }
                });
    }

    public void plantMicroLayoutCreate(Map<String, Object> map, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantMicroLayoutCreate(map)
                .enqueue(new CallbackNext<BaseResponse<MicroResultModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<MicroResultModel>> call, Throwable e, Response<BaseResponse<MicroResultModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                        // A failure with no response, such as a lost connection, or a response
                        // without a body does not touch createResult, so the toast helper's output
                        // is the only feedback.
                        if (response != null && response.body() != null) {
                            createResult.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<MicroResultModel>> call, BaseResponse<MicroResultModel> response) {
                        // The whole envelope is published even when its result is null, unlike the
                        // get and identify paths.
                        createResult.setValue(response);
                    }
                });
    }


    public void plantMicroLayoutGet(String sn, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantMicroLayoutGet(sn)
                .enqueue(new CallbackNext<BaseResponse<MicroLayoutGet>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<MicroLayoutGet>> call, Throwable e, Response<BaseResponse<MicroLayoutGet>> response) {
                        // Here the failure is not passed to Utils.toastNetOnFailLog; a response
                        // with no body publishes null, so observers must null-check the value.
                        if (response != null) {
                            layoutGetResult.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<MicroLayoutGet>> call, BaseResponse<MicroLayoutGet> response) {
                        // A success with a null result is ignored, while a failure still
                        // publishes, so a null-free success is the only way a non-null result
                        // reaches observers.
                        if (response.getResult() == null) return;
                        layoutGetResult.setValue(response);
                    }
                });

    }

    public void plantMicroLayoutUpdate(Map<String, Object> map, DialogViewModel dialog) {
        HttpRetrofitClientToken.getInstance().create(PlantApi.class)
                .plantMicroLayoutUpdate(map)
                .enqueue(new CallbackNext<BaseResponse<MicroResultModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<MicroResultModel>> call, Throwable e, Response<BaseResponse<MicroResultModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                        // Mirrors the create failure path: only a parsed error body is published
                        // into updateResult.
                        if (response != null && response.body() != null) {
                            updateResult.setValue(response.body());
                        }
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<MicroResultModel>> call, BaseResponse<MicroResultModel> response) {
                        updateResult.setValue(response);
                    }
                });

    }

}
