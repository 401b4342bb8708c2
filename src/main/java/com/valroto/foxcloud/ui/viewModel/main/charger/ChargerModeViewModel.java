/*
 * Reads and changes the charge mode of one charger. chargeModeGet sends the device id and
 * publishes the returned ChargeModeModel into chargeMode. chargeModeSet sends the caller's map and
 * publishes the whole BaseResponse into setResult, leaving it to the observer to judge the reply.
 * Network failures are passed to Utils.toastNetOnFailLog and leave both LiveData fields unchanged.
 */
package com.valroto.foxcloud.ui.viewModel.main.charger;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.ChargerApi;
import com.valroto.foxcloud.net.model.charger.ChargeModeModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class ChargerModeViewModel extends MyBaseViewModel {

    public ChargerModeViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * 设置充电模式 Get
     */
    public MutableLiveData<ChargeModeModel> chargeMode = new MutableLiveData<>();

    public void chargeModeGet(String deviceId, DialogViewModel dialogViewModel) {
        // Only the device id goes out; the reply fills chargeMode asynchronously, so the caller
        // must observe chargeMode rather than read it right after this call.
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                chargeModeGet(deviceId).
                enqueue(new CallbackNext<BaseResponse<ChargeModeModel>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<ChargeModeModel>> call, Throwable t, Response<BaseResponse<ChargeModeModel>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<ChargeModeModel>> call, BaseResponse<ChargeModeModel> response) {
                        // An empty result is ignored, so chargeMode keeps its previous model
                        // instead of being cleared.
                        if (response.getResult() == null) return;
                        chargeMode.postValue(response.getResult());
                    }
                });
    }

    /**
     * 设置充电模式 Set
     */
    public MutableLiveData<BaseResponse<Object>> setResult = new MutableLiveData<>();

    /**
     * The params map is forwarded as built by the caller; this method adds no keys of its own.
     */
    public void chargeModeSet(Map params, DialogViewModel dialogViewModel) {
        HttpRetrofitClientToken.getInstance().create(ChargerApi.class).
                chargeModeSet(params).
                enqueue(new CallbackNext<BaseResponse<Object>>(dialogViewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable t, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(t, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // The full response is posted with no null check on its result, so an
                        // observer sees every successful reply even when the payload is empty.
                        setResult.postValue(response);
                    }
                });
    }
}
