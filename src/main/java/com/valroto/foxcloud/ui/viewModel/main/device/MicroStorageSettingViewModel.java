/*
 * Loads a device's scheduler status and battery minimum state-of-charge settings from the server,
 * and writes a new minimum back. The two getters enqueue asynchronous Retrofit calls through the
 * token client and publish results into LiveData fields that the screen observes. The setter
 * reports its outcome through a callback instead of a field. A successful response whose result is
 * null leaves the matching LiveData untouched, so observers keep the previous value. Failures show
 * a toast through the helper, and only the SOC getter also clears its field.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.BatteryApi;
import com.valroto.foxcloud.net.api.DeviceApi;
import com.valroto.foxcloud.net.model.battery.MinSocModel;
import com.valroto.foxcloud.net.model.device.SchedulerModeModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ResultCallback;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class MicroStorageSettingViewModel extends MyBaseViewModel {
    public MicroStorageSettingViewModel(Application application, Context context) {
        super(application, context);
    }


    /**
     * Holds the last SOC settings received; a failed fetch sets it to null, which observers
     * receive as an update.
     */
    public MutableLiveData<MinSocModel> minSoc = new MutableLiveData<>();
    public MutableLiveData<SchedulerModeModel> schedulerMode = new MutableLiveData<>();

    /**
     * Requests the scheduler state for device sn, with dialogVM handed to the callback base class.
     * Only a non-null result reaches schedulerMode. It is published with setValue, which LiveData
     * only allows on the main thread.
     */
    public void getSchedulerStatus(String sn, DialogViewModel dialogVM) {
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getSchedulerStatus(sn).enqueue(new CallbackNext<BaseResponse<SchedulerModeModel>>(dialogVM) {
            @Override
            protected void onFail(Call<BaseResponse<SchedulerModeModel>> call, Throwable t, Response<BaseResponse<SchedulerModeModel>> response) {
                Utils.toastNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<SchedulerModeModel>> call, BaseResponse<SchedulerModeModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                schedulerMode.setValue(response.getResult());
            }

            ;
        });
    }

    public void getBatterySoc(String sn, DialogViewModel dialogVM) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).getBatterySoc(sn).enqueue(new CallbackNext<BaseResponse<MinSocModel>>(dialogVM) {
            @Override
            protected void onFail(Call<BaseResponse<MinSocModel>> call, Throwable t, Response<BaseResponse<MinSocModel>> response) {
                Utils.toastNetOnFailLog(t, response);
                // Unlike a null result on success, which changes nothing, a failure clears the
                // field so observers are handed null.
                minSoc.setValue(null);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<MinSocModel>> call, BaseResponse<MinSocModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                minSoc.setValue(response.getResult());
            }


        });
    }


    /**
     * Sends the SOC settings in arg. On success it echoes back the value that was sent rather than
     * one read from the response: type 1 reads arg's minGridSOC and any other type reads minSOC.
     * For example, type 1 with minGridSOC 20 calls back 20. Those entries must be Integer or null
     * for the casts. On failure the callback receives -1 before the toast. minSoc is not refreshed
     * by this method.
     */
    public void setBatterySoc(Map arg, DialogViewModel dialogVM, int type, ResultCallback<Integer> resultCallback) {
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class).setBatterySoc(arg).enqueue(new CallbackNext<BaseResponse<Object>>(dialogVM) {
            @Override
            public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                if (type == 1) {
                    resultCallback.callBack((Integer) arg.get("minGridSOC"));
                } else {
                    resultCallback.callBack((Integer) arg.get("minSOC"));

                }
                ToastUtils.showShort("set succeed");
            }


            @Override
            protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                resultCallback.callBack(-1);
                Utils.toastNetOnFailLog(t, response);
            }
        });
    }
}
