/*
 * Reads and changes a battery's warm-up setting through BatteryApi, keeping the current setting in
 * warmupLiveData. getWarmup loads the model. setWarmup sends the caller's query map and shows a
 * success toast when the reply arrives. When setWarmup is called with isSwitch true, it also flips
 * the enable flag of the model already held, so getWarmup must have stored a model before such a
 * call. Failures of either request go to Utils.toastNetOnFailLog and change nothing.
 */
package com.valroto.foxcloud.ui.viewModel.main.device;

import android.app.Application;
import android.content.Context;

import com.valroto.foxapp.two.R;
import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.BatteryApi;
import com.valroto.foxcloud.net.model.battery.BatteryWarmupModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class BatteryWarmupViewModel extends MyBaseViewModel {
    /**
     * Single holder of the warm-up state: filled by getWarmup and edited in place by setWarmup.
     */
    public MutableLiveData<BatteryWarmupModel> warmupLiveData = new MutableLiveData<>();
    public BatteryWarmupViewModel(Application application, Context context) {
        super(application, context);
    }

    public void getWarmup(String deviceSn, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(BatteryApi.class)
                .getWarmup(deviceSn)
                .enqueue(new CallbackNext<BaseResponse<BatteryWarmupModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<BatteryWarmupModel>> call, Throwable t, Response<BaseResponse<BatteryWarmupModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BatteryWarmupModel>> call, BaseResponse<BatteryWarmupModel> baseResponse) {
                        // A missing result leaves the previous model in place.
                        if (baseResponse.getResult() == null)return;
                        warmupLiveData.setValue(baseResponse.getResult());
                    }
                });
    }

    /**
     * isSwitch tells the success handler whether this request toggled the enable flag. With
     * isSwitch false, the held model is left unchanged, so a getWarmup call is needed to show
     * other edits.
     */
    public void setWarmup(Map queryMap,boolean isSwitch,DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance()
                .create(BatteryApi.class)
                .setWarmup(queryMap)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> baseResponse) {
                        // The toast is shown for every successful reply, whatever the response
                        // body holds.
                        ToastUtils.showShort(R.string.success);
                        if (isSwitch){
                            // Flips the flag locally instead of reloading. For example, a held
                            // model with enable true becomes false, matching the toggle just sent.
                            warmupLiveData.getValue().setEnable(!warmupLiveData.getValue().isEnable());
                            // Setting the same, already mutated instance again is what notifies
                            // observers; changing the field alone would not trigger them.
                            warmupLiveData.setValue(warmupLiveData.getValue());
                        }
                    }
                });
    }
}
