/*
 * Reads and changes a heat pump's disinfection settings through the heat pump API.
 * getDisinfectionDetail builds its own request from a serial number and publishes the detail
 * model. The two setters forward a caller-built map and publish the whole BaseResponse. Each call
 * is asynchronous and bound to the caller's DialogViewModel through CallbackNext. The setters
 * override no failure handler, and their LiveData is written only from onSuccessful.
 */
package com.valroto.foxcloud.ui.viewModel.main;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.HeatPumpApi;
import com.valroto.foxcloud.net.model.heatPump.DisinfectionDetailModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import androidx.lifecycle.MutableLiveData;

public class DisinfectionViewModel extends MyBaseViewModel {
    public MutableLiveData<DisinfectionDetailModel> disinfectionDetail = new MutableLiveData<>();
    /**
     * Holds the whole response rather than just its result, so observers get the server's reply
     * even when its result is null, a case the detail query would drop.
     */
    public MutableLiveData<BaseResponse<Object>> disinfectionButtonResult = new MutableLiveData<>();
    public MutableLiveData<BaseResponse<Object>> disinfectionModeResult = new MutableLiveData<>();

    public DisinfectionViewModel(Application application, Context context) {
        super(application, context);
    }

    public void getDisinfectionDetail(String sn, DialogViewModel viewModel) {
        // The request carries the serial number as its only parameter, under the key sn.
        Map<String, Object> map = new HashMap<>();
        map.put("sn", sn);
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .getDisinfectionDetail(map)
                .enqueue(new CallbackNext<BaseResponse<DisinfectionDetailModel>>(viewModel) {
                    @Override
                    protected void onFail(Call<BaseResponse<DisinfectionDetailModel>> call, Throwable e, Response<BaseResponse<DisinfectionDetailModel>> response) {
                        Utils.printNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<DisinfectionDetailModel>> call, BaseResponse<DisinfectionDetailModel> response) {
                        // A null detail is ignored, so disinfectionDetail keeps its last value.
                        if (response.getResult() == null) {
                            return;
                        }
                        disinfectionDetail.setValue(response.getResult());
                    }
                });
    }

    public void setDisinfectionButton(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .setDisinfectionButton(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // The response is published without checking its result, so a reply with a
                        // null result still reaches observers.
                        disinfectionButtonResult.setValue(response);
                    }
                });
    }

    public void setDisinfectionMode(Map<String, Object> map, DialogViewModel viewModel) {
        HttpRetrofitClientToken
                .getInstance()
                .create(HeatPumpApi.class)
                .setDisinfectionMode(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(viewModel) {
                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // As with the button setter, every successful reply is published whole,
                        // with no check on its result.
                        disinfectionModeResult.setValue(response);
                    }
                });
    }
}
