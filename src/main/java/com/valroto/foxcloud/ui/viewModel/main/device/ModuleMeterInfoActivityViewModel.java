/*
 * Fetches real-time readings and energy totals for a rail module device by serial number and
 * publishes each result to its own LiveData. Each query enqueues an independent asynchronous call,
 * so the two results may arrive in either order and neither depends on the other. Failures are
 * only written to the log, with no toast. A success whose result is null publishes nothing, so the
 * field keeps its last value.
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
import com.valroto.foxcloud.net.model.device.RailModuleDeviceDetailModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceEnergyModel;
import com.valroto.foxcloud.net.model.device.RailModuleDeviceRealTimeModel;
import com.valroto.foxcloud.utils.Utils;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;

public class ModuleMeterInfoActivityViewModel extends MyBaseViewModel {
    /**
     * Both fields are created as SingleLiveEvent but exposed as MutableLiveData, so readers rely
     * only on the MutableLiveData API.
     */
    public MutableLiveData<RailModuleDeviceRealTimeModel> realTime = new SingleLiveEvent<>();
    public MutableLiveData<RailModuleDeviceEnergyModel> energy = new SingleLiveEvent<>();

    /**
     * A plain field rather than LiveData, so assigning it notifies no observers; nothing in this
     * class assigns or reads it.
     */
    public RailModuleDeviceDetailModel moduleDetail;

    public ModuleMeterInfoActivityViewModel(Application application, Context context) {
        super(application, context);
    }

    /**
     * 查询信息实时信息
     */
    public void queryModuleInfoRealtime(String sn, DialogViewModel dialogViewModel) {
        // The result is published with setValue, so the callback has to run on the main thread. A
        // null result is dropped and realTime keeps whatever it held before.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceRealTime(sn).enqueue(new CallbackNext<BaseResponse<RailModuleDeviceRealTimeModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<RailModuleDeviceRealTimeModel>> call, Throwable t, Response<BaseResponse<RailModuleDeviceRealTimeModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<RailModuleDeviceRealTimeModel>> call, BaseResponse<RailModuleDeviceRealTimeModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                realTime.setValue(response.getResult());
            }
        });
    }

    /**
     * 查询信息电量信息
     */
    public void queryModuleInfoEnergy(String sn, DialogViewModel dialogViewModel) {
        // Follows the same flow as the real-time query but uses the energy endpoint. An error only
        // goes to the log through printNetOnFailLog, so the user sees no message and energy keeps
        // its previous value.
        HttpRetrofitClientToken.getInstance().create(DeviceApi.class).getRailModuleDeviceEnergy(sn).enqueue(new CallbackNext<BaseResponse<RailModuleDeviceEnergyModel>>(dialogViewModel) {
            @Override
            protected void onFail(Call<BaseResponse<RailModuleDeviceEnergyModel>> call, Throwable t, Response<BaseResponse<RailModuleDeviceEnergyModel>> response) {
                Utils.printNetOnFailLog(t, response);
            }

            @Override
            public void onSuccessful(Call<BaseResponse<RailModuleDeviceEnergyModel>> call, BaseResponse<RailModuleDeviceEnergyModel> response) {
                if (response.getResult() == null) {
                    return;
                }
                energy.setValue(response.getResult());
            }
        });
    }
}
