/*
 * Reads and writes a battery's charging-time settings through the token Retrofit client.
 * getBatteryTime looks the settings up by serial number and publishes the unwrapped model into
 * chargingTime for the screen to bind. setBatteryTime sends a map built by the caller and reports
 * success only with a short toast, publishing nothing. A screen that needs fresh values after
 * saving has to call getBatteryTime again.
 */
package com.valroto.foxcloud.ui.viewModel.main.quicksetting;

import android.app.Application;
import android.content.Context;

import com.valroto.foxcloud.base.MyBaseViewModel;
import com.valroto.foxcloud.net.BaseResponse;
import com.valroto.foxcloud.net.CallbackNext;
import com.valroto.foxcloud.net.DialogViewModel;
import com.valroto.foxcloud.net.HttpRetrofitClientToken;
import com.valroto.foxcloud.net.api.BatteryApi;
import com.valroto.foxcloud.net.model.battery.BatteryChargingTimeModel;
import com.valroto.foxcloud.utils.Utils;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.MutableLiveData;

public class ChargingTimeViewModel extends MyBaseViewModel {
    /**
     * Only written by getBatteryTime, and only with a non-null result.
     */
    public MutableLiveData<BatteryChargingTimeModel> chargingTime = new MutableLiveData<>();

    public ChargingTimeViewModel(Application application, Context context) {
        super(application, context);
    }

    public void getBatteryTime(String sn, DialogViewModel dialog){
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class)
                .getBatteryTime(sn)
                .enqueue(new CallbackNext<BaseResponse<BatteryChargingTimeModel>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<BatteryChargingTimeModel>> call, Throwable e, Response<BaseResponse<BatteryChargingTimeModel>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<BatteryChargingTimeModel>> call, BaseResponse<BatteryChargingTimeModel> response) {
                        // A null result is ignored, leaving any earlier value in place.
                        if (response.getResult() == null) return;
                        chargingTime.setValue(response.getResult());
                    }
                });
    }

    /**
     * The map is sent as given, and nothing here checks it, so its keys and value types must
     * already match what BatteryApi.setBatteryTime takes.
     */
    public void setBatteryTime(Map<String, Object> map, DialogViewModel dialog){
        HttpRetrofitClientToken.getInstance().create(BatteryApi.class)
                .setBatteryTime(map)
                .enqueue(new CallbackNext<BaseResponse<Object>>(dialog) {
                    @Override
                    protected void onFail(Call<BaseResponse<Object>> call, Throwable e, Response<BaseResponse<Object>> response) {
                        Utils.toastNetOnFailLog(e, response);
                    }

                    @Override
                    public void onSuccessful(Call<BaseResponse<Object>> call, BaseResponse<Object> response) {
                        // The response body is not read, and the message is a literal rather than
                        // a string resource like the other screens use.
                        ToastUtils.showShort("set succeed");
                    }
                });
    }

}
